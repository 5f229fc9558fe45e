// Stand-in for the photo-select plug-in's screen: shows the extras it was started with and hands them back as its result.
package com.yy.mobile.photoselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.yy.mobile.plugin.plugincertify.RealNameCertifyActivity;

public class PhotoSelectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        TextView text = new TextView(this);
        text.setText(RealNameCertifyActivity.describe(getClass().getSimpleName(), extras));
        setContentView(text);
        setResult(RESULT_OK, extras == null ? new Intent() : new Intent().putExtras(extras));
    }
}
