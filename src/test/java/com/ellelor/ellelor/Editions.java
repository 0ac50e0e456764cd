package com.ellelor.ellelor;

import com.altero.pugpig.net.Document;
import com.altero.pugpig.net.DocumentManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Test helper: puts the editions of stubs/editions where DocumentManager reads them. */
final class Editions {

    static void install() throws Exception {
        copy(new File("stubs/editions"), new File(RuntimeEnvironment.getApplication().getFilesDir(), "editions"));
    }

    /** The 01.12.2026 edition: four pages (front page, POLITICA, CULTURA with fig1, ESTERI) and a PDF. */
    static Document first() throws Exception {
        install();
        for (Document document : DocumentManager.sharedManager().documents()) {
            if (document.uniqueName().endsWith("01")) return document;
        }
        throw new AssertionError("edition missing");
    }

    private static void copy(File from, File to) throws Exception {
        if (from.isDirectory()) {
            to.mkdirs();
            for (File child : from.listFiles()) copy(child, new File(to, child.getName()));
        } else if (!to.exists()) {
            Files.copy(from.toPath(), to.toPath());
        }
    }
}
