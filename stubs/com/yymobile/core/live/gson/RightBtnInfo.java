// Stand-in for the host's title-bar right button description (a JSON bean).
package com.yymobile.core.live.gson;

public class RightBtnInfo {
    public static final String STYLE_TASK_DEFAULT = "default";
    public boolean hidden;
    public String title;
    public boolean enable;
    public String img;
    public String style;
}
