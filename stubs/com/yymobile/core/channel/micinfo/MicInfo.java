// Stand-in for the host's mic entry: the name of who is on it.
package com.yymobile.core.channel.micinfo;

public class MicInfo {
    public String name = "";
}
