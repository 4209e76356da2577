package com.drameto.companion.diamond

import network.create

object WithdrawServiceHolder {
    @JvmField
    val api = create(WithdrawService::class.java)
}
