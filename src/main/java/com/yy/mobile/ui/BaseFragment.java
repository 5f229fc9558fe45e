package com.yy.mobile.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.NetworkUtils;

/**
 * Base of the plug-in's fragments: fills the @Autowired fields from the arguments, as BaseActivity
 * does from the intent.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate, so @Autowired fields are filled from onCreate on,
        // but not in the constructor or onAttach.
        ARouter.getInstance().inject(this);
    }

    /**
     * The activity the fragment is attached to, null before attach and after detach.
     */
    public Context getContext() {
        // This overrides Fragment.getContext with the hosting activity.
        return getActivity();
    }

    /**
     * Shows the "no network" toast when offline; returns whether the network is available.
     */
    public boolean checkNetToast() {
        // The toast shows only when the check fails; nothing is shown when online.
        boolean available = NetworkUtils.isNetworkStrictlyAvailable(getActivity());
        if (!available) {
            SingleToastUtil.showToast(getActivity(), R.string.str_network_not_capable);
        }
        return available;
    }
}
