package com.yy.mobile.ui.profile.personal;

/**
 * Whether a configured entry of the personal page shows its red dot.
 */
public class ConfigureRedDotStatusEvent {
    private final boolean mShow;

    /**
     * The flag is fixed when the event is made.
     */
    public ConfigureRedDotStatusEvent(boolean show) {
        mShow = show;
    }

    public boolean isShow() {
        return mShow;
    }
}
