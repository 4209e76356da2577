/*
 * Serializable holder for the parsed "result" payload of an Alipay app payment: the trade response
 * object plus the signature and its type. AliPayResult fills it through fastjson, which maps keys
 * to these setters by name, so the underscored names must stay as they are.
 */
package com.drameto.companion.wallet.bean.alipay;

import java.io.Serializable;

public class AliPayResponseResult implements Serializable {

    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;
    private String sign;
    private String sign_type;


    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setAlipay_trade_app_pay_response(AlipayTradeAppPayResponseBean alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

}
