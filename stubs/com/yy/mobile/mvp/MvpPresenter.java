// Stand-in for the host's MVP library: the presenter of a view.
package com.yy.mobile.mvp;

public class MvpPresenter<V extends MvpView> {
}
