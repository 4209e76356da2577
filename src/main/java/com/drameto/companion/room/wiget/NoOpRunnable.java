/*
 * A shared Runnable whose run does nothing, for places that require a task.
 */
package com.drameto.companion.room.wiget;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable instance = new NoOpRunnable();
    @Override
    public final void run() {
    }
}
