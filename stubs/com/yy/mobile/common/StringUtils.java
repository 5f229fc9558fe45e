// Stand-in for the host's common string helpers.
package com.yy.mobile.common;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
