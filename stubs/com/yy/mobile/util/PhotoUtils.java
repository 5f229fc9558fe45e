// Stand-in for the host's photo helper: opens the photo picker (PhotoSelectActivity) for a result.
package com.yy.mobile.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.yy.mobile.photoselect.PhotoSelectActivity;

import java.util.ArrayList;

public class PhotoUtils {
    public static void takePhoto(Activity from, int requestCode, int mode, int preEdit) {
        takePhoto(from, null, requestCode, mode, preEdit, null);
    }

    public static void takePhoto(Activity from, int requestCode, int mode, int preEdit, ArrayList<String> urls) {
        takePhoto(from, null, requestCode, mode, preEdit, urls);
    }

    /** The picker's result goes to the fragment when one is given, else to the activity. */
    public static void takePhoto(Activity from, Fragment fragment, int requestCode, int mode, int preEdit, ArrayList<String> urls) {
        Intent intent = new Intent(from, PhotoSelectActivity.class)
                .putExtra("mode", mode)
                .putExtra("preEdit", preEdit);
        if (urls != null) {
            intent.putStringArrayListExtra("urls", urls);
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            from.startActivityForResult(intent, requestCode);
        }
    }
}
