// Stand-in for the host app's own screens (and its other plug-ins' ones) that the plug-in opens by route: shows the path asked for and the extras it was started with.
package com.yy.mobile.host;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.yy.mobile.plugin.plugincertify.RealNameCertifyActivity;

public class HostPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // the ARouter stand-in starts a route with its path as the intent's action
        text.setText(RealNameCertifyActivity.describe(getIntent().getAction(), getIntent().getExtras()));
        setContentView(text);
    }
}
