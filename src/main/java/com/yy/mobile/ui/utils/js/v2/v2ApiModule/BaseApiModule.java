/*
 * Dispatches a method name to one of the IApiMethod handlers a subclass keeps in its own fields.
 * The handlers are found once by reflection and cached. invoke takes the first handler whose
 * methodName equals the requested name and passes it the subclass's context, returning an empty
 * string when none matches. onEventBind runs in the constructor and onEventUnBind in release.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;
import android.text.TextUtils;

import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseApiModule implements EventCompat, IApiModule {
    private List<IApiMethod> mHandlers;

    public BaseApiModule() {
        // Runs before the subclass's field initializers, so an override cannot rely on the
        // subclass's own fields here.
        onEventBind();
    }

    public abstract String moduleName();

    public abstract void onEventBind();

    public abstract void onEventUnBind();

    public abstract Context getContext();

    public String invoke(String method, String paramStr, IJSCallback callback) {
        String returnValue = "";
        IApiMethod handler = findHandlerByMethodName(method);
        if (handler != null) {
            returnValue = handler.invoke(paramStr, callback, getContext());
        }
        return returnValue;
    }

    @Override
    public void release() {
        onEventUnBind();
    }

    protected IApiMethod findHandlerByMethodName(String method) {
        for (IApiMethod handler : getAllHandlers()) {
            if (TextUtils.equals(handler.methodName(), method)) {
                return handler;
            }
        }
        return null;
    }

    protected List<IApiMethod> getAllHandlers() {
        // Filled once; handlers assigned to fields after the first call are never picked up.
        if (mHandlers == null) {
            mHandlers = new ArrayList<IApiMethod>();
            mHandlers.addAll(getAllHandlersByFields());
        }

        return mHandlers;
    }


    /**
     * 获取所有的IApiMethod
     *
     * @return IApiMethod列表
     */
    protected List<IApiMethod> getAllHandlersByFields() {
        List<IApiMethod> handlers = new ArrayList<>();
        // Only fields declared on the runtime class count, not inherited ones, and their order is
        // not specified, so with two handlers of one name it is not fixed which one matches.
        final Field[] fields = this.getClass().getDeclaredFields();
        for (Field f : fields) {
            final boolean assignableFrom = IApiModule.IApiMethod.class.isAssignableFrom(f.getType());
            if (assignableFrom) {
                try {
                    final IApiMethod iApiMethod = (IApiMethod) f.get(this);
                    handlers.add(iApiMethod);
                } catch (IllegalAccessException e) {
                    //IGNORE
                }
            }
        }
        return handlers;
    }
}
