/*
 * Keeps every setting in fields and pushes them to the views through apply(), which does nothing
 * until onCreateView has found the views. Callers may therefore configure the bar before or after
 * it is shown. The button clicks read the listener fields at click time, so setBackListener and
 * setMoreListener work without apply(). onDestroyView drops the title and container references,
 * and apply() goes back to doing nothing until a new view is made.
 */
package com.yy.mobile.ui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewTitleFragmentInterface;

/**
 * The title bar of a web page: back button, close button and "more" button (hidden until asked
 * for), title, and a right-side container. Settings made before the view exists are applied when
 * it is made.
 */
public class CommonTitleFragment extends BaseLinkFragment implements IWebViewTitleFragmentInterface {

    private String mTitle = "";
    private View.OnClickListener mBackListener;
    private boolean mBackEnabled = true;
    /**
     * A View visibility constant (VISIBLE, INVISIBLE or GONE) for the back button; the close and
     * more fields below work the same way.
     */
    private int mBackVisibility = View.VISIBLE;
    private int mCloseVisibility = View.GONE;
    private int mMoreVisibility = View.GONE;
    private View.OnClickListener mMoreListener;
    /**
     * Null leaves the layout's own colour. Once a colour is set it stays until another one is set,
     * since nothing sets these back to null.
     */
    private Integer mBarColor;
    private Integer mTitleColor;

    /**
     * These are set in onCreateView. apply() takes a non-null mTitleView as the sign that all of
     * them exist.
     */
    private View mBackBtn;
    private View mCloseBtn;
    private View mMoreBtn;
    private View mBar;
    private TextView mTitleView;
    private ViewGroup mRightContainer;

    public static CommonTitleFragment getInstance() {
        return new CommonTitleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_title_fragment, container, false);
        mBackBtn = view.findViewById(R.id.common_title_back);
        mCloseBtn = view.findViewById(R.id.common_title_close);
        mTitleView = (TextView) view.findViewById(R.id.common_title_text);
        mRightContainer = (ViewGroup) view.findViewById(R.id.common_title_right);
        mMoreBtn = view.findViewById(R.id.common_title_more);
        // The inflated root is the bar itself, so the bar colour paints the whole fragment view.
        mBar = view;
        // The tap goes through this wrapper, so a more-listener set after the view exists still
        // works; with no listener the tap does nothing.
        mMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMoreListener != null) {
                    mMoreListener.onClick(v);
                }
            }
        });
        // Without a listener the back button acts as the system back key.
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackListener != null) {
                    mBackListener.onClick(v);
                } else if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        // Close finishes the host activity directly, without the back listener or back-key
        // handling.
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // Applies the settings made before the view existed.
        apply();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With mTitleView null, apply() does nothing until the next onCreateView, while the
        // setters keep recording into the fields.
        mTitleView = null;
        mRightContainer = null;
    }

    private void apply() {
        // Only mTitleView is checked because onCreateView sets it together with the buttons and
        // the bar.
        if (mTitleView == null) {
            return;
        }
        // All settings are written on each call, so any one setter re-applies all of them.
        mTitleView.setText(mTitle);
        mBackBtn.setEnabled(mBackEnabled);
        mBackBtn.setVisibility(mBackVisibility);
        mCloseBtn.setVisibility(mCloseVisibility);
        mMoreBtn.setVisibility(mMoreVisibility);
        if (mBarColor != null) {
            mBar.setBackgroundColor(mBarColor);
        }
        if (mTitleColor != null) {
            mTitleView.setTextColor(mTitleColor);
        }
    }

    public void setTitleText(String title) {
        mTitle = title;
        apply();
    }

    /**
     * Read at click time, so no apply() is needed; passing null brings back the back-key
     * behaviour.
     */
    public void setBackListener(View.OnClickListener listener) {
        mBackListener = listener;
    }

    public void setBackBtnEnableState(boolean enable) {
        mBackEnabled = enable;
        apply();
    }

    public void setBackBtnState(int visibility) {
        mBackVisibility = visibility;
        apply();
    }

    public void setCloseBtnState(int visibility) {
        mCloseVisibility = visibility;
        apply();
    }

    public void setMoreListener(View.OnClickListener listener) {
        mMoreListener = listener;
    }

    public void setMoreBtnState(int visibility) {
        mMoreVisibility = visibility;
        apply();
    }

    /**
     * Boxing into mBarColor makes apply() paint the bar from now on; for example 0xFFFFFFFF gives
     * a white bar.
     */
    public void setBarColor(int color) {
        mBarColor = color;
        apply();
    }

    public void setTitleColor(int color) {
        mTitleColor = color;
        apply();
    }

    /**
     * Where the page's right-side buttons go; null while the view does not exist.
     */
    public ViewGroup getRightContainer() {
        return mRightContainer;
    }
}
