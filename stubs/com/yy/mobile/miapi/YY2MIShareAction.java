// Stand-in for the phone maker's share API that the host app exposes to plug-ins.
package com.yy.mobile.miapi;

import android.content.Context;

public interface YY2MIShareAction {
    void showShareDialog(Context context, YYShareInfo info, Object callback);
}
