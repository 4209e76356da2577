package event

/**
 * Posted on EventBus when the current user's follow relations change; the contacts screen recounts
 * its tabs.
 */
class AttentionEvent
