// Stand-in for the host's web page core (no upload server): a picture that exists stays where it is and its file address is its uploaded address.
package com.yymobile.core.webview;

import android.net.Uri;

import com.yy.mobile.plugin.main.events.IWebViewClient_onUploadEnd_EventArgs;
import com.yymobile.core.AbstractBaseCore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WebViewCoreImpl extends AbstractBaseCore implements IWebViewCore {
    @Override
    public void uploadPictures(List<String> filePaths) {
        List<String> urls = new ArrayList<>();
        for (String path : filePaths) {
            File file = new File(path);
            if (file.isFile()) {
                urls.add(Uri.fromFile(file).toString());
            }
        }
        notifyClients(new IWebViewClient_onUploadEnd_EventArgs(urls));
    }
}
