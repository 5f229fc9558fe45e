/*
 * Plain holder for one group of setting models plus optional text shown above and below the group.
 */
package com.yy.mobile.ui.setting.widget;

import com.yy.mobile.ui.setting.model.SettingModel;

import java.util.ArrayList;
import java.util.List;

public class BaseSettingItemGroup {
    private List<SettingModel> datas = new ArrayList<>();
    private String topTips;
    private String bottomTips;

    public List<SettingModel> getDatas() {
        return datas;
    }

    /**
     * The given list replaces the current one without copying, so later addItem calls append to
     * the caller's list; passing null makes addItem throw NullPointerException.
     */
    public void setDatas(List<SettingModel> datas) {
        this.datas = datas;
    }

    public String getTopTips() {
        return topTips;
    }

    public void setTopTips(String topTips) {
        this.topTips = topTips;
    }

    public String getBottomTips() {
        return bottomTips;
    }

    public void setBottomTips(String bottomTips) {
        this.bottomTips = bottomTips;
    }

    public void addItem(SettingModel item) {
        datas.add(item);
    }
}
