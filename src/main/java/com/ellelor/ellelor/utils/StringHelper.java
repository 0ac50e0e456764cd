package com.ellelor.ellelor.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHelper {

    private static final Pattern UNICODE_ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    /**
     * Turns every backslash-u escape (four hex digits) into its character; the rest of the
     * text is kept as it is. Null gives null.
     */
    public static String unslashUnicode(String text) {
        if (text == null) {
            return null;
        }

        Matcher m = UNICODE_ESCAPE.matcher(text);
        StringBuffer sb = new StringBuffer(text.length());
        while (m.find()) {
            char c = (char) Integer.parseInt(m.group(1), 16);
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(c)));
        }
        m.appendTail(sb);

        return sb.toString();
    }
}
