package com.yy.mobile.ui.profile.personal;

/**
 * Whether the shopping entry of the personal page shows its red dot.
 */
public class ShoppingRedDotStatusEvent {
    private final boolean mShow;

    /**
     * The flag is fixed when the event is made.
     */
    public ShoppingRedDotStatusEvent(boolean show) {
        mShow = show;
    }

    public boolean isShow() {
        return mShow;
    }
}
