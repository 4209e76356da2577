// Stand-in for the Alipay security SDK's internal token interface al.
package com.alipay.alipaysecuritysdk.modules.x;

import android.content.Context;

import com.alipay.alipaysecuritysdk.common.exception.APSecException;
import com.alipay.alipaysecuritysdk.common.model.TokenResult;

import java.util.Map;

public interface al {
    String getLocalToken(String str);

    TokenResult getTokenResultFromCache(String str) throws APSecException;

    Map<String, String> getSimpleDeviceInfo(Context context);
}
