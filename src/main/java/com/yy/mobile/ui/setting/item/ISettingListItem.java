/*
 * Contract for a settings list element that holds typed data and a clickable flag.
 */
package com.yy.mobile.ui.setting.item;

/**
 * 设置列表构件
 */
public interface ISettingListItem <T> {

    boolean isClickable();

    void setClickable(boolean clickable);

    void setData(T datas);

    T getData();
}
