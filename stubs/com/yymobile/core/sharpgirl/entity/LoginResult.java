// Stand-in for the host's sign-in answer to a web page: 1 success, 2 failure, 3 cancelled.
package com.yymobile.core.sharpgirl.entity;

public class LoginResult {
    public int result;
}
