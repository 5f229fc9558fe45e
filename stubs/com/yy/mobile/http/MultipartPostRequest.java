// Stand-in for the host's HTTP library: posts text and file parameters as multipart/form-data, reporting the bytes sent.
package com.yy.mobile.http;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class MultipartPostRequest extends StringQueryRequest {
    private final RequestParam mParam;
    private final ProgressListener mProgressListener;

    public MultipartPostRequest(String url, RequestParam param, ResponseListener<String> listener,
                                ResponseErrorListener errorListener, ProgressListener progressListener) {
        super(new NoCache(), url, listener, errorListener);
        mParam = param;
        mProgressListener = progressListener;
    }

    @Override
    void send(HttpURLConnection connection) throws IOException {
        String boundary = "----yy" + System.nanoTime();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        connection.setChunkedStreamingMode(8192);
        long total = 0;
        for (RequestParam.FileWrapper file : mParam.getFileParams().values()) {
            total += file.file.length();
        }
        long sent = 0;
        try (OutputStream out = connection.getOutputStream()) {
            for (Map.Entry<String, String> p : mParam.getUrlParams().entrySet()) {
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.getKey()
                        + "\"\r\n\r\n" + p.getValue() + "\r\n");
            }
            byte[] buf = new byte[8192];
            for (Map.Entry<String, RequestParam.FileWrapper> p : mParam.getFileParams().entrySet()) {
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.getKey()
                        + "\"; filename=\"" + p.getValue().fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                try (InputStream in = new FileInputStream(p.getValue().file)) {
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        sent += n;
                        ProgressInfo info = new ProgressInfo(sent, total);
                        deliver(() -> mProgressListener.onProgress(info));
                    }
                }
                write(out, "\r\n");
            }
            write(out, "--" + boundary + "--\r\n");
        }
    }

    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
