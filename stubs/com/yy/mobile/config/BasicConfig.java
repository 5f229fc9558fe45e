// Stand-in for the host's basic configuration: the application context, the root folder and the device class.
package com.yy.mobile.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

public class BasicConfig {
    private static final BasicConfig INSTANCE = new BasicConfig();
    /** -1 until the host fixes the device class. */
    public int defaultPhoneType = -1;
    public int phoneType;
    /** The root folder's path; empty means the default folder in the app's files. */
    public String rootDir;
    private Context mAppContext;
    private String mTurnTableDir;
    private String mBigGiftEffectDir;
    private String mGiftAnimationDir;

    public static BasicConfig getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public void setAppContext(Context context) {
        mAppContext = context;
    }

    public boolean isDebuggable() {
        return mAppContext != null && (mAppContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public File getRootDir() {
        return rootDir == null || rootDir.isEmpty() ? new File(mAppContext.getFilesDir(), "yymobile") : new File(rootDir);
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public void setTurnTableDir(String dir) {
        mTurnTableDir = dir;
    }

    public void setBigGiftEffectDir(String dir) {
        mBigGiftEffectDir = dir;
    }

    public void setGiftAnimationDir(String dir) {
        mGiftAnimationDir = dir;
    }
}
