/*
 * Full-screen video page: it reads a video URL and a source tag from the launching intent, then
 * hosts a VLCVideoSimpleFragment in video_view_container with the screen kept on. The source tag
 * sets the fragment's second newInstance argument. In onDestroy it also decides whether
 * joinChannel may rejoin the channel whose topSid and subSid are held in channleInfoMap. Intent
 * arguments under EXTRA_BUNDLE are merged into the fragment before it is added.
 */
package com.yy.mobile.ui.sharpgirls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelState;

import java.util.HashMap;
import java.util.Map;

public class SharpGirlDisplayActivity extends BaseActivity {

    private static final String TAG = "SharpGirlDisplayActivity";
    /**
     * Intent extra keys read in onCreate and addExtraBundle; callers must use these names for the
     * values to reach the page and its fragment.
     */
    public static final String ONLINE_VIDEO_URL = "ONLINE_VIDEO_URL";
    public static final String VIDEO_FROM = "VIDEO_FROM";
    public static final String EXTRA_BUNDLE = "EXTRA_BUNDLE";
    private String mVideoUrl = "";
    private String mFrom = "";
    private VLCVideoSimpleFragment mVideoFragment;
    /**
     * Holds channel ids under the keys "topSid" and "subSid"; joinChannel needs both and clears
     * the map after joining.
     */
    private Map<String, Long> channleInfoMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sharp_girl_display);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // getStringExtra returns null when the extra is missing, replacing the empty default,
        // which is why later checks on mFrom test for null.
        mVideoUrl = getIntent().getStringExtra(ONLINE_VIDEO_URL);

        //得到VIDEO_FROM
        mFrom = getIntent().getStringExtra(VIDEO_FROM);

        if (mVideoFragment == null) {
            // After recreation the FragmentManager restores the fragment under FRAGMENT_TAG, so
            // reusing it here avoids adding a second copy to the container.
            mVideoFragment = (VLCVideoSimpleFragment) this.getSupportFragmentManager()
                    .findFragmentByTag(VLCVideoSimpleFragment.FRAGMENT_TAG);
            if (null == mVideoFragment) {
                // Only the exact value "CHANNEL" passes true; null or any other source passes
                // false.
                if (mFrom!=null && mFrom.equals("CHANNEL")){
                    mVideoFragment = VLCVideoSimpleFragment.newInstance(mVideoUrl, true);
                }else {
                    mVideoFragment = VLCVideoSimpleFragment.newInstance(mVideoUrl, false);
                }
                // Runs before the transaction so the merged arguments are already set when the
                // fragment is attached.
                addExtraBundle(mVideoFragment);
                this.getSupportFragmentManager().beginTransaction()
                        .add(R.id.video_view_container, mVideoFragment, VLCVideoSimpleFragment.FRAGMENT_TAG)
                        .commitAllowingStateLoss();
            }
        }
    }

    private void leaveLiveChannel() {
        if (CoreManager.getChannelLinkCore().getChannelState() == ChannelState.In_Channel) {
            final ChannelInfo cInfo = CoreManager.getChannelLinkCore().getCurrentChannelInfo();
            if (cInfo != null&& channleInfoMap != null) {
                channleInfoMap.put("topSid", cInfo.topSid);
                channleInfoMap.put("subSid", cInfo.subSid);
            }
            CoreManager.getChannelLinkCore().leaveChannel();
        }
    }

    private void joinChannel() {
        if (CoreManager.getChannelLinkCore().getChannelState() == ChannelState.No_Channel
                && channleInfoMap != null && !channleInfoMap.isEmpty()
                && channleInfoMap.containsKey("topSid") && channleInfoMap.containsKey("subSid")) {
            final HashMap<String, String> extendInfo = CoreManager.getChannelLinkCore()
                    .getExtendInfo();
            Long subSid = channleInfoMap.get("subSid");
            Long topSid = channleInfoMap.get("topSid");
            extendInfo.put("channel_from", "90003");
            CoreManager.getChannelLinkCore().joinChannel(topSid, subSid,
                    CoreManager.getChannelLinkCore().getTemplateId(), extendInfo);
            // Clearing makes a repeated call do nothing until both ids are stored again.
            channleInfoMap.clear();
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes to the video first, which leaves full screen before it closes the page.
        if (mVideoFragment != null) {
            mVideoFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            //如果是从频道进来的，就不进行自动加入了频道，否则还要加入原频道
            if (mFrom!=null && !mFrom.equals("CHANNEL")){
                joinChannel();
            }
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
        super.onDestroy();
    }

    private void addExtraBundle(Fragment fragment) {
        Bundle intentBundle = this.getIntent().getBundleExtra(EXTRA_BUNDLE);
        if (intentBundle != null && fragment != null) {
            Bundle fragBundle = fragment.getArguments();
            if (fragBundle == null) {
                fragBundle = new Bundle();
                fragment.setArguments(fragBundle);
            }
            // putAll overwrites keys with the same name, so if the arguments and EXTRA_BUNDLE both
            // hold a key "a", the intent's value is what the fragment sees.
            fragBundle.putAll(intentBundle);
        }
    }

}
