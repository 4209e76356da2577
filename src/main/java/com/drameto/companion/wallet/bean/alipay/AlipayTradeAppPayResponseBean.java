/*
 * One order number, exposed through a getter and setter whose names keep the snake_case key
 * out_trade_no so a JSON mapper can match it.
 */
package com.drameto.companion.wallet.bean.alipay;

import java.io.Serializable;

/**
 * The alipay_trade_app_pay_response part of an Alipay result; the name keeps the response key for
 * fastjson.
 */
public class AlipayTradeAppPayResponseBean implements Serializable {

    private String out_trade_no;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
