/*
 * Callback for a tapped setting row, given that row's command string.
 */
package com.yy.mobile.ui.setting.widget;

public interface SettingItemClickListener {
    void onItemClick(String command);
}
