/*
 * Turns a raw string map from an Alipay payment into a bean. Known keys are copied into fields,
 * and the nested "result" JSON is parsed into an AliPayResponseResult. The string status code can
 * then be looked up in resultStatusMap to get a user-facing message.
 */
package com.drameto.companion.wallet.bean.alipay;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AliPayResult implements Serializable {

    public static final String ALI_PAY_SUCCESS = "9000";                //充值成功
    public static final String ALI_PAY_ONGOING = "8000";                //正在处理
    public static final String ALI_PAY_FAIL = "4000";                   //充值失败
    public static final String ALI_PAY_CANCEL = "6001";                 //取消充值
    public static final String ALI_PAY_REPEAT_REQUEST = "5000";         //重复请求
    public static final String ALI_PAY_NETWORK_ERROR = "6002";          //网络错误
    public static final String ALI_PAY_RESULT_UNKNOWN = "6004";         //充值结果未知
    public static final int ALI_PAY_CHECK_NEED_VERITY = 10108;
    public static final int ALI_PAY_CHECK_RESULT_SUCCESS = 13001;
    public static final int ALI_PAY_FREQUENT_CALL = 0;


    /**
     * Static map filled once in the static block, linking each string status code to the Chinese
     * message shown for it. A code not in the map gets null from get.
     */
    public static Map<String, String> resultStatusMap = new HashMap<>();

    static {
        resultStatusMap.put(ALI_PAY_SUCCESS, "充值成功");
        resultStatusMap.put(ALI_PAY_ONGOING, "正在处理中，充值结果未知（有可能已经成功），请联系客服");
        resultStatusMap.put(ALI_PAY_FAIL, "充值失败");
        resultStatusMap.put(ALI_PAY_REPEAT_REQUEST, "重复请求");
        resultStatusMap.put(ALI_PAY_CANCEL, "充值取消");
        resultStatusMap.put(ALI_PAY_NETWORK_ERROR, "网络连接出错");
        resultStatusMap.put(ALI_PAY_RESULT_UNKNOWN, "充值结果未知（有可能已经成功），请联系客服");
    }

    private String memo;// 描述
    private String resultStatus;// 状态码
    private AliPayResponseResult result;
    private String out_trade_no;// 订单号


    /**
     * A null map leaves every field null. Keys are matched exactly and any other key is ignored.
     * The "result" value goes through fastjson, and any parse exception propagates out of the
     * constructor.
     */
    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = JSON.parseObject(rawResult.get(key), AliPayResponseResult.class);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            } else if (TextUtils.equals(key, "out_trade_no")) {
                out_trade_no = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // out_trade_no is left out of this text, and result is printed with its own toString.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getMemo() {
        return memo;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public AliPayResponseResult getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * Only out_trade_no has a setter, so it can be set after construction; the other fields come
     * only from the map.
     */
    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
