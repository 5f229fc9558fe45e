/*
 * Exposes two JavaScript-callable methods under the module name data. inject builds the method
 * table, and contains checks a name against it. invoke routes a call by name to a RollResponse or
 * a SubscribeUid, each created on first use and cached in objects. release calls release on cached
 * instances that implement JsLifecycleProvider. inject must run before invoke, because objects is
 * only created there.
 */
package com.yy.mobile.plugin.pluginunionmain;

import android.content.Context;

import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.RollResponse;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.SubscribeUid;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class data$$Binder implements JsBinder {

    /**
     * Caches handler instances keyed by their fully qualified class name, so repeated calls reuse
     * one instance per binder.
     */
    private Map<String , Object> objects;
    private List<String> methods;


    @Override
    public void inject() {
        if(objects == null)
            objects = new ConcurrentHashMap<>();
        // Calling inject again empties the cache, so the next invoke builds new handler instances.
        objects.clear();
        if(methods == null)
            methods = new CopyOnWriteArrayList<>();
        methods.clear();
        methods.add("rollResponse");
        methods.add("subscribeUid");
    }

    @Override
    public String invoke(String methodName, String arg, IApiModule.IJSCallback callback, JsApiParam value) {
        // result stays null for both known methods. subscribeUid hands callback to SubscribeUid
        // instead.
        String result = null;
        if(methodName == null)
            return null;
        if("rollResponse".equals( methodName ) ){
            if( objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.RollResponse") == null)
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.RollResponse", new RollResponse());
            Context mContext=null;
            if(value != null && value.getContextHolder() != null)
                mContext=(Context) value.getContextHolder().get();

            ((RollResponse)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.RollResponse")).rollResponseCallback(arg );
        }else if("subscribeUid".equals( methodName ) ){
            if( objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.SubscribeUid") == null)
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.SubscribeUid", new SubscribeUid());
            Context mContext=null;
            if(value != null && value.getContextHolder() != null)
                mContext=(Context) value.getContextHolder().get();

            ((SubscribeUid)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.SubscribeUid")).subscribe(arg, callback );
        }else{
            // Unknown names get this error string, while a null methodName gets null.
            return "error:not match the method";
        }

        return result;
    }

    @Override
    public void release() {
        // Released instances stay in objects, so a later invoke reuses them.
        if(objects != null && objects.values() != null){
            for(Object ob : objects.values()){
                if(ob != null && ob instanceof JsLifecycleProvider)
                    ((JsLifecycleProvider)ob).release();
            }
        }
    }

    @Override
    public boolean contains(String methodName) {
        // Before inject has run, methods is null and every name is reported absent.
        if(methods != null)
            return methods.contains(methodName);
        else {
            return false;
        }
    }

    @Override
    public String getModuleName() {
        return "data";
    }
}
