// Stand-in for the host's network state core (only its states are used here).
package com.yymobile.core.utils;

public interface IConnectivityCore {
    enum ConnectivityState { NetworkUnavailable, ConnectedViaWifi, ConnectedViaMobile }
}
