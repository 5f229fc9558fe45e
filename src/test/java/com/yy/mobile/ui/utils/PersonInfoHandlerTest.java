/*
 * Tests the person info bridge API with the host signed in. A first request for a uid answers only
 * when the host settles, while a repeat answers synchronously during the call itself and adds
 * nothing more after settling. The ent info request that takes a dialog manager also shows a
 * waiting dialog until the answer arrives, and a profile event with no info neither answers nor
 * drops a waiting request.
 */
package com.yy.mobile.ui.utils;

import com.yy.mobile.RxBus;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.user.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Person info through the bridge, as the host asks for it: from the cores, then from their cache. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoHandlerTest {

    @Test
    public void entInfoComesWithTheWaitingDialogThenFromTheCache() {
        PluginHost host = new PluginHost(10001);
        PersonInfoHandlerApi api = CoreApiManager.getInstance().getApi(PersonInfoHandlerApi.class);
        DialogLinkManager dialogs = new DialogLinkManager(host.activity);
        List<EntUserInfo> got = new ArrayList<>();
        PersonInfoHandlerApi.EntInfoListener listener = got::add;

        // With a dialog manager passed, a waiting dialog is up while the answer is pending, and it
        // is gone once the answer arrives.
        api.requestEntUserInfo(dialogs, false, 7001, listener);
        assertTrue(dialogs.isDialogShowing());
        assertTrue(got.isEmpty());
        host.settle();
        assertEquals(1, got.size());
        assertEquals(7001, got.get(0).uid);
        assertFalse(dialogs.isDialogShowing());

        // a cache hit answers at once
        api.requestEntUserInfo(7001, listener);
        // The cached answer arrives inside the call, before any settle.
        assertEquals(2, got.size());
        host.settle();
        // Settling adds no second answer, so the cache hit sends no further request.
        assertEquals(2, got.size());
    }

    @Test
    public void aProfileReplyWithoutInfoLeavesTheRequestWaiting() {
        PluginHost host = new PluginHost(10001);
        List<EntUserInfo> got = new ArrayList<>();
        PersonInfoHandlerApi.EntInfoListener listener = got::add;
        CoreApiManager.getInstance().getApi(PersonInfoHandlerApi.class).requestEntUserInfo(7003, listener);
        // A profile reply that carries no info does not answer the request; only the settle that
        // follows does, with uid 7003.
        RxBus.getDefault().post(new IProfileClient_onRequestProfile_EventArgs(null));
        host.settle();
        assertEquals(1, got.size());
        assertEquals(7003, got.get(0).uid);
    }

    @Test
    public void userInfoComesFromTheUserCoreThenFromTheCache() {
        PluginHost host = new PluginHost(10001);
        PersonInfoHandlerApi api = CoreApiManager.getInstance().getApi(PersonInfoHandlerApi.class);
        List<UserInfo> got = new ArrayList<>();
        PersonInfoHandlerApi.UserInfoListener listener = got::add;

        api.requestUserInfo(7002, listener);
        assertTrue(got.isEmpty());
        host.settle();
        assertEquals(1, got.size());
        assertEquals(7002, got.get(0).userId);

        api.requestUserInfo(7002, listener);
        // As with ent info, the repeat is answered synchronously from the cache and settling adds
        // nothing.
        assertEquals(2, got.size());
        host.settle();
        assertEquals(2, got.size());
    }
}
