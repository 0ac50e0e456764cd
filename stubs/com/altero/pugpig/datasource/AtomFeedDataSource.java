// Stand-in for the reader library's AtomFeedDataSource, written from its callers.
package com.altero.pugpig.datasource;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * One page per <entry> of an Atom feed: <title>, section = <category term>, page = the
 * rel="alternate" link (relative to the feed file), web address = the rel="related" link
 * (the page itself when there is none).
 * The interface is declared here on purpose: the reader checks getClass().getInterfaces().
 */
public class AtomFeedDataSource implements DocumentExtendedDataSource {

    private final List<String> titles = new ArrayList<String>();
    private final List<String> sections = new ArrayList<String>();
    private final List<URL> pages = new ArrayList<URL>();
    private final List<URL> externals = new ArrayList<URL>();

    /** feed: the parsed <feed> element; base: the feed file's address, for relative links. */
    public AtomFeedDataSource(Element feed, URL base) throws MalformedURLException {
        NodeList entries = feed.getElementsByTagNameNS("*", "entry");
        for (int i = 0; i < entries.getLength(); i++) {
            String title = "";
            String section = "";
            URL page = null;
            URL external = null;
            for (Node n = entries.item(i).getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                Element e = (Element) n;
                String tag = e.getLocalName();
                if (tag.equals("title")) {
                    title = e.getTextContent().trim();
                } else if (tag.equals("category")) {
                    section = e.getAttribute("term").trim();
                } else if (tag.equals("link") && e.getAttribute("href").length() > 0) {
                    String rel = e.getAttribute("rel");
                    if (rel.equals("related")) {
                        external = new URL(base, e.getAttribute("href"));
                    } else if (rel.equals("alternate") || rel.length() == 0) {
                        page = new URL(base, e.getAttribute("href"));
                    }
                }
            }
            if (page != null) {
                titles.add(title);
                sections.add(section);
                pages.add(page);
                externals.add(external != null ? external : page);
            }
        }
    }

    @Override
    public int numberOfPages() {
        return pages.size();
    }

    @Override
    public URL urlForPageNumber(int pageNumber) {
        return get(pages, pageNumber);
    }

    @Override
    public String titleForPageNumber(int pageNumber) {
        return get(titles, pageNumber);
    }

    @Override
    public String sectionForPageNumber(int pageNumber) {
        String section = get(sections, pageNumber);
        return section == null ? "" : section;
    }

    @Override
    public URL externalURLForPageNumber(int pageNumber) {
        return get(externals, pageNumber);
    }

    private static <T> T get(List<T> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
