/*
 * Declares a callback with no arguments for an item being clicked.
 */
package com.yy.mobile.ui.report.listener;

public interface ItemClickListener {

    void onItemClick();
}
