/*
 * Passes reads and writes to MmkvStore. The one-argument getters go through MmkvStore's own
 * getters, while the two-argument ones read its MMKV instance directly so the caller's default
 * applies. All writes go through MmkvStore.put, and the typed put methods only narrow the argument
 * type.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** The ad-config layer's view of the app's one store, MmkvStore, with default values. */
public class PrefStore {

    private static MMKV kv() {
        return MmkvStore.INSTANCE.getMmkv();
    }

    public static String getString(String key) {
        return MmkvStore.INSTANCE.getString(key);
    }

    public static String getString(String key, String defaultValue) {
        // decodeString returns defaultValue when the key holds nothing.
        return kv().decodeString(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return MmkvStore.INSTANCE.getBoolean(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return kv().decodeBool(key, defaultValue);
    }

    public static int getInt(String key) {
        return MmkvStore.INSTANCE.getInt(key);
    }

    public static int getInt(String key, int defaultValue) {
        return kv().decodeInt(key, defaultValue);
    }

    public static long getLong(String key) {
        return MmkvStore.INSTANCE.getLong(key);
    }

    public static void put(String key, Object value) {
        MmkvStore.INSTANCE.put(key, value);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void putBoolean(String key, Boolean value) {
        put(key, value);
    }
}
