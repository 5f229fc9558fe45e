// Stand-in for the host's rich-text library: emoticons are codes in square brackets, such as [smile].
package com.yy.mobile.richtext;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmoticonFilter {
    private static final Pattern EMOTICON = Pattern.compile("\\[[^\\[\\]\\s]{1,8}\\]");

    public static boolean isContainSmile(String text, Context context) {
        return text != null && EMOTICON.matcher(text).find();
    }

    /**
     * Keeps the first maxEmoticons emoticons and drops the others, then cuts the text to maxLength
     * units (an emoticon is one unit and is never split), adding "..." when it cuts.
     */
    public static String replaceEmoticonWithLimited2(String text, int maxLength, int maxEmoticons) {
        StringBuilder out = new StringBuilder();
        Matcher m = EMOTICON.matcher(text);
        int pos = 0;
        int units = 0;
        int emoticons = 0;
        while (pos < text.length()) {
            boolean atEmoticon = m.find(pos) && m.start() == pos;
            String piece = atEmoticon ? m.group() : text.substring(pos, pos + 1);
            pos += piece.length();
            if (atEmoticon && ++emoticons > maxEmoticons) {
                continue;
            }
            if (units++ == maxLength) {
                return out.append("...").toString();
            }
            out.append(piece);
        }
        return out.toString();
    }
}
