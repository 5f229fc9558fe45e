// Stand-in for the host's HTTP library: receives a request's failure.
package com.yy.mobile.http;

public interface ResponseErrorListener {
    void onErrorResponse(RequestError error);
}
