// Stand-in for the host's HTTP library: the cache policy that keeps no answer.
package com.yy.mobile.http;

public class NoCache {
}
