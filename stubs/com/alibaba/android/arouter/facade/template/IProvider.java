// Stand-in for the host's ARouter fork: a service reached through ARouter, created once and initialised with the application.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
