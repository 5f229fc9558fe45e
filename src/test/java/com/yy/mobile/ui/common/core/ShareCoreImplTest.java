/*
 * Covers two sharing paths from the same host activity. The flavour's SpdtShareAction starts no
 * activity at all. IShareCore starts a system chooser that wraps an ACTION_SEND intent built from
 * the title, text and URL.
 */
package com.yy.mobile.ui.common.core;

import android.content.Intent;

import com.unionyy.mobile.spdt.Spdt;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.ui.utils.share.SpdtShareAction;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.share.IShareCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sharing: the flavour's share action, and the share core that the host shares through. */
@RunWith(RobolectricTestRunner.class)
public class ShareCoreImplTest {

    @Test
    public void anchorvivoShareShowsNothing() {
        PluginHost host = new PluginHost(0);
        Spdt.of(SpdtShareAction.class).showShareDialog(host.activity, "title", "content", "", "");
        // null means nothing was started for a result.
        assertNull(shadowOf(host.activity).getNextStartedActivityForResult());
    }

    @Test
    public void shareCoreOpensTheShareSheetWithThePage() {
        PluginHost host = new PluginHost(0);
        ICoreManagerBase.getCore(IShareCore.class).showShareDialog(host.activity, "直播", "来看直播", "http://127.0.0.1:8880/s/1", "");
        // The chooser is started for a result, so it shows up in the for-result queue.
        ShadowActivity.IntentForResult sheet = shadowOf(host.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, sheet.intent.getAction());
        Intent send = sheet.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("直播", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // EXTRA_TEXT is the content and the URL joined by a newline. The empty last argument adds
        // nothing.
        assertEquals("来看直播\nhttp://127.0.0.1:8880/s/1", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
