// Stand-in for the host's live plug-in core.
package com.yymobile.core.mobilelive;

public interface ILivePluginCore {
    void addToStage();

    void setFromFeedBack(boolean fromFeedBack);
}
