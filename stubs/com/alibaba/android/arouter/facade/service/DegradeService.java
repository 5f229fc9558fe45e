// Stand-in for the host's ARouter fork: the provider that handles a route that was not found.
package com.alibaba.android.arouter.facade.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

public interface DegradeService extends IProvider {
    boolean onLost(Context context, Postcard postcard);
}
