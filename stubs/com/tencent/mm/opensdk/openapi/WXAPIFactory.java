// Stand-in for the WeChat OpenSDK's WXAPIFactory: the API it makes answers a pay request as cancelled
// (ERR_USER_CANCEL) unless a test set a paid answer. As WeChat does, the answer comes back to the app by starting
// its entry activity <package>.wxapi.WXPayEntryActivity with the answer in the Intent, which handleIntent reads;
// a paid answer is first reported to the app's server, as WeChat Pay notifies the merchant of a paid order
// (POST <api.base.url>/charge/notify with the prepay id, the server's order id).
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import backend.BackendServer;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String COMMAND = "wxapi_command_type";
    private static final String ERR_CODE = "wxapi_errcode";
    private static final String ERR_STR = "wxapi_errstr";
    private static final String PREPAY_ID = "wxapi_prepayid";
    private static boolean paidForTest;

    /** For tests only: whether later pay requests are answered as paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * Both appId and checkSignature are ignored in this stub. In the WeChat OpenSDK, appId
     * identifies the app to WeChat and checkSignature makes the API verify the WeChat app's
     * signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Only pay requests are answered in this stub, and any other request gives false.
                // The WeChat OpenSDK also sends other requests, such as login and share, to
                // WeChat.
                if (!(req instanceof PayReq)) {
                    return false;
                }
                String prepayId = ((PayReq) req).prepayId;
                if (paidForTest) {
                    BackendServer.notifyPaid(prepayId);
                }
                String pkg = context.getPackageName();
                context.startActivity(new Intent()
                        .setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra(COMMAND, req.getType())
                        .putExtra(ERR_CODE, paidForTest ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL)
                        .putExtra(ERR_STR, paidForTest ? null : "cancelled")
                        .putExtra(PREPAY_ID, prepayId));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra(COMMAND, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.errStr = intent.getStringExtra(ERR_STR);
                resp.prepayId = intent.getStringExtra(PREPAY_ID);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
