// Stand-in for the reader library's Document, written from its callers.
package com.altero.pugpig.net;

import com.altero.pugpig.datasource.AtomFeedDataSource;
import com.altero.pugpig.datasource.DocumentDataSource;
import com.altero.pugpig.util.ImageStore;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.File;
import java.time.OffsetDateTime;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * One edition: the folder <edition>/ whose Configuration/content.xml is an Atom feed
 * (id = uuid, title = name, updated = issue date, summary) listing the pages.
 */
public class Document {

    private final File folder;
    private final String uuid;
    private final String name;
    private final String summary;
    private final Date issueDate;
    private final ImageStore imageStore = new ImageStore();
    private final DocumentDataSource dataSource;

    Document(File folder) throws Exception {
        this.folder = folder;
        File feedFile = new File(configurationPath(), "content.xml");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element feed = factory.newDocumentBuilder().parse(feedFile).getDocumentElement();
        uuid = childText(feed, "id");
        name = childText(feed, "title");
        summary = childText(feed, "summary");
        Date date;
        try {
            date = Date.from(OffsetDateTime.parse(childText(feed, "updated")).toInstant());
        } catch (Exception e) {
            date = new Date(feedFile.lastModified());
        }
        issueDate = date;
        // The same parsed feed lists the pages.
        dataSource = new AtomFeedDataSource(feed, feedFile.toURI().toURL());
    }

    public String uuid() {
        return uuid;
    }

    public String uniqueName() {
        return folder.getName();
    }

    public String name() {
        return name;
    }

    public Date issueDate() {
        return issueDate;
    }

    public String summary() {
        return summary;
    }

    public String configurationPath() {
        return new File(folder.getAbsoluteFile(), "Configuration").getPath();
    }

    public DocumentDataSource dataSource() {
        return dataSource;
    }

    public ImageStore imageStore() {
        return imageStore;
    }

    private static String childText(Element parent, String tag) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && tag.equals(n.getLocalName())) {
                return n.getTextContent().trim();
            }
        }
        return "";
    }
}
