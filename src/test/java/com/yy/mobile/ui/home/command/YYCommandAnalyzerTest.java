/*
 * Checks that a command copied to the clipboard is found, fed into a page bundle, and that text
 * without one yields nothing. The analyzer's one result is read with blockingGet, then handed
 * through the from builder's lambdas into toBundle, whose keys come from YYCommandInfo's companion
 * getters.
 */
package com.yy.mobile.ui.home.command;

import android.os.Bundle;

import com.yy.mobile.example.PluginHost;
import com.yy.mobile.util.ClipboardUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class YYCommandAnalyzerTest {

    @Test
    public void clipboardCommandBecomesTheBundleOfItsPage() {
        PluginHost host = new PluginHost(0);
        ClipboardUtil.setText(host.app, "share 丫{\"id\":7}丫 more丫x丫");
        // The text holds four 丫 markers. The command is what lies between the first two, and the
        // later pair around x does not change it.
        final String command = YYCommandAnalyzer.Companion.analyze().blockingGet();
        assertEquals("{\"id\":7}", command);

        // Each builder call takes a lambda that returns its value. The outer lambda returns
        // Unit.INSTANCE because, seen from Java, a Kotlin unit-returning lambda must return it.
        Bundle bundle = YYCommandAnalyzer.Companion.from(b -> {
            b.h5Url(it -> "http://127.0.0.1:8880/cmd");
            b.jasonData(it -> command);
            return Unit.INSTANCE;
        }).toBundle();
        assertEquals("http://127.0.0.1:8880/cmd", bundle.getString(YYCommandInfo.Companion.getH5_URL()));
        assertEquals("{\"id\":7}", bundle.getString(YYCommandInfo.Companion.getJSON()));

        // Text without a pair of markers holds no command.
        ClipboardUtil.setText(host.app, "just 丫 text");
        // A single marker opens no pair, so the analyzer completes without a value and blockingGet
        // gives null.
        assertNull(YYCommandAnalyzer.Companion.analyze().blockingGet());
    }
}
