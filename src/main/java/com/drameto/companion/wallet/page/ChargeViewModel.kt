package com.drameto.companion.wallet.page

import androidx.lifecycle.ViewModel

/**
 * View model of the recharge screen.
 */
class ChargeViewModel : ViewModel()
