// Stand-in for the union host's API: the plug-in's feedback page, opened by the host.
package com.unionyy.mobile.meipai.api;

import android.app.Activity;

public interface MP2YYFeedbackAction {
    void gotoFeedbackPage(Activity context);
}
