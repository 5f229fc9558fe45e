// Stand-in for the host's ARouter fork: a generated table of group names to their group tables (several modules may share a group).
package com.alibaba.android.arouter.facade.template;

import java.util.List;
import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes);
}
