// Stand-in for the Alipay security SDK's TokenResult.
package com.alipay.alipaysecuritysdk.common.model;

public class TokenResult {
}
