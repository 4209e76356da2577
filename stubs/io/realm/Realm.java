// Stand-in for Realm: objects kept in memory per configuration name; no native code, no file.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, List<Object>> stores = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final List<Object> objects;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        synchronized (stores) {
            List<Object> list = stores.get(configuration.getRealmFileName());
            if (list == null) {
                list = new ArrayList<>();
                stores.put(configuration.getRealmFileName(), list);
            }
            objects = list;
        }
    }

    /**
     * Sets no default configuration, unlike Realm's init, so getDefaultInstance throws until one
     * is set.
     */
    public static synchronized void init(Context context) {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and set a default configuration first.");
        }
        return new Realm(defaultConfiguration);
    }

    public void executeTransaction(Transaction transaction) {
        // No write transaction: nothing is rolled back if the block throws.
        transaction.execute(this);
    }

    public void close() {
    }

    public <E> E copyToRealm(E object) {
        synchronized (objects) {
            objects.add(object);
        }
        return object;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        List<E> found = new ArrayList<>();
        synchronized (objects) {
            for (Object o : objects) {
                if (clazz.isInstance(o)) {
                    found.add(clazz.cast(o));
                }
            }
        }
        return new RealmQuery<>(found);
    }
}
