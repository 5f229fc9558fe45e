/*
 * Declares six callbacks, each taking the TextView concerned, for an implementer to handle one
 * action per method.
 */
package com.yy.mobile.ui.utils;

import android.widget.TextView;

public interface IEditorControllable{
    public abstract void previous(TextView v);
    public abstract void next(TextView v);
    public abstract void done(TextView v);
    public abstract void send(TextView v);
    public abstract void search(TextView v);
    public abstract void go(TextView v);
}
