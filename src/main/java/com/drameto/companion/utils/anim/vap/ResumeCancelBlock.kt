/*
 * Cancel handle that sets a download's shared flag to true.
 */
package com.drameto.companion.utils.anim.vap

import kotlin.jvm.internal.Ref

class ResumeCancelBlock(private val cancelled: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        cancelled.element = true
    }
}
