// Stand-in for the host's JS annotation library: the kinds of value a binder passes to a JS method.
package com.duowan.mobile.jsannotation;

public enum ParamType {
    JSON_PARAM, JS_CALLBACK, JS_PARAM, CONTEXT, CROSS_PROCESS_CONTEXT
}
