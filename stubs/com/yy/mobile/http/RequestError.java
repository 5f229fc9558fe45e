// Stand-in for the host's HTTP library: a failed request, with the body the server sent, if any.
package com.yy.mobile.http;

public class RequestError extends Exception {
    private final String mResponseData;

    public RequestError(String message, String responseData, Throwable cause) {
        super(message, cause);
        mResponseData = responseData;
    }

    public String getResponseData() {
        return mResponseData;
    }
}
