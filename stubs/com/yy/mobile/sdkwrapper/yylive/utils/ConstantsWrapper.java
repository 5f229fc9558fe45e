// Stand-in for the host's live SDK constants.
package com.yy.mobile.sdkwrapper.yylive.utils;

public class ConstantsWrapper {
    public enum ScaleMode { AspectFit }
}
