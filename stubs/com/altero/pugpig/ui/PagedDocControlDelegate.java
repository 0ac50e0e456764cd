// Stand-in for the reader library's PagedDocControlDelegate, written from its callers.
package com.altero.pugpig.ui;

import java.net.URL;

public interface PagedDocControlDelegate {

    /** A link tapped in the page; false lets the page load it. */
    boolean documentDidClickLink(PagedDocControl control, URL url);

    /** A pugpig://<command>/<argument> link tapped in the page. */
    void documentDidExecuteCommand(PagedDocControl control, URL url);
}
