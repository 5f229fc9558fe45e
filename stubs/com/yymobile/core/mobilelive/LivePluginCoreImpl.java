// Stand-in for the host's live plug-in core: the live plug-in's debug channel view is not rebuilt.
package com.yymobile.core.mobilelive;

import com.yy.mobile.util.log.MLog;

public class LivePluginCoreImpl implements ILivePluginCore {
    @Override
    public void addToStage() {
        MLog.info("LivePluginCore", "channel view added to stage");
    }

    @Override
    public void setFromFeedBack(boolean fromFeedBack) {
        MLog.info("LivePluginCore", "from feedback: " + fromFeedBack);
    }
}
