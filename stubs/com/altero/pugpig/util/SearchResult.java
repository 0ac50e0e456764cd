// Stand-in for the reader library's SearchResult, written from its callers.
package com.altero.pugpig.util;

import com.altero.pugpig.ui.PagedDocControl;

/** One match of a Search: its page, the term and the text around it. */
public class SearchResult {

    private final int pageNumber;
    private final String term;
    private final String snippet;

    SearchResult(int pageNumber, String term, String snippet) {
        this.pageNumber = pageNumber;
        this.term = term;
        this.snippet = snippet;
    }

    public String snippet() {
        return snippet;
    }

    /** Turns to this result's page and marks the term there once it has loaded. */
    public void highlightResultInDocument(PagedDocControl control) {
        control.highlightResultOnNextLoad(term);
        control.setPageNumber(pageNumber, false);
    }
}
