/*
 * A stateless singleton () -> Unit whose invoke does nothing.
 */
package com.drameto.common.widget.dialog

object ShowCommonTipsDialogLambda1 : () -> Unit {
    override fun invoke() {
    }
}
