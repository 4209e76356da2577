/*
 * Runnable shared through one static INSTANCE; run reads the click-time map from CommonUtilsKt.
 */
package com.drameto.common.utils;

import java.util.HashMap;

public final class CacheCleanTask implements Runnable{

    public final static CacheCleanTask INSTANCE = new CacheCleanTask();
    @Override
    public final void run() {
        HashMap<Integer, Long> map = CommonUtilsKt.clickTimes;

    }
}
