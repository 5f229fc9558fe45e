// Stand-in for the host's ARouter fork: marks the field that receives the plug-in's route initializer.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface PluginInitalizer {
}
