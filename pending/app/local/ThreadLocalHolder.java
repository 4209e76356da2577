package app.local;

// Hands each thread its own EventBus.ThreadState.
public final class ThreadLocalHolder
        extends ThreadLocal
{
    /**
     * Runs on a thread's first get(), and again after remove().
     */
    @Override
    public final Object initialValue()
    {
        return new EventBus.ThreadState();
    }
}
