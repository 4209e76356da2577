package com.drameto.companion.room.pk;

import functions.ValueMapper;
import time.DurationUtils;

/**
 * @ClassName: RemainingMillisMapper
 */
public final class RemainingMillisMapper implements ValueMapper {

    public final long baseTime; // 基准时间戳（毫秒）

    public RemainingMillisMapper(long baseTime) {
        this.baseTime = baseTime;
    }

    @Override
    public Object apply(Object o) {
        // The input is in seconds and must be a boxed Long. Example: baseTime 9000 and input 3
        // give 6000 ms.
        long remainingSeconds = (long) o;
        long safeTime = baseTime - (remainingSeconds * 1000);
        Object duration = DurationUtils.fromMillis(safeTime);
        return duration;
    }
}
