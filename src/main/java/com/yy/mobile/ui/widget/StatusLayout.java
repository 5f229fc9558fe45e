package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;

/**
 * Holds a list's "loading more" view (id loading_more) and swaps it for an error page whose tap
 * loads again.
 */
public class StatusLayout extends FrameLayout {

    private View mErrorPage;

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoadMore() {
        removeErrorPage();
        // The layout must hold a child with id loading_more, or this call throws
        // NullPointerException.
        findViewById(R.id.loading_more).setVisibility(VISIBLE);
    }

    /**
     * layoutId 0 shows the default page; a tap on the page shows "loading more" again and calls
     * the listener.
     */
    public void showErrorPage(int layoutId, final OnClickListener listener) {
        // Removing the old page first keeps at most one error page attached.
        removeErrorPage();
        findViewById(R.id.loading_more).setVisibility(GONE);
        // A layoutId of zero or less uses the default loading page, with its progress hidden and
        // its text changed to a retry message.
        if (layoutId > 0) {
            mErrorPage = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        } else {
            mErrorPage = LayoutInflater.from(getContext()).inflate(R.layout.loading_fragment, this, false);
            mErrorPage.findViewById(R.id.loading_fragment_progress).setVisibility(GONE);
            ((TextView) mErrorPage.findViewById(R.id.loading_fragment_text)).setText("加载失败，点击重试");
        }
        mErrorPage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Loading more" is shown before the listener runs, so the reload starts with the
                // error page already removed.
                showLoadMore();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        addView(mErrorPage);
    }

    private void removeErrorPage() {
        if (mErrorPage != null) {
            removeView(mErrorPage);
            mErrorPage = null;
        }
    }
}
