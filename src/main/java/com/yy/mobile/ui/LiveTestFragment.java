package com.yy.mobile.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The live test page (route /test/live): shows the arguments the route handed it, to check a
 * routed fragment and its extras.
 */
public class LiveTestFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setGravity(Gravity.CENTER);
        StringBuilder text = new StringBuilder("Live test");
        Bundle args = getArguments();
        // A fragment opened without arguments shows only the heading.
        if (args != null) {
            for (String key : args.keySet()) {
                // Each argument gets one line; for example, key "id" holding 5 reads "id = 5".
                text.append('\n').append(key).append(" = ").append(args.get(key));
            }
        }
        view.setText(text);
        return view;
    }
}
