/*
 * Status fragment that shows a network error view whose whole surface is clickable. A click while
 * the network is not strictly available shows a throttled toast. Once the network is back, the
 * click goes to the listener passed to setListener, if any.
 */
package com.yy.mobile.ui.webviewutil.statusfragment;

import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.common.IStatusFragment;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.NetworkUtils;
import com.yymobilecore.R;

public class NetworkErrorFragment extends Fragment implements IStatusFragment {

    private static final long TWO_SECOND = 2000;

    private long now;
    private long clickTime;

    public static NetworkErrorFragment newInstance() {
        NetworkErrorFragment fragment = new NetworkErrorFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Resetting clickTime means the first click on a newly created view always shows the
        // toast, since now minus 0 is more than two seconds.
        clickTime = 0;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_network_error, container, false);
        view.setOnClickListener(mSelfListener);
        return view;
    }

    private View.OnClickListener mSelfListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
           if(!NetworkUtils.isNetworkStrictlyAvailable(NetworkErrorFragment.this.getActivity())) {
               now = System.currentTimeMillis();
               // throttle the toast to at most once every two seconds
               if (now - clickTime > TWO_SECOND) {
                   checkNetToast();
                   clickTime = now;
               }
               return;
           } else {
              // With no listener set, a click made while the network works does nothing.
              if(mLoadListener != null) {
                  mLoadListener.onClick(v);
              }
           }
        }
    };

    protected View.OnClickListener mLoadListener;

    public void setListener(View.OnClickListener listener) {
        mLoadListener = listener;
    }

    public void checkNetToast() {
        // Uses the application context rather than the fragment's activity.
        Toast.makeText(BasicConfig.getInstance().getAppContext(), "网络不可用", 0).show();
    }
}
