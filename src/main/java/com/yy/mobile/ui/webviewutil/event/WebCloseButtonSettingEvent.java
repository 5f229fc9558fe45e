/*
 * Immutable event holding one boolean, set in the constructor and read through isState.
 */
package com.yy.mobile.ui.webviewutil.event;

public class WebCloseButtonSettingEvent {
    private boolean state = false;
    public WebCloseButtonSettingEvent(boolean state) {
        this.state = state;
    }
    public boolean isState() {
        return this.state;
    }
}
