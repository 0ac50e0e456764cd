// Stand-in for the reader library's ImageStore, written from its callers.
package com.altero.pugpig.util;

/** The real store caches page images; this one holds none. */
public class ImageStore {

    public void releaseMemory() {
    }
}
