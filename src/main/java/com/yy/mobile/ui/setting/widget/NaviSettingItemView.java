/*
 * Row view for a navigation setting. initView inflates the arrow layout and makes a click route to
 * the stored URI through ARouter, while initData subscribes to the item's title, subtitle,
 * description, target URI and colours. The naviCommand binding is what feeds naviUri, so the click
 * handler always uses the last URI the item delivered, and a row that never received one does
 * nothing when tapped.
 */
package com.yy.mobile.ui.setting.widget;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.item.NaviSettingItem;

public class NaviSettingItemView extends SettingItemView<NaviSettingItem> {

    private TextView mDescTextView;
    /**
     * Null until the item's naviCommand delivers a value; read by the click handler.
     */
    private Uri naviUri = null;

    public NaviSettingItemView(Context context) {
        super(context);
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_setting_arrow_item, this);
        mTitle = (TextView) root.findViewById(R.id.tv_setting_title);
        mSubTitle = (TextView) root.findViewById(R.id.tv_setting_subtitle);
        mDescTextView = (TextView) root.findViewById(R.id.tv_setting_desc);
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (naviUri != null) {

                    ARouter.getInstance().build(naviUri).navigation(getContext());

                }
            }
        });
        return root;
    }

    @Override
    protected void initData(NaviSettingItem item) {
        item.title().get(new Data.BindData<CharSequence>() {
            @Override
            public void get(@Nullable CharSequence title) {
                mTitle.setText(title);
            }
        });
        item.subTitle().get(new Data.BindData<CharSequence>() {
            @Override
            public void get(@Nullable CharSequence subTitle) {
                if (subTitle != null) {
                    mSubTitle.setVisibility(View.VISIBLE);
                    mSubTitle.setText(subTitle);
                } else {
                    mSubTitle.setVisibility(View.GONE);
                }
            }
        });
        item.naviDescText().get(new Data.BindData<CharSequence>() {
            @Override
            public void get(@Nullable CharSequence desc) {
                // Only null hides the description; an empty string keeps the view visible but
                // blank, which is how an entry can reserve the slot before its text arrives.
                if (desc != null) {
                    mDescTextView.setVisibility(View.VISIBLE);
                    mDescTextView.setText(desc);
                } else {
                    mDescTextView.setVisibility(View.GONE);
                }
            }
        });
        item.naviCommand().get(new Data.BindData<Uri>() {
            @Override
            public void get(@Nullable Uri data) {
                // A later null clears the target, turning clicks back into no-ops.
                naviUri = data;
            }
        });
        item.naviDescColor().get(new Data.BindData<Integer>() {
            @Override
            public void get(@Nullable Integer color) {
                // A null colour leaves whatever colour the text view already has, so colours can
                // be set but not reset through this binding.
                if (color != null) {
                    mDescTextView.setTextColor(color);
                }
            }
        });
        item.titleColor().get(new Data.BindData<Integer>() {
            @Override
            public void get(@Nullable Integer color) {
                if (color != null) {
                    mTitle.setTextColor(color);
                }
            }
        });
    }
}
