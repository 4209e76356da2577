/*
 * RxJava mapper that returns baseTime minus the incoming boxed long times 1000, so baseTime 60000
 * and input 20 give 40000; an input that is not a Long fails the cast.
 */
package com.drameto.companion.room.pk;

import io.reactivex.functions.Function;

/**
 * @ClassName: RemainingMillisMapper
 */
public final class RemainingMillisMapper implements Function<Object, Object> {

    public final long baseTime; // 基准时间戳（毫秒）

    public RemainingMillisMapper(long baseTime) {
        this.baseTime = baseTime;
    }

    @Override
    public Object apply(Object o) {
        long remainingSeconds = (long) o;
        long safeTime = baseTime - (remainingSeconds * 1000);
        Object duration = Long.valueOf(safeTime);
        return duration;
    }
}
