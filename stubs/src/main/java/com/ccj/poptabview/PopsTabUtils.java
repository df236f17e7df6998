/*
 * Stand-in for the PopTabView library's string helper.
 */
package com.ccj.poptabview;

public class PopsTabUtils {

    /** The builder's text without its trailing comma ("a,b," gives "a,b"). */
    public static String builderToString(StringBuilder builder) {
        if (builder == null) {
            return "";
        }
        String s = builder.toString();
        return s.endsWith(",") ? s.substring(0, s.length() - 1) : s;
    }
}
