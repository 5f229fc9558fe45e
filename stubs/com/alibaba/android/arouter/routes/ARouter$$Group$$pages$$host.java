// Stand-in for the host app's own generated route table: the pages of the host (and of its other plug-ins) that the plug-in opens, all held by the host's stand-in screen.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.host.HostPageActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$pages$$host implements IRouteGroup {
    private static final String[] PATHS = {"/BindPhone/Main", "/Profile/Main", "/PersonPage/Main", "/Im/MyChat",
            "/Im/MyMessage", "/Im/GreetingMsgSetting", "/Sign/Detail", "/LianMai/Failed", "/Moment/VideoPreview",
            "/Moment/CameraPreview", "/Moment/MeVideo", "/Moment/VideoPlay", "/ShortVideo/Display",
            "/PersonalCenter/BroadcastRemind"};

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        for (String path : PATHS) {
            atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, HostPageActivity.class, path.toLowerCase(),
                    path.substring(1, path.indexOf('/', 1)).toLowerCase(), null, -1, Integer.MIN_VALUE, "undefined"));
        }
    }

    /**
     * ARouter's IRouteGroup has only loadInto; getKeys exists just in this stub.
     */
    @Override
    public List getKeys() {
        return Arrays.asList(PATHS);
    }
}
