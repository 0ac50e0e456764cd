// Stand-in for the reader library's DocumentManager, written from its callers.
package com.altero.pugpig.net;

import android.content.Context;
import android.util.Log;

import com.altero.pugpig.app.Application;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the editions found in <files dir>/editions/<name>/ (each with Configuration/content.xml),
 * newest issue date first, and remembers the one being read.
 */
public class DocumentManager {

    private static DocumentManager sharedManager;

    // Parsed editions by feed path and time stamp, so a rescan returns the same objects.
    private final Map<String, Document> parsed = new HashMap<String, Document>();
    private Document currentlyReading;

    public static synchronized DocumentManager sharedManager() {
        if (sharedManager == null) {
            sharedManager = new DocumentManager();
        }
        return sharedManager;
    }

    public synchronized List<Document> documents() {
        List<Document> documents = new ArrayList<Document>();
        Context context = Application.context();
        File[] folders = context == null ? null : new File(context.getFilesDir(), "editions").listFiles();
        if (folders == null) {
            return documents;
        }
        for (File folder : folders) {
            File feed = new File(folder, "Configuration/content.xml");
            if (!feed.isFile()) {
                continue;
            }
            String key = feed.getAbsolutePath() + "@" + feed.lastModified();
            Document document = parsed.get(key);
            if (document == null) {
                try {
                    document = new Document(folder);
                    parsed.put(key, document);
                } catch (Exception e) {
                    Log.w("DocumentManager", "Unreadable edition " + folder + ": " + e);
                    continue;
                }
            }
            documents.add(document);
        }
        documents.sort((a, b) -> b.issueDate().compareTo(a.issueDate()));
        return documents;
    }

    public Document documentWithUuid(String uuid) {
        for (Document document : documents()) {
            if (document.uuid().equals(uuid)) {
                return document;
            }
        }
        return null;
    }

    public synchronized void setCurrentlyReadingDocument(Document document) {
        currentlyReading = document;
    }

    public synchronized Document currentlyReadingDocument() {
        return currentlyReading;
    }

    /** No rendered pages are kept, so there is nothing to drop. */
    public void clearRenderState() {
    }
}
