// Stand-in for the Alipay security SDK's internal context holder ak: one instance whose field a is the context the SDK was started with.
package com.alipay.alipaysecuritysdk.modules.x;

import android.content.Context;

public final class ak {
    private static final ak INSTANCE = new ak();

    public Context a;

    public static ak a() {
        return INSTANCE;
    }
}
