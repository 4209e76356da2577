package app.callback2

/**
 * A forward of one chat page's message: the page ([subject]), the session ids ([target]) and the
 * session type ([extra]).
 */
class MultiTaskCallback(val subject: Any?, val target: Any?, val extra: Any?)
