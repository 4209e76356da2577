package app.download

/**
 * Bytes written so far and the total, which is -1 when the length is unknown.
 */
class DownloadProgress(val current: Long, val total: Long)
