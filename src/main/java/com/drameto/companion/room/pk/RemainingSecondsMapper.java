/*
 * RxJava mapper that returns baseTime minus the incoming boxed long scaled from seconds to
 * milliseconds; for baseTime 90000 and input 15, the result is 75000.
 */
package com.drameto.companion.room.pk;

import io.reactivex.functions.Function;

/**
 * @ClassName: RemainingSecondsMapper
 */
public final class RemainingSecondsMapper implements Function<Object, Object> {

    public final long baseTime; // 基准时间戳（毫秒）

    public RemainingSecondsMapper(long baseTime) {
        this.baseTime = baseTime;
    }

    @Override
    public Object apply(Object o) {
        long messageTime = (long) o;
        long diffMillis = baseTime - messageTime * 1000;
        Object duration = Long.valueOf(diffMillis);
        return duration;
    }
}
