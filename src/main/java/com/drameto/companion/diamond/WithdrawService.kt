package com.drameto.companion.diamond

import com.drameto.companion.diamond.bean.WithdrawListResult
import com.drameto.companion.diamond.bean.WithdrawUserInfoResult
import retrofit2.http.GET
import io.reactivex.Single as ResultSingle

interface WithdrawService {
    @GET("/withdraw/findList")
    fun getWithdrawList(): ResultSingle<WithdrawListResult>

    @GET("/withdraw/exchange2")
    fun getExchangeUserInfo(): ResultSingle<WithdrawUserInfoResult>

}
