// Stand-in for the host's sensitive-words core (the plug-in only starts it).
package com.yymobile.core.sensitivewords;

public interface ISensitiveWordsCore {
}
