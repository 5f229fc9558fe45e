package com.yy.mobile.ui.utils

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/**
 * The view's clicks as an Observable; subscribing sets the view's click listener.
 */
fun View.clicks(): Observable<Any> = RxView.clicks(this)
