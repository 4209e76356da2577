package callback

/** Receives a value, e.g. a loaded bitmap or a file to work on. */
typealias BitmapConsumer<T> = (T) -> Unit
