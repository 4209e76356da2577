/*
 * Supplies a shared instance, built when the nested holder is first used, that carries a public
 * raw HashMap.
 */
package app.chat;

import com.google.common.primitives.c;

import java.util.HashMap;

public final class ComponentRegistry extends c {
    public HashMap map = new HashMap();

    public static final class InstanceHolder {
        public static ComponentRegistry instance = new ComponentRegistry();
    }
}
