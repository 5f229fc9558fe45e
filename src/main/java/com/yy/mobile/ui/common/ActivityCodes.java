/*
 * Holds the integer request and result codes passed between activities, grouped into blocks by
 * thousands so that related requests sit together. Every value declared here is distinct.
 */
package com.yy.mobile.ui.common;

/**
 * Task 内容  ：ActivityForReusult  code
 */

public class ActivityCodes {
    /**
     * 以1000开始
     */
    public static final int REQUEST_CODE_YY_PAY_DO_CONFIRM = 1001;
    public static final int RESULT_CODE_YY_PAY_DO_CONFIRM = 1002;
    /**
     * 以2000开始
     */
    public static final int REQUEST_WEB_CHOOSE_FILE = 2001;
    public static final int REQUEST_CODE_CAMERA_AS_PHOTO = 2002;
    public static final int REQUEST_PHOTO_SELETED = 2003;
    public static final int REQUEST_CODE_GALLERY_AS_PHOTO = 2005;
    public static final int REQUEST_CODE_SELF_PHOTO_GALLERY_UPLOAD = 2006;
    public static final int REQUEST_CODE_SELF_VIDEO_UPLOAD = 2007;

    public static final int RESULT_ACTION_VIDEO_CAPTURE = 4002;

    public static final int REQUEST_CODE_GALLERY_AS_PORTRAIT = 4003;

    public static final int REQUEST_CODE_SHARP_GIRL_UPLOAD = 5005;

    /**
     * 以6000开始
     */
    public static final int REQUEST_CODE_TAG_MIN = 6100;
    /**
     * The three tagged portrait requests sit strictly between REQUEST_CODE_TAG_MIN and
     * REQUEST_CODE_TAG_TASK_MAX, so a code can be tested against that range as well as matched
     * exactly.
     */
    public static final int REQUEST_CODE_TAG_CAMERA_AS_PORTRAIT = 6101;
    public static final int REQUEST_CODE_TAG_GALLERY_AS_PORTRAIT = 6102;
    public static final int REQUEST_CODE_TAG_GALLERY_MULTI_AS_PORTRAIT = 6103;
    public static final int REQUEST_CODE_TAG_TASK_MAX = 6900;

    /**
     * 刷新
     */
    public static final int REQUEST_CODE_TAG_REFRESH = 7100;
    public static final int REQUEST_CODE_TAG_REFRESHPART = 7200;

    /**
     * 扫描条形码界面
     */
    public static final int REQUEST_CODE_TAG_QRSCAN = 8100;
}
