// Stand-in for the host's constants: the IM cache folders under the app's folder.
package com.yymobile.core;

public class AppConstants {
    public static final String IM_IMG_CACHE_DIR = CoreManager.YYMOBILE_DIR_NAME + "/im/image";
    public static final String IM_VOICE_CACHE_DIR = CoreManager.YYMOBILE_DIR_NAME + "/im/voice";
}
