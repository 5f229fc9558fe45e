package com.yy.mobile.ui.basicchanneltemplate.component;

/**
 * A component that pops up over a live room or a page.
 */
public interface IPopupComponent {
}
