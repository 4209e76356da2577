package com.drameto.companion.gift

/**
 * Posted on the EventBus each time a gift message from the room has been handled.
 */
class GiftMessageEvent
