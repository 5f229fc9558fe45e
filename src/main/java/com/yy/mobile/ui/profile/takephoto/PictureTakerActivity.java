/*
 * This page has no layout of its own. onCreate launches the camera app, and onActivityResult saves
 * the Bitmap returned in the "data" extra as a JPEG in the cache directory, then finishes. A
 * missing camera app, a cancel, a missing bitmap or a write error all leave the result unset,
 * which the caller receives as RESULT_CANCELED.
 */
package com.yy.mobile.ui.profile.takephoto;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the camera and hands it back to the caller that started this page for a
 * result: RESULT_OK with the JPEG's path in "photo_path", or RESULT_CANCELED.
 */
@Route(path = "/Media/TakePhoto")
public class PictureTakerActivity extends Activity {
    private static final String TAG = "PictureTakerActivity";
    private static final int REQUEST_CAMERA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera is launched only on first creation; after a recreation it is already running,
        // and launching again would open it a second time.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            } catch (ActivityNotFoundException e) {
                MLog.error(TAG, "no camera: %s", e);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an output uri, the camera returns only a small bitmap in "data".
        Bitmap photo = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (photo != null) {
            // The timestamp in the name gives each photo its own file.
            File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // The result is set only after the JPEG has been written without an exception.
                setResult(RESULT_OK, new Intent().putExtra("photo_path", file.getPath()));
            } catch (IOException e) {
                MLog.error(TAG, "save photo error: %s", e);
            }
        }
        // The page finishes on every path, including results for any other request code.
        finish();
    }
}
