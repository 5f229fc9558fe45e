// Stand-in for the host app's own generated root table: each group of its pages to the host's route table.
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$host implements IRouteRoot {
    @Override
    public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
        for (Object path : new ARouter$$Group$$pages$$host().getKeys()) {
            String group = ((String) path).substring(1, ((String) path).indexOf('/', 1));
            // ARouter maps a group to one class; this stub keeps a list.
            List<Class<? extends IRouteGroup>> groups = routes.computeIfAbsent(group, name -> new ArrayList<>());
            if (!groups.contains(ARouter$$Group$$pages$$host.class)) {
                groups.add(ARouter$$Group$$pages$$host.class);
            }
        }
    }
}
