// Stand-in for the NetEase IM SDK's NIMClient: hands out the in-process stand-in services (see NimServer).
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * Instantiates the requested class itself, unlike the SDK's NIMClient, which returns its own
     * service implementations.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return (T) service;
    }

    public static <T> RequestResult<T> syncRequest(InvocationFuture<T> future) {
        NimServer.Call<T> call = (NimServer.Call<T>) future;
        return new RequestResult<>(call.data, call.code, null);
    }

    public static StatusCode getStatus() {
        return NimServer.status();
    }
}
