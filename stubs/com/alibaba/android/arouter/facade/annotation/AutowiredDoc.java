// Stand-in for the host's ARouter fork: documents an @Autowired parameter.
package com.alibaba.android.arouter.facade.annotation;

public @interface AutowiredDoc {
    String desc();

    String eg();

    String minVer();
}
