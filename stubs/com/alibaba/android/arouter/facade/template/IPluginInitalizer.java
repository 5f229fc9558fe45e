// Stand-in for the host's ARouter fork: a plug-in's generated index of its provider, interceptor and root tables.
package com.alibaba.android.arouter.facade.template;

public interface IPluginInitalizer {
    IProviderGroup initProviderIndex();

    IInterceptorGroup initInterceptorsIndex();

    IRouteRoot initRootIndex();
}
