/*
 * Holds one shared WithdrawService proxy, created through ApiFactory when the object is first
 * accessed.
 */
package com.drameto.companion.diamond

import app.network.ApiFactory.Companion.create

object WithdrawServiceHolder {
    @JvmField
    val api = create(WithdrawService::class.java)
}
