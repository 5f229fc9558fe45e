/*
 * Base screen for settings pages. onCreate inflates a shared template, sets up the title bar from
 * the title() hook with a back button that finishes the activity, looks up the content container,
 * and finally calls the initContent hook for subclasses to fill it.
 */
package com.yy.mobile.ui.setting.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;

public class BaseSettingActivity extends BaseActivity {

    private static final String TAG = "BaseSettingActivity";

    private SimpleTitleBar mTitleBar;
    protected LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_template);
        initTitleBar();
        // content must be assigned before initContent runs, since subclasses add their rows to it
        // there.
        content = (LinearLayout) findViewById(R.id.setting_content);
        initContent();
    }

    protected void initContent() {

    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte(title());
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected String title() {
        return "设置";
    }
}
