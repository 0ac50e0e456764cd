// Stand-in for the reader library's DocumentExtendedDataSource, written from its callers.
package com.altero.pugpig.datasource;

import java.net.URL;

/** A page list that also knows each page's title, section and web address. */
public interface DocumentExtendedDataSource extends DocumentDataSource {

    String titleForPageNumber(int pageNumber);

    String sectionForPageNumber(int pageNumber);

    URL externalURLForPageNumber(int pageNumber);
}
