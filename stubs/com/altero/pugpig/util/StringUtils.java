// Stand-in for the reader library's StringUtils, written from its callers.
package com.altero.pugpig.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class StringUtils {

    /** "a/b" + "c" and "a/b/" + "/c" both give "a/b/c". */
    public static String stringByAppendingPathComponent(String path, String component) {
        String base = path == null ? "" : path;
        String tail = component == null ? "" : component;
        while (tail.startsWith("/")) {
            tail = tail.substring(1);
        }
        if (base.length() == 0) {
            return tail;
        }
        return base.endsWith("/") ? base + tail : base + "/" + tail;
    }

    /** Splits on the literal separator, keeping empty parts; null gives an empty list. */
    public static ArrayList<String> componentsSeparatedByString(String string, String separator) {
        if (string == null) {
            return new ArrayList<String>();
        }
        return new ArrayList<String>(Arrays.asList(string.split(Pattern.quote(separator), -1)));
    }
}
