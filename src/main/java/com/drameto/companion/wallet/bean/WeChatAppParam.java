/*
 * Gson fields of a WeChat app payment; "package" is a Java keyword, so its field is packageValue,
 * mapped back with @SerializedName.
 */
package com.drameto.companion.wallet.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The WeChat pay parameters /charge/pay/apply returns for a WeChat order.
 */
public class WeChatAppParam implements Serializable {
    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
