/*
 * Shows OkCancelTitleDialog through DialogLinkManager and checks the layout it builds: visible
 * texts, button colors and that it cannot be cancelled. It then checks that the cancel button
 * dismisses the dialog and reports to the listener exactly once.
 */
package com.yy.mobile.ui.dialog;

import android.app.Dialog;
import android.widget.TextView;

import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OkCancelTitleDialogTest {

    @Test
    public void cancelClosesAndTellsTheListenerAndEmptyTextsKeepTheLayouts() {
        PluginHost host = new PluginHost(0);
        final List<String> told = new ArrayList<>();
        // The two empty strings leave their views to the layout: no extra text is shown and the ok
        // button keeps its default text.
        new DialogLinkManager(host.activity).showDialog(new OkCancelTitleDialog("Quit?", "", "", 0, "Stay", 0xff00ff00,
                false, new OkCancelDialogListener() {
            @Override
            public void onOk() {
                told.add("ok");
            }

            @Override
            public void onCancel() {
                told.add("cancel");
            }
        }));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the title, the cancel text and the default ok text are visible, in that order.
        assertEquals(Arrays.asList("Quit?", "Stay", "确定"), PluginHost.visibleTexts(dialog.getWindow().getDecorView()));
        // The given 0xff00ff00 colors the cancel button; the ok button stays white.
        assertEquals(0xff00ff00, ((TextView) dialog.findViewById(R.id.btn_cancel)).getCurrentTextColor());
        assertEquals(0xffffffff, ((TextView) dialog.findViewById(R.id.btn_ok)).getCurrentTextColor());
        // Back and touches outside cannot cancel this dialog.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel calls onCancel only; onOk never runs.
        assertEquals(Collections.singletonList("cancel"), told);
    }
}
