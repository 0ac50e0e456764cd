// Stand-in for the reader library's SearchResult, written from its callers.
package com.altero.pugpig.util;

import com.altero.pugpig.ui.PagedDocControl;

import java.util.ArrayList;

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

    /** Marks the term in the control's pages and turns to this result's page. */
    public void highlightResultInDocument(PagedDocControl control) {
        ArrayList<String> terms = new ArrayList<String>();
        terms.add(term);
        control.setHighlights(terms);
        control.setPageNumber(pageNumber, false);
    }
}
