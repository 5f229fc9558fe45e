// Stand-in for the photo-select plug-in's screen: shows the extras it was started with and the pictures of the device's pictures folder; a tap picks one and hands it back.
package com.yy.mobile.photoselect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yy.mobile.plugin.plugincertify.RealNameCertifyActivity;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.webview.IWebViewCore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class PhotoSelectActivity extends Activity {
    /** The gallery pick whose pictures go to the host's upload (request code 6103 names it GALLERY_MULTI). */
    private static final int MODE_GALLERY_MULTI = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(RealNameCertifyActivity.describe(getClass().getSimpleName(), getIntent().getExtras()));
        list.addView(text);
        File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (pictures != null) {
            Arrays.sort(pictures);
            for (final File picture : pictures) {
                TextView item = new TextView(this);
                item.setText(picture.getName());
                item.setCompoundDrawablesWithIntrinsicBounds(null, Drawable.createFromPath(picture.getPath()), null, null);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick(picture);
                    }
                });
                list.addView(item);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    /** RESULT_OK with the extras it was started with and the picked picture's path in "urls". */
    private void pick(File picture) {
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(picture.getPath()));
        if (getIntent().getIntExtra("mode", 0) == MODE_GALLERY_MULTI) {
            ICoreManagerBase.getCore(IWebViewCore.class).uploadPictures(picked);
        }
        setResult(RESULT_OK, new Intent().putExtras(getIntent()).putStringArrayListExtra("urls", picked));
        finish();
    }
}
