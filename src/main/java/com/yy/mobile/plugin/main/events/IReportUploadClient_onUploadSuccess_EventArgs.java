/*
 * Holds four values set once: a url, an int style, a title and a context string, each with a plain
 * getter.
 */
package com.yy.mobile.plugin.main.events;

public class IReportUploadClient_onUploadSuccess_EventArgs {
    private final String url;
    private final int style;
    private final String title;
    /**
     * Has the same name as the field in the upload-failure event, so receivers of either event
     * read it through getContext.
     */
    private final String context;

    public IReportUploadClient_onUploadSuccess_EventArgs(String url, int style, String title, String context) {
        this.url = url;
        this.style = style;
        this.title = title;
        this.context = context;
    }

    public String getUrl() {
        return url;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }
}
