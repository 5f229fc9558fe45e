// Stand-in for the host's download description.
package com.yymobile.core.download;

public class DownLoadFileInfo {
    public String fileName;
    public String fileDescription;
}
