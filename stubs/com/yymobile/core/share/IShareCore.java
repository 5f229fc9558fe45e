// Stand-in for the host's share core interface (the plug-in's ShareCoreImpl implements it).
package com.yymobile.core.share;

import android.content.Context;
import android.content.Intent;

public interface IShareCore {
    void showShareDialog(Context context, String title, String content, String shareUrl, String imageUrl);

    void onShareResultCall(int requestCode, int resultCode, Intent data);
}
