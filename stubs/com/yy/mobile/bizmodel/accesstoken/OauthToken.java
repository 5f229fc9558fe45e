// Stand-in for the host's OAuth token of the union sign-in.
package com.yy.mobile.bizmodel.accesstoken;

public class OauthToken {
    private final String accessToken;

    public OauthToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
