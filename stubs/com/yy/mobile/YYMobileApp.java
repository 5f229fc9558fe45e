// Stand-in for the host's Application class: holds the application the plug-in runs in.
package com.yy.mobile;

import android.app.Application;

public class YYMobileApp {
    public static Application gContext;
}
