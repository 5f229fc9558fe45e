/*
 * LinearLayout that keeps an ordered list of setting items; each constructor runs init, so the
 * list exists whichever inflation path creates the view.
 */
package com.yy.mobile.ui.setting.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.yy.mobile.ui.setting.item.ISettingListItem;

import java.util.ArrayList;
import java.util.List;

public class SettingTableView extends LinearLayout {

    private List<ISettingListItem> mItemList;
    private Context context;
    private LayoutInflater mInflater;
    private LinearLayout mListContainer;

    public SettingTableView(Context context) {
        super(context);
        init();
    }

    public SettingTableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mItemList = new ArrayList<>();
    }

    /**
     * Items are kept in insertion order and duplicates are allowed; adding does not change the
     * view's children.
     */
    public void addSettingItem(ISettingListItem item) {
        mItemList.add(item);
    }

}
