/*
 * Renders one group of settings rows, with optional top and bottom tips around a container of row
 * views. setData shows or hides the tips and has each enabled SettingModel build its view. Each
 * view is added to the container, wired by row id to the screen's click listener, and then its
 * model's onCreate runs. When the group leaves the window, every model gets onDestroy. The child
 * views are found in onFinishInflate, so the group must be inflated from its layout, as
 * newInstance does, before setData.
 */
package com.yy.mobile.ui.setting.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.setting.model.SettingModel;
import com.yy.mobile.ui.setting.widget.BaseSettingItemGroup;
import com.yy.mobile.ui.setting.widget.SettingItemClickListener;
import com.yy.mobile.ui.setting.widget.SettingItemView;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class SettingItemGroup extends LinearLayout implements ISettingListItem<BaseSettingItemGroup> {
    private static final String TAG = "SettingItemGroup";


    /**
     * 创建SettingItemGroup实例
     *
     * @return 返回一个即将被使用的实例
     */
    public static SettingItemGroup newInstance(Context context) {
        // Inflated without a parent, so the caller must attach it; the cast holds only if the
        // layout's root is this class.
        return (SettingItemGroup) LayoutInflater.from(context).inflate(R.layout.activity_setting_item_group, null);
    }

    public SettingItemGroup(Context context) {
        super(context);
        init();
    }

    public SettingItemGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingItemGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private SettingItemClickListener listener;
    private List<ISettingListItem> mItemList;

    private void init() {
        mItemList = new ArrayList<>();
        // A screen that handles row taps by id gets them from its groups.
        if (getContext() instanceof SettingItemClickListener) {
            listener = (SettingItemClickListener) getContext();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // setData uses these fields; a group made with a constructor and never inflated leaves
        // them null.
        bottomText = (TextView) findViewById(R.id.setting_group_bottom_text);
        topText = (TextView) findViewById(R.id.setting_group_top_text);
        content = findViewById(R.id.setting_group_content);
        MLog.info(TAG, "onFinishInflate");
    }

    @Override
    protected void onDetachedFromWindow() {
        // The models are released before the framework finishes detaching.
        performItemDestory();
        super.onDetachedFromWindow();
    }

    TextView topText, bottomText;
    LinearLayout content;
    BaseSettingItemGroup datas;

    @Override
    public void setData(BaseSettingItemGroup baseSettingItemGroup) {
        MLog.info(TAG, "setData");
        this.datas = baseSettingItemGroup;
        // A null group is stored but leaves the tips and rows as they were.
        if (datas != null) {
            String topTips = baseSettingItemGroup.getTopTips();
            // An empty or null tip hides its text view, so it takes no space.
            if (StringUtils.isEmpty(topTips)) {
                topText.setVisibility(View.GONE);
            } else {
                topText.setVisibility(View.VISIBLE);
                topText.setText(topTips);
            }

            String bottomTips = baseSettingItemGroup.getBottomTips();
            if (StringUtils.isEmpty(bottomTips)) {
                bottomText.setVisibility(View.GONE);
            } else {
                bottomText.setVisibility(View.VISIBLE);
                bottomText.setText(baseSettingItemGroup.getBottomTips());
            }

            List<SettingModel> items = baseSettingItemGroup.getDatas();
            for (int i = 0; i < items.size(); i++) {
                createItemView(items.get(i), i);
            }
        }
    }

    private SettingItemView createItemView(SettingModel item, final int index) {
        // A disabled model gets no view and no onCreate, and the method returns null.
        if (item.enable()) {
            SettingItemView itemView = item.bindView(getContext());
            final String id = item.getData().getId();
            // A row gets no tap handler when its data has no id or the screen is not a click
            // listener.
            if (listener != null && id != null) {
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(id);
                    }
                });
            }
            content.addView(itemView);
            // onCreate runs only after the view holds its data and sits in the container.
            item.onCreate();
            mItemList.add(itemView);
            return itemView;
        }
        return null;
    }


    private void performItemDestory() {
        if (datas != null) {
            // Every model gets onDestroy here, including disabled ones that never got onCreate.
            for (SettingModel settingModel : datas.getDatas()) {
                settingModel.onDestroy();
            }
        }
    }

    @Override
    public BaseSettingItemGroup getData() {
        return datas;
    }
}
