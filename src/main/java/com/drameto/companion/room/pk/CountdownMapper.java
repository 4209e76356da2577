/*
 * RxJava mapper that turns a boxed long from the stream into baseTime minus that value scaled to
 * milliseconds. Mode 0 scales by 1000, so baseTime 10000 and input 3 give 7000; any other mode
 * scales by 2000, giving 4000.
 */
package com.drameto.companion.room.pk;

import io.reactivex.functions.Function;

public final class CountdownMapper implements Function<Object, Object> {

    public final long baseTime; // 基准时间戳（毫秒）
    public final int mode;

    public CountdownMapper(long baseTime,int mode) {
        this.mode=mode;
        this.baseTime = baseTime;
    }

    @Override
    public Object apply(Object o) {
        if(this.mode==0){
            long giftExpiresSecond = (long) o;
            long diffMillis = baseTime - giftExpiresSecond * 1000;
            Object duration = Long.valueOf(diffMillis);

            return duration;
        }
        else{
            long remainingSeconds = (long) o;
            long safeTime = baseTime - remainingSeconds * 2000;
            Object duration = Long.valueOf(safeTime);
            return duration;
        }
    }
}
