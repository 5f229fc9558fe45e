// Stand-in for the certify plug-in's real-name screen: shows the extras it was started with.
package com.yy.mobile.plugin.plugincertify;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class RealNameCertifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(describe(getClass().getSimpleName(), getIntent().getExtras()));
        setContentView(text);
    }

    /** "Name key=value ..." for the extras a stand-in screen was started with. */
    public static String describe(String name, Bundle extras) {
        StringBuilder sb = new StringBuilder(name);
        if (extras != null) {
            for (String key : extras.keySet()) {
                sb.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        return sb.toString();
    }
}
