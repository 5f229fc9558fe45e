/*
 * Tests ReportModule's submit path through its listener. The helper builds a module for a reporter
 * uid and a reported uid, with a listener that writes 0 on success, or the error code on failure,
 * into a shared list. The host is settled after most submits so their results arrive in order, and
 * each assertion compares the whole list.
 */
package com.yy.mobile.ui.report.module;

import com.yy.mobile.example.PluginHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportModuleTest {

    private static ReportModule module(long myUid, long userUid, final List<Integer> results) {
        ReportModule module = new ReportModule(myUid, userUid);
        module.setImReportModuleListener(new ReportModuleListener() {
            public void reportSuccessed() { results.add(0); }
            public void reportFailed(int errorCode) { results.add(errorCode); }
        });
        return module;
    }

    @Test
    public void aReportIsSentOnceAndTheSameReportAgainIsRepeated() throws Exception {
        PluginHost host = new PluginHost(10001);
        File shot = File.createTempFile("screenshot", ".png");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        List<Integer> results = new ArrayList<>();
        ReportModule module = module(10001, 20002, results);
        host.settle();

        // The same type and screenshot against the same user is refused as repeated, even though
        // the second description differs.
        module.submitReport(7, "辱骂他人", shot.getPath());
        host.settle();
        module.submitReport(7, "又骂了", shot.getPath());
        host.settle();
        module.destroy();
        assertEquals(Arrays.asList(0, ReportModuleListener.ERROR_CODE_REPEATED), results);
    }

    @Test
    public void aMissingScreenshotOrUidFails() {
        PluginHost host = new PluginHost(10001);
        List<Integer> results = new ArrayList<>();
        ReportModule module = module(10001, 20003, results);
        // A path to a file that does not exist gives ERROR_CODE_FAILED. The empty path on the next
        // submit gives ERROR_CODE_EXCEPTION.
        module.submitReport(3, "色情", new File("no-such-screenshot.png").getAbsolutePath());
        host.settle();
        module.submitReport(3, "色情", "");
        module.destroy();

        // A reporter uid of 0 also gives ERROR_CODE_EXCEPTION, even with a screenshot path given.
        module = module(0, 20003, results);
        module.submitReport(3, "色情", "shot.png");
        host.settle();
        module.destroy();
        assertEquals(Arrays.asList(ReportModuleListener.ERROR_CODE_FAILED, ReportModuleListener.ERROR_CODE_EXCEPTION,
                ReportModuleListener.ERROR_CODE_EXCEPTION), results);
    }
}
