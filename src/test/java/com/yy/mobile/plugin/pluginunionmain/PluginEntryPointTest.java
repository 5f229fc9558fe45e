package com.yy.mobile.plugin.pluginunionmain;

import android.os.Bundle;

import com.yy.mobile.RxBus;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.PluginEntryEvent;
import com.yy.mobile.util.pref.CommonPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PluginEntryPointTest {

    @Test
    public void startsAndStartMainReachesTheBus() {
        PluginHost host = new PluginHost(0);
        // LazyRun is the start-up's last step: it reports the device once.
        assertTrue(CommonPref.instance().getBoolean("reportedDeviceInfo", false));

        List<PluginEntryEvent> events = new ArrayList<>();
        RxBus.getDefault().register(PluginEntryEvent.class).subscribe(events::add);
        host.action("START_MAIN", new Bundle());

        assertEquals(1, events.size());
        assertEquals("88", events.get(0).getPluginId());
        assertTrue(events.get(0).isEnter());
    }
}
