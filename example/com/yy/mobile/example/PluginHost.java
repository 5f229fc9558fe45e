// Stand-in for the host app and its Small loader: starts the plug-in as the host does and shows what came of a call.
package com.yy.mobile.example;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.small.Small;
import com.yy.mobile.RxBus;
import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.model.store.HostStore;
import com.yy.mobile.plugin.pluginunionmain.PluginEntryPoint;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.utils.js.bridge.ApiChannel;
import com.yy.mobile.util.taskexecutor.YYTaskExecutorHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

public class PluginHost {
    /** The host's own screen, from which the plug-in's actions and routes start. */
    public static class HostActivity extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // A separate id, because android.R.id.content is the window's own content frame. route
            // adds any fragment it gets back into this id.
            root.setId(android.R.id.content + 1);
            setContentView(root);
        }
    }

    public final Application app;
    public final HostActivity activity;
    /**
     * Activities built by launchStarted, in start order. report prints every one of them.
     */
    private final List<Activity> shown = new ArrayList<>();

    /** Creates the host's activity, signs uid in when it is not 0, and initializes the plug-in as Small does. */
    public PluginHost(long uid) {
        app = RuntimeEnvironment.getApplication();
        // Set before the activity is built and the plug-in initialized, so start-up code that
        // reads the context through BasicConfig finds it.
        BasicConfig.getInstance().setAppContext(app);
        // The device's SD card is in.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Set before the plug-in starts, so that the plug-in finds the host's screen in HostStore.
        HostStore.INSTANCE.setMainActivity(activity);
        if (uid != 0) {
            LoginUtil.signIn(uid);
        } else if (LoginUtil.isLogined()) {
            // a host starts with nobody signed in; a sign-in of an earlier host in this JVM is undone
            LoginUtil.signOut();
        }
        // Registered before initialize, as Small does.
        Small.registerPlugin("com.yy.mobile.plugin.pluginunionmain");
        PluginEntryPoint.INSTANCE.initialize(new IPluginManager() { });
        // Start-up work that initialize queued finishes before any command runs.
        settle();
        RxBus.getDefault().register(Object.class).subscribe(e -> System.out.println("== host bus " + e));
    }

    /** Runs the work that the call left on the io pool and the main looper, until none is left. */
    public void settle() {
        ThreadPoolExecutor io = YYTaskExecutorHelper.INSTANCE.getIOThreadPool();
        // The completed count seen at the last idle check. It starts at -1, so the first idle
        // check never matches.
        long seen = -1;
        // At most 200 rounds, each waiting up to 10 s for the pool. Work that never quiets ends
        // the loop without an error instead of hanging.
        for (int i = 0; i < 200; i++) {
            long deadline = System.currentTimeMillis() + 10_000;
            // getTaskCount is only approximate, so equal counts mean no queued or running work as
            // far as the pool can tell.
            while (io.getTaskCount() != io.getCompletedTaskCount() && System.currentTimeMillis() < deadline) {
                Thread.yield();
            }
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                // The pool does not count a task that a new thread is just taking up: look again a moment later.
                if (io.getCompletedTaskCount() == seen) {
                    return;
                }
                seen = io.getCompletedTaskCount();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                continue;
            }
            // Running main-looper tasks can queue more io work, so the loop goes round again.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Hands an action to the plug-in's mainEntry with these extras, as Small does; extra "data" is the intent's data uri. */
    public void action(String name, Bundle extras) {
        Intent intent = new Intent(name);
        // data is taken out of the extras so it reaches the plug-in only as the intent's uri, not
        // also as a string extra.
        if (extras.containsKey("data")) {
            intent.setData(Uri.parse(extras.getString("data")));
            extras.remove("data");
        }
        intent.putExtras(extras);
        PluginEntryPoint.INSTANCE.mainEntry(intent, activity, null);
        settle();
    }

    /** Navigates to a route or link from the host's activity; a fragment or provider that comes back is returned. */
    public Object route(String path, Bundle extras) {
        // A fragment or provider route returns its object. For an activity route the start is only
        // recorded, and launchStarted builds it later.
        Object result = ARouter.getInstance().build(Uri.parse(path)).with(extras).navigation(activity);
        settle();
        if (result instanceof Fragment) {
            // The fragment is added under the host's root and the transaction runs at once, so the
            // fragment has a view before report reads it.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content + 1, (Fragment) result).commit();
            activity.getSupportFragmentManager().executePendingTransactions();
            settle();
        }
        return result;
    }

    /** Opens the web page at /Web/View and makes a call into the page's JS interface object, as the page's script would. */
    public String js(String module, String method, String param) {
        // Opens a blank page, because the call goes to the interface object and not to any page
        // content.
        route("/Web/View", bundle("url", "about:blank"));
        // The page is the last activity that the route started.
        WebView webView = findWebView(launchStarted());
        ApiChannel channel = (ApiChannel) shadowOf(webView).getJavascriptInterface(WebViewFragment.JS_INTERFACE_NAME);
        // onJsResult is passed as the callback name. Whatever the call evaluates in the page is
        // printed below.
        String result = channel.invoke(module, method, param, "onJsResult");
        settle();
        if (shadowOf(webView).getLastEvaluatedJavascript() != null) {
            System.out.println("== page callback " + shadowOf(webView).getLastEvaluatedJavascript());
        }
        return result;
    }

    /** Creates each activity that was started since the last call, as Android would; returns the last one. */
    public Activity launchStarted() {
        Intent intent;
        Activity last = null;
        // Drains every recorded start, including starts made while an earlier activity was being
        // built in this loop.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls;
            try {
                // A start without a component looks up the class name "null". That lookup fails,
                // and the start is treated like any other screen outside the plug-in.
                cls = Class.forName(String.valueOf(intent.getComponent() == null ? null : intent.getComponent().getClassName())).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                // A screen of the host or of the system, which this stand-in does not build.
                System.out.println("== started outside the plug-in " + intent);
                continue;
            }
            last = Robolectric.buildActivity(cls, intent).setup().get();
            shown.add(last);
            settle();
        }
        return last;
    }

    /**
     * Searches depth-first from the decor view and returns the first WebView found, or null when
     * there is none.
     */
    public static WebView findWebView(Activity activity) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        for (View v : views) {
            if (v instanceof WebView) {
                return (WebView) v;
            }
        }
        return null;
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts that a user sees in a view tree. */
    public static List<String> visibleTexts(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        List<String> texts = new ArrayList<>();
        for (View v : views) {
            // isShown also needs every ancestor to be visible. Empty texts are skipped.
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    /** Prints what the user now sees: screens, fragments, dialogs, toasts and notifications. */
    public void report(Object result) {
        // Builds any activity started since the last launch, so the report includes screens that
        // the call just opened.
        launchStarted();
        for (Activity a : shown) {
            System.out.println("== activity " + a.getClass().getName() + " " + visibleTexts(a.getWindow().getDecorView()));
        }
        // A fragment whose view is null falls through and is printed as a plain result.
        if (result instanceof Fragment && ((Fragment) result).getView() != null) {
            System.out.println("== fragment " + result.getClass().getName() + " " + visibleTexts(((Fragment) result).getView()));
        } else if (result != null) {
            System.out.println("== result " + result);
        }
        // Only the latest dialog is checked, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog " + visibleTexts(dialog.getWindow().getDecorView()));
        }
        // Prints only the latest toast's text, although the count covers every toast shown.
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("== toast " + ShadowToast.getTextOfLatestToast());
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            System.out.println("== notification " + n.extras.get(Notification.EXTRA_TITLE) + ": " + n.extras.get(Notification.EXTRA_TEXT));
        }
    }

    /** What the plug-in and the stand-ins print while the call runs. */
    public static String logOf(Runnable call) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            call.run();
        } finally {
            // Restored even when the call throws. The exception then propagates and the captured
            // log is not returned.
            System.setOut(out);
        }
        return log.toString(StandardCharsets.UTF_8);
    }

    /** Extras from key=value words: key:long=1, key:int=1, key:bool=true, key:longs=1,2 (a list), key:map=a:1,b:2. */
    public static Bundle extras(List<String> words) {
        Bundle b = new Bundle();
        for (String w : words) {
            // A word without '=' makes indexOf return -1, and substring throws. Only the first '='
            // splits, so a value may itself contain '='.
            String key = w.substring(0, w.indexOf('='));
            String value = w.substring(w.indexOf('=') + 1);
            // For example, "uid:long=5" gives key "uid", type "long" and value 5. An unknown type
            // falls through to a plain string.
            String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "";
            key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
            switch (type) {
                case "long": b.putLong(key, Long.parseLong(value)); break;
                case "int": b.putInt(key, Integer.parseInt(value)); break;
                case "bool": b.putBoolean(key, Boolean.parseBoolean(value)); break;
                case "longs":
                    ArrayList<Long> list = new ArrayList<>();
                    // An empty value splits to one empty string, and parseLong throws on it.
                    for (String s : value.split(",")) {
                        list.add(Long.parseLong(s));
                    }
                    b.putSerializable(key, list);
                    break;
                case "map":
                    HashMap<String, String> map = new HashMap<>();
                    for (String s : value.split(",")) {
                        // Each entry splits at its first ':', so "a:1,b:2" gives {a=1, b=2}. A
                        // repeated key keeps its last value.
                        map.put(s.substring(0, s.indexOf(':')), s.substring(s.indexOf(':') + 1));
                    }
                    b.putSerializable(key, (Serializable) map);
                    break;
                default: b.putString(key, value);
            }
        }
        return b;
    }

    public static Bundle bundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }
}
