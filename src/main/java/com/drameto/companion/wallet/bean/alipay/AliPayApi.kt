/*
 * Wraps the payment endpoints in a Retrofit interface and exposes them through one lazily created
 * shared instance. A caller applies for an order and hands the returned order data to a payment
 * SDK. It then queries the result with the order id and the payment channel.
 */
package com.drameto.companion.wallet.bean.alipay

import android.app.Activity
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.wallet.bean.WeChatAppParam
import helper.NetworkUtils
import model.BaseModel
import app.network.ApiFactory
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.schedulers.Schedulers

class AliPayApi : BaseModel() {
    /**
     * Both apply methods post form fields to the same path. The fields sent and the response body
     * type tell the two requests apart: a plain string for one, WeChatAppParam for the other.
     */
    interface AliPayService {
        @FormUrlEncoded
        @POST("/charge/pay/apply")
        fun applyAliPayOrder(
            @Field("chargeProdId") goodId: String?,
            @Field("payChannel") payChannel: String?,
            @Field("isValuePack") isValuePack: Boolean,
        ): Single<ServiceResult<String>>

        @FormUrlEncoded
        @POST("/charge/pay/apply")
        fun applyWeChatOrder(
            @Field("chargeProdId") goodId: String?,
            @Field("payChannel") payChannel: String?,
            @Field("clientIp") clientIp: String,
            @Field("openid") openid: String,
            @Field("isValuePack") isValuePack: Boolean,
        ): Single<ServiceResult<WeChatAppParam>>

        @GET("/charge/payResult")
        fun queryPayResult(
            @Query("orderId") orderId: String?, @Query("payChannel") payChannel: String?,
        ): Single<ServiceResult<String>>
    }

    /**
     * The holder class builds the instance on the first read of instance. JVM class initialization
     * keeps concurrent first reads from creating a second copy.
     */
    private object InstanceHolder {
        val instance: AliPayApi = AliPayApi()
    }

    companion object {
        val instance: AliPayApi get() = InstanceHolder.instance
    }

    /**
     * Built once per AliPayApi, so every caller of the shared instance reuses one service proxy
     * from ApiFactory.
     */
    val service: AliPayService =
        ApiFactory.create(AliPayService::class.java)


    fun applyPayOrder(
        goodId: String?,
        payChannel: String?,
    ): Single<ServiceResult<String>> {
        // This method always sends isValuePack as true, whatever the caller passes in.
        val upstream = service.applyAliPayOrder(goodId, payChannel = payChannel, isValuePack = true)
        // Subscription work is moved to the IO scheduler, and the result is wrapped in a non-null
        // check with the message "source is null". The thread that observes the result is left to
        // the caller.
        return androidx.activity.result.a_2.requireNonNull(upstream.subscribeOn(Schedulers.io()), "source is null")
    }

    fun applyPayOrderOrEmpty(
        orderId: String?, payChannel: String?,
    ): Single<ServiceResult<String>> {
        // Despite the method name, this queries the payment result for the given order id and
        // channel rather than applying for an order. Threading is set by the composed transformer.
        return service.queryPayResult(orderId, payChannel)
            .compose(androidx.appcompat.view.IoMainTransformer.create())
    }

    fun applyWeChatPay(
        activity: Activity?,
        goodId: String?,
        payChannel: String?,
    ): Single<ServiceResult<WeChatAppParam>> {
        // The client IP is read from the passed activity and sent with the order. No scheduler is
        // applied here, so the caller decides where the request runs.
        val clientIp = NetworkUtils.getClientIp(activity)
        return service.applyWeChatOrder(goodId, payChannel, clientIp, "openid", true)
    }
}
