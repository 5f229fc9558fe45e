// Stand-in for the host's ylink bridge API: the photo picker.
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

import java.util.ArrayList;

public abstract class PhotoPickerApi extends BaseApi {
    public abstract void takePhoto(Activity from, int mode, int preEdit, int preTakePhoto);

    public abstract void takePhoto(Activity from, int mode, int preEdit, int preTakePhoto, ArrayList<String> urls);
}
