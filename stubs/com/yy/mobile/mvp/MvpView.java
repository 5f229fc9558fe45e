// Stand-in for the host's MVP library: the view side.
package com.yy.mobile.mvp;

public interface MvpView {
}
