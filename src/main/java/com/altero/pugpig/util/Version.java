/*
 * Fixed version constants; displayVersion repeats the other two literally, so update together.
 */
package com.altero.pugpig.util;

public class Version {
    public static final String displayVersion = "Pugpig 2.7.2 (9b83e1b)";

    public static final String productVersion = "2.7.2";

    public static final String build = "9b83e1b";
}
