/*
 * Tests the location lookup by code and the app id reported for each third-party login type. The
 * app id is "0" before any third-party sign-in and then follows the type of the latest one.
 */
package com.yy.mobile.ui.utils;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.bizmodel.login.ThirdType;
import com.yy.mobile.example.PluginHost;
import com.yymobile.core.auth.LoginConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SmallUtilsTest {

    @Test
    public void locationAndAppIdPerLoginType() {
        new PluginHost(7);
        assertEquals("广东", LocationUtil.getLocationByCode("440000"));
        // A code that is not in the table gives an empty string, and so does null.
        assertEquals("", LocationUtil.getLocationByCode("440100"));
        assertEquals("", LocationUtil.getLocationByCode(null));

        assertEquals("0", BindYYAccountUtils.getAppId());
        String[] ids = {LoginConst.getSINA_SIGN_APPKEY(), "YOUR_QQ_APP_ID", "YOUR_WECHAT_APP_ID", "YOUR_MI_APP_ID"};
        ThirdType[] types = {ThirdType.SINA, ThirdType.QQ, ThirdType.WECHAT, ThirdType.MI};
        for (int i = 0; i < types.length; i++) {
            // Each pass signs in again with the next type, so the id checked is for that type
            // only.
            LoginUtil.signIn(7, types[i], "open" + i, "token" + i);
            assertEquals(ids[i], BindYYAccountUtils.getAppId());
        }

        // The test ends signed out.
        LoginUtil.signOut();
    }
}
