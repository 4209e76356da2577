/*
 * Carries a new diamond count, as text, to EventBus subscribers that display it.
 */
package com.drameto.companion.diamond

class DiamondNumEvent(var diamondNum: String)
