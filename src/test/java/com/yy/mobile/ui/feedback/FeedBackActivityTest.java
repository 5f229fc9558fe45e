/*
 * Feedback tests against a local HttpServer started once for the class. The "yy.server" property
 * points at it and is restored afterwards. The handler records each request except "/login" into
 * arrived and answers {"code":0} with the current status. Tests open the feedback page, fill it,
 * press send, then poll arrived for the request and wait for the page's outcome.
 */
package com.yy.mobile.ui.feedback;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.example.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.union.Union2YYFeedbackActionImpl;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The feedback is posted to a plain HTTP server at the "yy.server" setting. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private static HttpServer server;
    private static String before;
    /**
     * Static and blocking because the handler runs on server threads and tests wait on it with a
     * timeout.
     */
    private static final BlockingQueue<String> arrived = new LinkedBlockingQueue<>();
    /**
     * volatile because the server thread reads it; 500 makes every answer an error.
     */
    private static volatile int status = 200;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (!exchange.getRequestURI().getPath().equals("/login")) { // the sign-in's push report
                arrived.add(exchange.getRequestMethod() + " " + exchange.getRequestURI()
                        + "\n" + new String(body, StandardCharsets.ISO_8859_1));
            }
            byte[] answer = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // Kept so stopServer can restore the property, or clear it if it was unset.
        before = System.getProperty("yy.server");
        System.setProperty("yy.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        if (before == null) {
            System.clearProperty("yy.server");
        } else {
            System.setProperty("yy.server", before);
        }
    }

    /**
     * Checks the condition every 50 ms, up to 300 times (about 15 s), settling the host each
     * round. It then asserts the condition so a timeout fails the test.
     */
    private static void await(PluginHost host, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            host.settle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Activity openAndSend(PluginHost host, String feedback) {
        new Union2YYFeedbackActionImpl().gotoFeedbackPage(host.activity);
        return send(host, feedback);
    }

    private static Activity send(PluginHost host, String feedback) {
        host.settle();
        Activity page = host.launchStarted();
        ((EditText) page.findViewById(R.id.feedback_content)).setText(feedback);
        ((EditText) page.findViewById(R.id.feedback_contact)).setText("qq 10086");
        page.findViewById(R.id.feedback_send).performClick();
        return page;
    }

    @Test
    public void sendingPostsTheFeedbackWithTheZippedLogs() throws Exception {
        arrived.clear();
        status = 200;
        // The 10001 given to the host shows up as "uid" in the posted JSON.
        PluginHost host = new PluginHost(10001);
        Activity page = openAndSend(host, "直播间卡顿");

        String request = arrived.poll(20, TimeUnit.SECONDS);
        assertTrue(request, request.startsWith("POST /userFeedback\n"));
        String utf8 = new String(request.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        // The JSON travels in the multipart field "nyy", with this app id and an empty sign.
        assertTrue(utf8, utf8.contains("name=\"nyy\"\r\n\r\n{\"appId\":\"YOUR_FEEDBACK_APP_ID\",\"sign\":\"\",\"data\":{\"reportType\":\"UFB\""));
        assertTrue(utf8.contains("\"uid\":\"10001\"") && utf8.contains("\"feedback\":\"直播间卡顿\",\"contactInfo\":\"qq 10086\""));
        // the zipped log folder: MLog's file of the day
        assertTrue(request.contains("name=\"file\"; filename=\"logsZip.zip\"") && request.contains("logs-"));

        await(host, page::isFinishing);
        assertEquals("感谢您的反馈，我们会认真考虑您的意见", ShadowToast.getTextOfLatestToast());
        // After success no .zip is left in the root folder.
        assertEquals(0, new File(BasicConfig.getInstance().getRootDir(), "").list((d, n) -> n.endsWith(".zip")).length);
    }

    @Test
    public void thePageOpenedWithTheHostsLogAddressPostsThere() throws Exception {
        arrived.clear();
        PluginHost host = new PluginHost(10001);
        // The address passed in replaces "/userFeedback" as the post target.
        CoreApiManager.getInstance().getApi(NavigationUtilApi.class)
                .toFeedBack(host.activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/x");
        send(host, "主播日志");
        String request = arrived.poll(20, TimeUnit.SECONDS);
        assertTrue(request, request.startsWith("POST /x\n"));
    }

    @Test
    public void noLogsAndServerErrorsFailAndTheUserMayRetry() throws Exception {
        arrived.clear();
        PluginHost host = new PluginHost(10001);
        // the log folder cannot be made: nothing to collect
        File notADir = File.createTempFile("root", ".txt");
        // A regular file as root means the log folder cannot be made. The send fails with code (1)
        // before any request, and finally resets rootDir.
        BasicConfig.getInstance().rootDir = notADir.getPath();
        try {
            Activity page = openAndSend(host, "无日志");
            await(host, () -> "反馈失败（1），请联系客服".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("提交失败，请重试", ((TextView) page.findViewById(R.id.feedback_status)).getText().toString());
            assertTrue(page.findViewById(R.id.feedback_send).isEnabled());
            assertNull(arrived.poll());
        } finally {
            BasicConfig.getInstance().rootDir = null;
        }

        // A 500 answer still lets the request arrive, but fails with code (4). The page stays open
        // and sending is enabled again.
        status = 500;
        Activity page = openAndSend(host, "服务器出错");
        assertNotNull(arrived.poll(20, TimeUnit.SECONDS));
        await(host, () -> "反馈失败（4），请联系客服".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertTrue(page.findViewById(R.id.feedback_send).isEnabled());
        status = 200;
    }

    @Test
    public void anArchiveOf20MiBOrMoreIsNotAttached() throws Exception {
        arrived.clear();
        status = 200;
        PluginHost host = new PluginHost(10001);
        File big = File.createTempFile("screenshot", ".png");
        // 21 << 20 bytes is 21 MiB of random data, which barely compresses, so the archive passes
        // 20 MiB.
        byte[] noise = new byte[21 << 20];
        new Random(1).nextBytes(noise);
        try (FileOutputStream out = new FileOutputStream(big)) {
            out.write(noise);
        }
        List<String> done = Collections.synchronizedList(new ArrayList<>());
        // The upload task runs directly with the big file as an attachment; the listener records
        // each callback.
        LogUploadTaskCompat.INSTANCE.execute(new FeedbackData("大文件", null, null, null, Collections.singletonList(big.getPath()),
                new FeedbackData.FeedbackStatusListener() {
                    public void onFailure(FailReason reason) { done.add("failure " + reason); }
                    public void onComplete() { done.add("complete"); }
                    public void onProgressChange(int progress) { done.add("progress"); }
                }), true);

        String request = arrived.poll(60, TimeUnit.SECONDS);
        // This path posts with the app id "unionyy-android".
        assertTrue(request.contains("name=\"nyy\"\r\n\r\n{\"appId\":\"unionyy-android\""));
        // No filename anywhere means no file part was attached.
        assertFalse(request.contains("filename="));
        await(host, () -> done.contains("complete"));
        // Only onComplete arrived: no progress and no failure.
        assertEquals(Collections.singletonList("complete"), done);
    }
}
