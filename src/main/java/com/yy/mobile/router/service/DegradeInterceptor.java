package com.yy.mobile.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Asked first by GlobalDegradeService for a route that was not found; true means it was handled.
 */
public interface DegradeInterceptor {
    /**
     * False lets GlobalDegradeService go on with its own handling.
     */
    boolean intercept(Context context, Postcard postcard);
}
