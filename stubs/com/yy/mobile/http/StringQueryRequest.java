// Stand-in for the host's HTTP library: a request whose answer is text, sent with java.net to the "yy.server" setting's server.
package com.yy.mobile.http;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.http.error.NoConnectionError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class StringQueryRequest {
    private final String mUrl;
    private final ResponseListener<String> mListener;
    private final ResponseErrorListener mErrorListener;
    private final Map<String, String> mHeaders = new HashMap<>();
    private boolean mRunOnUIThread = true;

    public StringQueryRequest(NoCache cache, String url, ResponseListener<String> listener,
                              ResponseErrorListener errorListener) {
        mUrl = url;
        mListener = listener;
        mErrorListener = errorListener;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /** True (the default) delivers the answer on the main thread, false on the worker thread. */
    public void setRunOnUIThread(boolean runOnUIThread) {
        mRunOnUIThread = runOnUIThread;
    }

    /** Writes the request body; a query has none. */
    void send(HttpURLConnection connection) throws IOException {
    }

    void deliver(Runnable callback) {
        if (mRunOnUIThread) {
            new Handler(Looper.getMainLooper()).post(callback);
        } else {
            callback.run();
        }
    }

    void perform() {
        HttpURLConnection connection;
        int code;
        try {
            // The host's servers are this machine: every request goes to the server of the "yy.server"
            // setting (its scheme, host and port) with the path and query of the address the code names.
            URI server = URI.create(System.getProperty("yy.server", "http://127.0.0.1:8880"));
            URL url = new URL(server.getScheme(), server.getHost(), server.getPort(), new URL(mUrl).getFile());
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            for (Map.Entry<String, String> header : mHeaders.entrySet()) {
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            send(connection);
            code = connection.getResponseCode();
        } catch (IOException e) {
            fail(new NoConnectionError(e));
            return;
        }
        try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            String text = body.toString("UTF-8");
            if (code >= 200 && code < 300) {
                deliver(() -> mListener.onResponse(text));
            } else {
                fail(new RequestError("HTTP " + code, text, null));
            }
        } catch (IOException e) {
            fail(new RequestError(String.valueOf(e), null, e));
        } finally {
            connection.disconnect();
        }
    }

    private void fail(RequestError error) {
        deliver(() -> mErrorListener.onErrorResponse(error));
    }
}
