/*
 * Status pages are built from arguments. withArgs stores a layout id, a text resource id and a
 * text in the fragment's Bundle, and onCreateView reads them back, so the choice survives the
 * fragment being rebuilt from its arguments. Subclasses only override defaultText and
 * showProgress, which onCreateView consults for the built-in layout. The click listener is a plain
 * field, not an argument, so it has to be set again on a recreated fragment.
 */
package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseFragment;

/**
 * The status page "loading", and the base of the other status pages, which change its text and
 * hide its spinner. A layout id above 0 replaces the whole page; a text id above 0 (a string
 * resource) or a text replaces the default text. A tap calls the listener.
 */
public class LoadingFragment extends BaseFragment implements IStatusFragment {
    private static final String KEY_LAYOUT = "status_layout_id";
    private static final String KEY_TEXT_ID = "status_text_id";
    private static final String KEY_TEXT = "status_text";

    private View.OnClickListener mListener;

    /**
     * The second argument is stored as the text resource id; for example newInstance(0,
     * someStringId) shows the built-in layout with that string.
     */
    public static LoadingFragment newInstance(int layoutId, int fragmentLayoutId) {
        return withArgs(new LoadingFragment(), layoutId, fragmentLayoutId, null);
    }

    /**
     * The null text that most factories pass makes onCreateView fall back to defaultText, because
     * Bundle.getString returns the default for a null value.
     */
    static <T extends LoadingFragment> T withArgs(T fragment, int layoutId, int textId, String text) {
        Bundle args = new Bundle();
        args.putInt(KEY_LAYOUT, layoutId);
        args.putInt(KEY_TEXT_ID, textId);
        args.putString(KEY_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    protected String defaultText() {
        return "加载中...";
    }

    protected boolean showProgress() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment made without arguments reads as an empty Bundle, so both ids are 0 and the
        // built-in layout with defaultText is used.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int layoutId = args.getInt(KEY_LAYOUT);
        // A custom layout skips the spinner and text setup below and only gets the click handler.
        View view = inflater.inflate(layoutId > 0 ? layoutId : R.layout.loading_fragment, container, false);
        if (layoutId <= 0) {
            view.findViewById(R.id.loading_fragment_progress).setVisibility(showProgress() ? View.VISIBLE : View.GONE);
            int textId = args.getInt(KEY_TEXT_ID);
            ((TextView) view.findViewById(R.id.loading_fragment_text))
                    .setText(textId > 0 ? getString(textId) : args.getString(KEY_TEXT, defaultText()));
        }
        // The listener is read at click time, so it may be set after the view exists; while it is
        // null a tap does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(v);
                }
            }
        });
        return view;
    }
}
