/*
 * Single enum instance whose addMethod wraps a fresh UIModuleMethods method set in an
 * AddUiModuleApiMethodAction and dispatches it to HostStore.INSTANCE.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.model.action.AddUiModuleApiMethodAction;
import com.yy.mobile.model.store.HostStore;

public enum MainJsApiModuleManager {
    INSTANCE();

    public void addMethod(){
        //add UI method
        final AddUiModuleApiMethodAction uiAction = new AddUiModuleApiMethodAction(new UIModuleMethods().getMethods());
        HostStore.INSTANCE.dispatch(uiAction);
    }
}
