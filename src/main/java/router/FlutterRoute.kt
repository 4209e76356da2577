/*
 * url and params are copied from the builder once, and every route gets a fresh random UUID, even
 * when two come from one builder.
 */
package router

import java.util.UUID

/**
 * A Flutter page to open: its url, its parameters and an id of its own.
 */
class FlutterRoute(builder: Builder) {

    val url: String? = builder.url
    val params: Map<*, *>? = builder.params
    val uniqueId: String = UUID.randomUUID().toString()

    class Builder {
        var url: String? = null
        var params: Map<*, *>? = null
    }
}
