// Stand-in for the host's JS annotation library: marks the plug-in class whose package holds its JS binders.
package com.duowan.mobile.jsannotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface PluginInit {
}
