/*
 * Routes JS calls for the "device" module to Java method objects. inject creates the object cache
 * and fills the table of accepted names, and contains checks a name against that table. invoke
 * matches the name to one branch, which builds or reuses the method object and passes it only the
 * callback. release lets cached objects that implement JsLifecycleProvider free what they hold.
 * inject has to run before invoke, and the name table and the branch chain must list the same
 * names.
 */
package com.yy.mobile.plugin.pluginunionmain;

import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MeipaiInterface;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The binder of the "device" JS module, in the shape of data$$Binder: one entry per @JsMethod(module = "device"),
 * its arguments bound by their @Param type; each method object is made on first use and cached by class name.
 */
public class device$$Binder implements JsBinder {

    /**
     * Method objects keyed by fully qualified class name, so all ten ApplicationInfo names share
     * one ApplicationInfo. The map is null until inject runs, and invoke would throw
     * NullPointerException on it before then.
     */
    private Map<String , Object> objects;
    private List<String> methods;

    /**
     * Creates each collection only once, but empties both on every call, so a second inject drops
     * the cached objects and the next invoke builds fresh ones.
     */
    @Override
    public void inject() {
        if(objects == null)
            objects = new ConcurrentHashMap<>();
        objects.clear();
        if(methods == null)
            methods = new CopyOnWriteArrayList<>();
        methods.clear();
        // Fifteen names, in the order of the invoke branches. A new method needs a line here and a
        // branch in invoke, or contains and invoke disagree.
        methods.add("appBuild");
        methods.add("appVersion");
        methods.add("environment");
        methods.add("getAppId");
        methods.add("hdid");
        methods.add("isMobileOnePiece");
        methods.add("isMobileYY");
        methods.add("networkStatus");
        methods.add("systemName");
        methods.add("systemVersion");
        methods.add("startRecordAudio");
        methods.add("stopRecordAudio");
        methods.add("carrier");
        methods.add("carrierName");
        methods.add("mpClientId");
    }

    /**
     * Matches methodName with a case-sensitive equals and never passes arg or value on. Returns
     * null for a null name and the error text for a name with no branch. Otherwise it returns the
     * called method's result, which may itself be null.
     */
    @Override
    public String invoke(String methodName, String arg, IApiModule.IJSCallback callback, JsApiParam value) {
        String result = null;
        if(methodName == null)
            return null;
        if("appBuild".equals( methodName ) ){
            // computeIfAbsent is atomic on ConcurrentHashMap, so concurrent "appBuild" and "hdid"
            // calls still get a single ApplicationInfo. The key text must be identical in every
            // branch for the same class.
            result = ((ApplicationInfo)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", k -> new ApplicationInfo())).appBuild(callback );
        }else if("appVersion".equals( methodName ) ){
            result = ((ApplicationInfo)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", k -> new ApplicationInfo())).appVersion(callback );
        }else if("environment".equals( methodName ) ){
            result = ((ApplicationInfo)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", k -> new ApplicationInfo())).environment(callback );
        }else if("getAppId".equals( methodName ) ){
            result = ((ApplicationInfo)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", k -> new ApplicationInfo())).getAppId(callback );
        }else if("hdid".equals( methodName ) ){
            result = ((ApplicationInfo)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", k -> new ApplicationInfo())).hdid(callback );
        }else if("isMobileOnePiece".equals( methodName ) ){
            result = ((ApplicationInfo)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", k -> new ApplicationInfo())).isMobileOnePiece(callback );
        }else if("isMobileYY".equals( methodName ) ){
            result = ((ApplicationInfo)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", k -> new ApplicationInfo())).isMobileYY(callback );
        }else if("networkStatus".equals( methodName ) ){
            result = ((ApplicationInfo)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", k -> new ApplicationInfo())).networkStatus(callback );
        }else if("systemName".equals( methodName ) ){
            result = ((ApplicationInfo)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", k -> new ApplicationInfo())).systemName(callback );
        }else if("systemVersion".equals( methodName ) ){
            result = ((ApplicationInfo)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", k -> new ApplicationInfo())).systemVersion(callback );
        }else if("startRecordAudio".equals( methodName ) ){
            result = ((AudioJS)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS", k -> new AudioJS())).startRecordAudio(callback );
        }else if("stopRecordAudio".equals( methodName ) ){
            result = ((AudioJS)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS", k -> new AudioJS())).stopRecordAudio(callback );
        }else if("carrier".equals( methodName ) ){
            result = ((Carrier)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier", k -> new Carrier())).carrier(callback );
        }else if("carrierName".equals( methodName ) ){
            result = ((Carrier)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier", k -> new Carrier())).carrierName(callback );
        }else if("mpClientId".equals( methodName ) ){
            result = ((MeipaiInterface)objects.computeIfAbsent("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MeipaiInterface", k -> new MeipaiInterface())).mpClientId(callback );
        }else{
            // This fixed text, rather than null, lets a caller tell an unknown name from a method
            // that returned null.
            return "error:not match the method";
        }

        return result;
    }

    /**
     * Calls release on each cached JsLifecycleProvider and skips other objects. The entries stay
     * in the map, since only inject empties it.
     */
    @Override
    public void release() {
        if(objects != null && objects.values() != null){
            for(Object ob : objects.values()){
                if(ob != null && ob instanceof JsLifecycleProvider)
                    ((JsLifecycleProvider)ob).release();
            }
        }
    }

    /**
     * Answers from the name list, not from the branch chain, and returns false for every name
     * before the first inject.
     */
    @Override
    public boolean contains(String methodName) {
        if(methods != null)
            return methods.contains(methodName);
        else {
            return false;
        }
    }

    @Override
    public String getModuleName() {
        return "device";
    }
}
