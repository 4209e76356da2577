/*
 * Short names for the withdraw list and withdraw info result types.
 */
package com.drameto.companion.diamond.bean

import com.drameto.companion.network.ServiceResult

typealias WithdrawListResult = ServiceResult<MutableList<WithdrwaListInfo>>

typealias WithdrawUserInfoResult = ServiceResult<WithdrawInfo>
