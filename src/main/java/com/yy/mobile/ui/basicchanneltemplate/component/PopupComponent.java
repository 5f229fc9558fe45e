package com.yy.mobile.ui.basicchanneltemplate.component;

/**
 * A popup component that a host picks by class (see WebViewPopupComponent.show).
 */
public class PopupComponent extends BasePopupComponent {
}
