// Stand-in for the reader library's TableOfContentsItemType, written from its callers.
package com.altero.pugpig.ui;

public enum TableOfContentsItemType {
    Section,
    Article
}
