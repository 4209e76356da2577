/*
 * Wraps a single nullable, mutable GiftInfo reference, exposed to Java as a plain field.
 */
package app.model.gift

import com.drameto.companion.gift.bean.GiftInfo

class GiftHolder(@JvmField var gift: GiftInfo?)
