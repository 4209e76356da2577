/*
 * Shared thread factory that names each thread with a number taken from VapParser.decodeCounter
 * and incremented atomically, so concurrent calls get distinct names.
 */
package com.drameto.companion.utils.anim.vap;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class VapThreadFactory implements ThreadFactory {
    public static final VapThreadFactory INSTANCE = new VapThreadFactory();

    @Override
    public Thread newThread(Runnable r) {
        AtomicInteger counter = VapParser.decodeCounter;
        return new Thread(r, "VapParser-Thread-" + VapParser.decodeCounter.getAndIncrement());
    }
}
