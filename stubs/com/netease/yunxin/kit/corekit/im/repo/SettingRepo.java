// Stand-in for the NetEase IM UIKit's SettingRepo: the kit's user settings, kept in memory.
package com.netease.yunxin.kit.corekit.im.repo;

public class SettingRepo {
    private static boolean handsetMode;

    public static boolean getHandsetMode() {
        return handsetMode;
    }
}
