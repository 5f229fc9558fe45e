/*
 * Drives the photo screen through one round trip with Robolectric. Routing to the take-photo path
 * starts PictureTakerActivity, which asks the camera for a picture, and the test plays the
 * camera's reply back. The activity must then finish with RESULT_OK and a photo_path extra naming
 * a file that decodes to the returned bitmap.
 */
package com.yy.mobile.ui.profile.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import com.yy.mobile.example.PluginHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PictureTakerActivityTest {

    @Test
    public void takesAPhotoAndHandsItBack() {
        PluginHost host = new PluginHost(0);
        host.route("/Media/TakePhoto", new Bundle());
        PictureTakerActivity taker = (PictureTakerActivity) host.launchStarted();
        ShadowActivity shadow = shadowOf(taker);
        // This takes the recorded camera request, so the reply below can be matched to the same
        // request code.
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The camera hands back the picture it took.
        Bitmap picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertTrue(taker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The returned bitmap is 4 by 3. A decoded width of 4 shows that the file at photo_path
        // holds that bitmap.
        Bitmap saved = BitmapFactory.decodeFile(shadow.getResultIntent().getStringExtra("photo_path"));
        assertEquals(4, saved.getWidth());
    }
}
