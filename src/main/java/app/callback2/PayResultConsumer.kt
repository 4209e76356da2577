/*
 * Consumer of the server's WeChat order. On failure it closes the activity and shows the error
 * message. On success it builds a PayReq from the order's fields and sends it through an api
 * created for the order's app id.
 */
package app.callback2

import com.drameto.companion.network.ServiceResult
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.wallet.bean.WeChatAppParam
import com.drameto.companion.wallet.page.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.functions.Consumer

/**
 * Kind 4: the WeChat order of WXPayEntryActivity. Sets the activity's api for the order's app id
 * and sends the pay request built from the order's parameters; a failed order finishes the
 * activity with the server's message.
 */
class PayResultConsumer(val activity: WXPayEntryActivity, handler: Any, kind: Int) :
    Consumer<ServiceResult<WeChatAppParam>> {

    override fun accept(result: ServiceResult<WeChatAppParam>) {
        val param = result.data
        // A failure, or a success without order data, closes the activity before the message is
        // toasted, and no request is sent.
        if (!result.isSuccess || param == null) {
            activity.finish()
            ToastUtils2.showToastSafe(result.message)
            return
        }
        // The api is created and registered with the app id from this order, then kept on the
        // activity.
        val api = WXAPIFactory.createWXAPI(activity, param.appid)
        api.registerApp(param.appid)
        activity.api = api
        val req = PayReq()
        req.appId = param.appid
        req.partnerId = param.partnerid
        req.prepayId = param.prepayid
        req.packageValue = param.packageValue
        req.nonceStr = param.noncestr
        req.timeStamp = param.timestamp
        req.sign = param.sign
        // Every PayReq field is copied as received from the server; the client computes nothing,
        // the sign included.
        api.sendReq(req)
    }
}
