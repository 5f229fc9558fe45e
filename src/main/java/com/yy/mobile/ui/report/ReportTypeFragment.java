/*
 * Shows the report types in a ListView and passes the chosen type on to the report pager through
 * its ReportViewPageChangedListener. onCreateView builds the adapter and sends the report-list
 * config request. updateReportTypeList arrives through the generated event binder, which is bound
 * in onViewCreated and unbound in onDestroyView, and merges the received type map into the
 * adapter. Row order follows the map's insertion order, and tapping a row reports REPORT_PAGE_2
 * with that row's type key.
 */
package com.yy.mobile.ui.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.main.events.IReportClient_updateReportTypeList_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.report.listener.ReportViewPageChangedListener;
import com.yy.mobile.util.FP;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.report.config.IReportListConfigCore;

import java.util.LinkedHashMap;

/**
 * <p>举报类型</p>
 */
public class ReportTypeFragment extends ReportPagerFragment {

    private View mRootView;
    private ListView lvReportTypes;
    private ReportTypeAdapter rtAdapter;
    /**
     * Receives the page change when a row is tapped; while it is null, taps do nothing.
     */
    private ReportViewPageChangedListener mListener;
    /**
     * Created on the first onViewCreated and reused on later ones, so a recreated view binds
     * through the same binder.
     */
    private EventBinder mReportTypeFragmentSniperEventBinder;

    /**
     * The arguments Bundle is empty; the fragment takes no parameters.
     */
    public static ReportTypeFragment newInstance() {
        ReportTypeFragment fragment = new ReportTypeFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    //这个事件用于举报列表更新
    @BusEvent(sync = true)
    public void updateReportTypeList(IReportClient_updateReportTypeList_EventArgs busEventArgs) {
        // The map's keys are the type keys later reported on click, and its values are the row
        // labels.
        LinkedHashMap<Integer, String> data = busEventArgs.getTypes();
        // If the event comes before onCreateView has built the adapter, its data is dropped.
        if (rtAdapter != null) {
            // setDatas merges rather than replaces, so a second event adds new keys after the
            // existing rows and overwrites the labels of keys already present.
            rtAdapter.setDatas(data);
            // The bottom divider is only ever made visible here, never hidden again, and only once
            // some non-empty data has arrived.
            if (!FP.empty(data) && mRootView != null) {
                mRootView.findViewById(R.id.line_im_type_bottom).setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void setReportViewPageChangedListener(ReportViewPageChangedListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_report_type, container, false);
        lvReportTypes = (ListView) mRootView.findViewById(R.id.lv_im_report_types);
        // A new adapter per onCreateView starts empty, so a recreated view shows no types until
        // another update event arrives.
        rtAdapter = new ReportTypeAdapter();
        lvReportTypes.setAdapter(rtAdapter);
        // The argument false is passed to the config core unchanged; its meaning is defined there.
        ICoreManagerBase.getCore(IReportListConfigCore.class).getReportListConfig(false);//请求举报列表的配置
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The config core's onDestory runs when the fragment is destroyed, not when its view is,
        // so it is paired with the fragment lifetime.
        ICoreManagerBase.getCore(IReportListConfigCore.class).onDestory();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mReportTypeFragmentSniperEventBinder == null) {
            mReportTypeFragmentSniperEventBinder = new ReportTypeFragment$$EventBinder();
        }
        // Binding comes before super.onViewCreated and is paired with the unbind in onDestroyView,
        // so updates are delivered only while this view exists.
        mReportTypeFragmentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mReportTypeFragmentSniperEventBinder != null) {
            mReportTypeFragmentSniperEventBinder.unBindEvent();
        }
    }

    /**
     * Rows are backed by a LinkedHashMap so that position maps to key by insertion order.
     */
    protected class ReportTypeAdapter extends BaseAdapter {
        protected LinkedHashMap<Integer, String> typeArray = new LinkedHashMap();

        /**
         * Uses putAll, so entries from earlier calls are kept.
         */
        public void setDatas(LinkedHashMap<Integer, String> data) {
            typeArray.putAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return typeArray.size();
        }

        @Override
        public String getItem(int position) {
            // Goes from position to key and then to label, so each lookup walks the keys.
            return typeArray.get(findKey(position));
        }

        /**
         * Walks the keys in insertion order until the count matches. For keys {3, 7, 9}, position
         * 1 returns 7 after two steps. A position past the end returns null.
         */
        private Integer findKey(int position) {
            int index = 0;
            for (Integer i : typeArray.keySet()) {
                if (index++ == position) {
                    return i;
                }
            }
            return null;
        }


        @Override
        public long getItemId(int position) {
            // The id is the row position, not the type key; the click handler looks the key up
            // separately.
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHodler mHodler = null;
            if (null == convertView) {
                mHodler = new ViewHodler();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_report_type, parent, false);
                mHodler.tvType = (TextView) convertView.findViewById(R.id.tv_im_report_type);
                mHodler.ivArr = (ImageView) convertView.findViewById(R.id.iv_im_report_type_arr);
                mHodler.vline = convertView.findViewById(R.id.iv_im_report_type_line);
                convertView.setTag(mHodler);
                // The listener is attached only when the row is first inflated; it reads the
                // position that the row shows now from its holder, as rows are recycled.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // The type key, not the row position, is sent with REPORT_PAGE_2. For
                            // keys {3, 7, 9}, tapping the second row reports 7.
                            mListener.onReportViewPageChanged(ReportViewPageChangedListener.REPORT_PAGE_2, findKey(((ViewHodler) v.getTag()).position));
                        }
                    }
                });
            } else {
                mHodler = (ViewHodler) convertView.getTag();
            }

            // Set on every bind, so the click listener added at inflation reads the position this
            // recycled row shows now.
            mHodler.position = position;
            mHodler.tvType.setText(getItem(position));
            // For 3 rows, position 2 gives 2 + 1 >= 3, so the divider is hidden; positions 0 and 1
            // keep it visible. Setting both branches is needed because recycled rows keep their
            // old visibility.
            if(position + 1 >= getCount()) {// 最后一条选项下没有分隔线
                mHodler.vline.setVisibility(View.GONE);
            }else {
                mHodler.vline.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Caches a row's child views and current position in the row's tag.
     */
    static class ViewHodler {
        TextView tvType;
        ImageView ivArr;
        View vline;
        int position;
    }


}
