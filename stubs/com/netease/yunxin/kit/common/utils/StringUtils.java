// Stand-in for the NetEase IM UIKit's StringUtils.
package com.netease.yunxin.kit.common.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
