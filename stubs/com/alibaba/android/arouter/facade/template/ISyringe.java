// Stand-in for the host's ARouter fork: the generated $$ARouter$$Autowired class that fills a target's @Autowired fields.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
