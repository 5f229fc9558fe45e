// Stand-in for the host's web page core: uploads the pictures a page asked for.
package com.yymobile.core.webview;

import java.util.List;

public interface IWebViewCore {
    void uploadPictures(List<String> filePaths);
}
