// Stand-in for the host's teen-mode tip: the dialog's title, message and button text.
package com.yymobile.core;

public class ParentsModeTipInfo {
    private String content = "青少年模式下无法充值";

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return "温馨提示";
    }

    public String getMsgContent() {
        return content;
    }

    public String getOkLableStr() {
        return "我知道了";
    }
}
