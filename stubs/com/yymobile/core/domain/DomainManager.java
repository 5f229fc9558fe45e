// Stand-in for the host's domain table: every domain is the host and port of the "yy.server" setting.
package com.yymobile.core.domain;

import java.net.URI;

public class DomainManager {
    public static String getIsodaInforeceiverYyCom() {
        return URI.create(System.getProperty("yy.server", "http://127.0.0.1:8880")).getAuthority();
    }
}
