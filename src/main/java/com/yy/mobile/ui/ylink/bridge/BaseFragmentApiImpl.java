/*
 * Concrete subclass of BaseFragmentApi that inherits everything unchanged.
 */
package com.yy.mobile.ui.ylink.bridge;

import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;

public class BaseFragmentApiImpl extends BaseFragmentApi {
}
