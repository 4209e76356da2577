/*
 * A mutable bean for one package; isSelected starts false and numbers start at zero.
 */
package com.drameto.companion.diamond.bean

/**
 * One withdraw package of /withdraw/findList.
 */
class WithdrwaListInfo {
    var cashProdId: Long = 0
    var diamondNum: Double = 0.0
    var isSelected: Boolean = false
}
