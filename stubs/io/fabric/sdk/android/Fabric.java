// Stand-in for io.fabric.sdk.android.Fabric (Fabric, not served by any registry here): keeps the
// kits the app starts so they can be looked up by class; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Fabric {
    private static final Map<Class<?>, Kit> kits = new ConcurrentHashMap<>();

    public static Fabric with(Context context, Kit... started) {
        for (Kit kit : started) {
            kits.put(kit.getClass(), kit);
        }
        return new Fabric();
    }

    /**
     * Before any call to with this returns null, while Fabric throws IllegalStateException.
     */
    public static <T extends Kit> T getKit(Class<T> type) {
        return type.cast(kits.get(type));
    }
}
