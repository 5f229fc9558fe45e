/*
 * Rewrites targets before ARouter routes them: string paths pass through unchanged, while every
 * Uri is replaced by what JoinChannelTokenUtil.addOrReplaceChannelUrlToken returns for it.
 */
package com.yy.mobile.router.service;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.yy.mobile.channeltokenutil.JoinChannelTokenUtil;

@Route(path = "/arouter/service/pathReplace")
public class PathReplaceServiceImpl implements PathReplaceService {
    @Override
    public String forString(String path) {
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        return JoinChannelTokenUtil.addOrReplaceChannelUrlToken(uri);
    }

    @Override
    public void init(Context context) {

    }
}
