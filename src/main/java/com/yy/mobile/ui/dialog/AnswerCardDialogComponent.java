/*
 * Shows a web page in a popup dialog whose web area has a fixed size. newInstance packs the url,
 * width and height into the arguments, and onCreateDialog reads them back into fields.
 * onCreateView then sizes the web container and hosts a child WebViewFragment in it. When that
 * fragment reports a finished page, the registered auto-dismiss listener, if any, is called.
 */
package com.yy.mobile.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;

public class AnswerCardDialogComponent extends BasePopupComponent {

    /**
     * Values go into the arguments bundle because the framework keeps fragment arguments when the
     * fragment is recreated, and onCreateDialog reads them back from there.
     */
    public static AnswerCardDialogComponent newInstance(String url, int width, int height){
        Bundle arg = new Bundle();
        AnswerCardDialogComponent fragment = new AnswerCardDialogComponent();
        arg.putString("url", url);
        arg.putInt("width",width);
        arg.putInt("height",height);
        fragment.setArguments(arg);
        return fragment;
    }

    private int width;
    private int height;
    private String url;
    private OnAutoDismissListener mOnAutoDismissListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        // The window takes the full width and the height of its content. The fixed size is applied
        // to the inner web container instead.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Each value is read only if its key is present. A missing key leaves the field at 0 or
        // null.
        Bundle arg= getArguments();
        if(arg!=null &&arg.containsKey("url")){
            url= arg.getString("url");
        }
        if(arg!=null &&arg.containsKey("width")){
            width= arg.getInt("width");
        }
        if(arg!=null &&arg.containsKey("height")){
            height= arg.getInt("height");
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.ac_web_popup_dialog, container, false);

        View webView =layout.findViewById(R.id.webview_layout);
        // For a dialog fragment, onCreateDialog runs before onCreateView, so width and height are
        // already set here. They go straight into LinearLayout.LayoutParams, so pixel sizes or the
        // MATCH_PARENT and WRAP_CONTENT constants apply.
        webView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        // The web fragment restored with this dialog's view is reused; only a missing one is created
        // and added. Either one gets the page-finish listener.
        WebViewFragment restored = (WebViewFragment) getChildFragmentManager().findFragmentById(R.id.webview_layout);
        final WebViewFragment webViewFragment = restored != null ? restored : WebViewFragment.newInstance(url,true);
        webViewFragment.setEnablePullRefresh(false) ;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // A detached fragment is attached again and a new one is added. A fragment that is already
        // added needs no transaction. commitAllowingStateLoss avoids the exception thrown when the
        // state has already been saved.
        if (webViewFragment.isDetached()) {
            ft.attach(webViewFragment);
            ft.commitAllowingStateLoss();
        } else if (!webViewFragment.isAdded()) {
            ft.add(R.id.webview_layout, webViewFragment);
            ft.commitAllowingStateLoss();
        }
        webViewFragment.setOnPageFinishListener(new WebViewFragment.OnPageFinishListener() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the callback runs here; the dialog does not dismiss itself, and the page
                // url is ignored.
                if (mOnAutoDismissListener != null) {
                    mOnAutoDismissListener.onAutoDismiss();
                }
            }
        });

        return layout;
    }

    public interface OnAutoDismissListener{
        void onAutoDismiss();
    }

    /**
     * The field is read only when a page finishes, so it can be set before or after the view is
     * created.
     */
    public void setOnAutoDismissListener(OnAutoDismissListener onAutoDismissListener){
        mOnAutoDismissListener = onAutoDismissListener;
    }
}
