package com.yy.mobile.plugin.pluginunionmain;

import com.yy.mobile.js.JsBinder;

import java.util.ArrayList;

/**
 * The JS binders of this module, one per JS module name; JsBinders.initPlugin reads this list.
 */
public class JsBinders$$Index extends ArrayList<Class<? extends JsBinder>> {

    /**
     * Each class added here is one entry in the list. ArrayList keeps duplicates, so adding a
     * binder class twice would list it twice.
     */
    public JsBinders$$Index() {
        add(data$$Binder.class);
        add(ui$$Binder.class);
        add(device$$Binder.class);
    }
}
