// Stand-in for the host's JS API library: the result a JS method answers, serialised to JSON.
package com.yy.mobile.util.javascript;

public class ResultData {
    public int code;
    public String msg = "";
    public String data = "";

    public ResultData() {
    }

    public ResultData(int code) {
        this.code = code;
    }
}
