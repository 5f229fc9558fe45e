/*
 * Declares callbacks a host UI implements; most receive the request as a raw JSONObject, while
 * download, refresh and dialog close take a typed value or nothing.
 */
package com.yy.mobile.ui.utils.js.delegate;

import com.yymobile.core.download.DownLoadFileInfo;

import org.json.JSONObject;

public interface UIDelegate {
    void delegateProgress(JSONObject object);

    void delegateLoginDialog(JSONObject object);

    void delegateToast(JSONObject object);

    void delegateSetWebHeight(JSONObject object);

    void delegatePlayAnim(JSONObject object);

    void delegateDownLoadFile(DownLoadFileInfo downloadFileInfo);

    void delegateRefreshEable(Boolean canRefresh);

    void delegateCloseWebDialog();
}
