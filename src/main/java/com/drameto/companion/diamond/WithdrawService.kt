/*
 * Declares Retrofit GET endpoints for the withdraw list and for exchange user info, each returned
 * as an RxJava Single.
 */
package com.drameto.companion.diamond

import com.drameto.companion.diamond.bean.WithdrawListResult
import com.drameto.companion.diamond.bean.WithdrawUserInfoResult
import retrofit2.http.GET
import io.reactivex.Single

interface WithdrawService {
    @GET("/withdraw/findList")
    fun getWithdrawList(): Single<WithdrawListResult>

    @GET("/withdraw/exchange2")
    fun getExchangeUserInfo(): Single<WithdrawUserInfoResult>

}
