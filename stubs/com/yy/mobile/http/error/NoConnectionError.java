// Stand-in for the host's HTTP library: the server could not be reached.
package com.yy.mobile.http.error;

import com.yy.mobile.http.RequestError;

public class NoConnectionError extends RequestError {
    public NoConnectionError(Throwable cause) {
        super(String.valueOf(cause), null, cause);
    }
}
