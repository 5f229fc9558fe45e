// Stand-in for the host's functional helpers: emptiness tests that accept null.
package com.yy.mobile.util;

import java.util.Collection;
import java.util.Map;

public class FP {
    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean empty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }
}
