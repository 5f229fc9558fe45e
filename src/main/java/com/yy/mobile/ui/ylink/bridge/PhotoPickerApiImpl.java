/*
 * Forwards photo-taking requests to PhotoUtils, passing the mode and the pre-edit and pre-take
 * values through unchanged.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.app.Activity;

import com.yy.mobile.util.PhotoUtils;
import com.yy.mobile.ylink.bridge.coreapi.PhotoPickerApi;

import java.util.ArrayList;

public class PhotoPickerApiImpl extends PhotoPickerApi {
    @Override
    public void takePhoto(Activity from , int mode, int preEdit, int preTakePhoto) {
        PhotoUtils.takePhoto(from, mode, preEdit, preTakePhoto);
    }

    @Override
    public void takePhoto(Activity from , int mode, int preEdit, int preTakePhoto, ArrayList<String> urls) {
        // Same request as above, also carrying the caller's list of urls.
        PhotoUtils.takePhoto(from, mode, preEdit, preTakePhoto, urls);
    }

}
