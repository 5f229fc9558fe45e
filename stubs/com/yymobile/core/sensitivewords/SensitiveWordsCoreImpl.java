// Stand-in for the host's sensitive-words core: nothing of it is called here.
package com.yymobile.core.sensitivewords;

public class SensitiveWordsCoreImpl implements ISensitiveWordsCore {
}
