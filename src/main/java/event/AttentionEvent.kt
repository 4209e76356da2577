package event

/**
 * Posted on EventBus when the current user's follow relations change; the contacts screen recounts
 * its tabs: type 1 and 2 lower the friend and follow counts, 3 raises them.
 */
class AttentionEvent(val type: Int)
