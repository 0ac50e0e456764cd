// Stand-in for the reader library's Search, written from its callers.
package com.altero.pugpig.util;

import android.text.Html;

import com.altero.pugpig.datasource.DocumentDataSource;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds a term, case-insensitively, in the text of each page in turn (tags stripped). */
public class Search {

    private static final int CONTEXT_CHARS = 40;
    private static final Pattern INLINE_TAG = Pattern.compile("(?i)</?(a|b|i|u|em|strong|span|small|sub|sup)\\b[^>]*>");

    private String term;
    private Pattern pattern;
    private DocumentDataSource dataSource;
    private int pageNumber;
    private String pageText;
    private Matcher matcher;

    public void initWithSearchTerm(String term, DocumentDataSource dataSource) {
        this.term = term == null ? "" : term.trim().replaceAll("\\s+", " ");
        this.dataSource = dataSource;
        pattern = this.term.length() == 0 || dataSource == null ? null
                : Pattern.compile(Pattern.quote(this.term), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        pageNumber = 0;
        matcher = null;
    }

    /** The next match, or null when there are no more. */
    public SearchResult nextSearchResult() {
        if (pattern == null) {
            return null;
        }
        while (pageNumber < dataSource.numberOfPages()) {
            if (matcher == null) {
                pageText = pageText(dataSource.urlForPageNumber(pageNumber));
                matcher = pattern.matcher(pageText);
            }
            if (matcher.find()) {
                return new SearchResult(pageNumber, term, snippet(pageText, matcher.start(), matcher.end()));
            }
            matcher = null;
            pageNumber++;
        }
        return null;
    }

    private static String pageText(URL url) {
        String html;
        try {
            html = new String(Files.readAllBytes(new File(url.toURI()).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
        html = html.replaceAll("(?is)<(head|script|style)\\b.*?</\\1\\s*>", " ").replaceAll("(?s)<!--.*?-->", " ");
        html = INLINE_TAG.matcher(html).replaceAll("").replaceAll("<[^>]*>", " ");
        // With the tags gone, the framework's HTML reader only decodes the entities.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
                .replace('\u00a0', ' ').replaceAll("\\s+", " ").trim();
    }

    /** About 40 characters each side of the match, cut at word boundaries, "..." where cut. */
    private static String snippet(String text, int start, int end) {
        int from = Math.max(0, start - CONTEXT_CHARS);
        int to = Math.min(text.length(), end + CONTEXT_CHARS);
        if (from > 0 && text.charAt(from - 1) != ' ') {
            int space = text.indexOf(' ', from);
            if (space >= 0 && space < start) {
                from = space + 1;
            }
        }
        if (to < text.length() && text.charAt(to) != ' ') {
            int space = text.lastIndexOf(' ', to);
            if (space >= end) {
                to = space;
            }
        }
        return (from > 0 ? "..." : "") + text.substring(from, to).trim() + (to < text.length() ? "..." : "");
    }
}
