// Stand-in for the reader library's DocumentDataSource, written from its callers.
package com.altero.pugpig.datasource;

import java.net.URL;

/** The pages of an edition, numbered from 0. */
public interface DocumentDataSource {

    int numberOfPages();

    URL urlForPageNumber(int pageNumber);
}
