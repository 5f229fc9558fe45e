package com.yy.mobile.ui.webviewutil;

import java.util.ArrayList;
import java.util.List;

/**
 * The web settings that the config center sends (WebRedirectData): the black list of addresses
 * that a page may not redirect to.
 */
public class WebConfig {
    private static final WebConfig INSTANCE = new WebConfig();

    private final List<String> mBlackNameList = new ArrayList<>();

    public static WebConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setBlackNameListItem(int index, String item) {
        // Pads the list with nulls up to index, so items can be set in any order. For example,
        // index 2 on an empty list gives [null, null, item].
        while (mBlackNameList.size() <= index) {
            mBlackNameList.add(null);
        }
        mBlackNameList.set(index, item);
    }

    /**
     * Whether the url contains an item of the black list.
     */
    public synchronized boolean isInBlackNameList(String url) {
        for (String item : mBlackNameList) {
            // Null and empty items are skipped, since an empty item would match every url. A null
            // url never matches.
            if (item != null && !item.isEmpty() && url != null && url.contains(item)) {
                return true;
            }
        }
        return false;
    }
}
