package com.yy.mobile.ui.utils;

import java.util.Locale;

public class DurationUtils {

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on, e.g. 75 gives "01:15".
     */
    public static String intToDurationString(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        // Hours are not padded, e.g. 3725 gives "1:02:05".
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
