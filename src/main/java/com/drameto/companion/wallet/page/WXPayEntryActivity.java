/*
 * Starts a WeChat pay for the product and channel passed in the Intent, then closes itself once a
 * pay response or a later resume arrives. onCreate reads the extras and subscribes to the stream
 * from AliPayApi's applyWeChatPay, handing emissions to PayResultConsumer and errors to
 * CallbackRouter. When the WeChat SDK redelivers an Intent, onNewIntent passes it to api, which
 * calls back onReq or onResp on this handler. A pay-type response finishes the activity, and
 * onResume also finishes it once api is set.
 */
package com.drameto.companion.wallet.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drameto.common.utils.LogUtil2;
import com.drameto.companion.wallet.bean.alipay.AliPayApi;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.callback2.PayResultConsumer;
import app.ui.roomtitle.CallbackRouter;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final int NO_RESULT_CODE = 0;

    public String channel;
    public String productId;

    // set from outside this class once the pay request is ready
    public IWXAPI api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil2.logDebugTagged("WXPayEntryActivity", "onCreate ");

        // Missing extras leave channel and productId null, and they are still passed on to
        // applyWeChatPay.
        if (getIntent() != null) {
            channel = getIntent().getStringExtra("key_channel");
            productId = getIntent().getStringExtra("key_charge_product_id");
        }
        AliPayApi.Companion.getInstance().applyWeChatPay(this, productId, channel)
                .compose(androidx.appcompat.widget.b_2.a())
                .subscribe(new PayResultConsumer(this, this, 4), new CallbackRouter(this, 2));

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil2.logDebugTagged("WXPayEntryActivity", "onNewIntent ");

        setIntent(intent);
        // api must be set before a new Intent arrives; handleIntent reads the SDK's extras and
        // dispatches to onReq or onResp below.
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
        LogUtil2.logDebugTagged("WXPayEntryActivity", "onPayFinish, openId = " + req.openId + ", req.getType = " + req.getType());

    }

    @Override
    public final void onResp(BaseResp resp) {
        LogUtil2.logDebugTagged("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode + ", errorStr = " + resp.errStr);

        // Only pay responses close the screen; responses of other types are logged and ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        LogUtil2.logDebugTagged("TAG", ": onResume");

        // While api is null the activity stays open; once it is set, any later resume, such as
        // coming back from the WeChat app, closes it.
        if (getIntent() != null && api != null) {
            finish();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        LogUtil2.logDebugTagged("TAG", ": onStop");
    }

}
