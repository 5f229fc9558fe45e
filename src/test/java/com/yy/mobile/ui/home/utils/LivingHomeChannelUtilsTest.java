package com.yy.mobile.ui.home.utils;

import com.yy.mobile.example.PluginHost;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.IChannelLinkCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LivingHomeChannelUtilsTest {

    @Test
    public void joinsTheTopChannelWhenNoSubChannelIsNamedAndNothingWithoutOne() {
        PluginHost host = new PluginHost(0);
        IChannelLinkCore core = ICoreManagerBase.getChannelLinkCore();
        core.leaveChannel();
        HashMap<String, String> info = new HashMap<>();
        info.put("topSid", "not a number");
        LivingHomeChannelUtils.joinChannel(host.activity, info);
        assertNull(core.getCurrentChannelInfo());

        info.put("topSid", "300");
        info.put("from", "home");
        LivingHomeChannelUtils.joinChannel(host.activity, info);
        ChannelInfo channel = core.getCurrentChannelInfo();
        assertEquals(300, channel.topSid);
        assertEquals(300, channel.subSid);
        assertEquals("home", core.getExtendInfo().get("from"));
        core.leaveChannel();
    }
}
