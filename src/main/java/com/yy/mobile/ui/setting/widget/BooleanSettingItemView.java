/*
 * Row view for an on/off setting. initView inflates the toggle layout into this view and wires
 * clicks so that a tap anywhere on the row flips the switch, and every switch change is written
 * back to the bound item's isCheck value. initData goes the other way, subscribing to the item's
 * check, title and subtitle values and pushing them into the widgets, so item and switch stay in
 * step in both directions.
 */
package com.yy.mobile.ui.setting.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;

public class BooleanSettingItemView extends SettingItemView<BooleanSettingItem> {

    private SwitchButton switchButton;

    public BooleanSettingItemView(Context context) {
        super(context);
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_setting_toggle_item, this);
        switchButton = (SwitchButton) root.findViewById(R.id.mobpush_switch);
        mTitle = (TextView) root.findViewById(R.id.setting_item_title);
        mSubTitle = (TextView) root.findViewById(R.id.setting_item_subtitle);
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchButton.toggle();
            }
        });
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked, boolean isChangeByTouch) {
                // mData is the bound item held by the base view; this write is how user taps reach
                // the setting's model.
                mData.isCheck().set(isChecked);
            }
        });
        return root;
    }

    @Override
    protected void initData(BooleanSettingItem item) {
        item.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean isChecked) {
                // A null value is treated as unchecked.
                boolean isCheck = isChecked != null && isChecked;
                switchButton.setChecked(isCheck);
            }
        });
        item.title().get(new Data.BindData<CharSequence>() {
            @Override
            public void get(@Nullable CharSequence data) {
                mTitle.setText(data);
            }
        });

        item.subTitle().get(new Data.BindData<CharSequence>() {
            @Override
            public void get(@Nullable CharSequence subTitle) {
                // A null subtitle collapses the line so the title is not followed by an empty gap.
                if (subTitle == null) {
                    mSubTitle.setVisibility(GONE);
                } else {
                    mSubTitle.setVisibility(VISIBLE);
                    mSubTitle.setText(subTitle);
                }
            }
        });
    }

    /**
     * Changes the switch directly; the item value follows only through the change listener set in
     * initView.
     */
    public void setSwitch(boolean isCheck) {
        switchButton.setChecked(isCheck);
    }
}
