/*
 * Keeps one MMKV instance in a singleton and stores and reads typed values by key, with no
 * encryption. The default instance is fetched once when the class loads and can be swapped through
 * setMmkv. Every method reads the static field at call time. When no instance is set, most readers
 * return null, while getInt, getBoolean and any write with a non-null value throw instead.
 */
package unnamed;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 基于MMKV的无加密存储
 */
public final class MmkvStore {
    @NotNull
    public static final MmkvStore INSTANCE;
    /**
     * Shared by all calls and read without synchronization, so replacing it through setMmkv
     * redirects every later read and write.
     */
    @Nullable
    public static MMKV mmkv;

    static {
        MmkvStore store = new MmkvStore();
        INSTANCE = store;
        mmkv = MMKV.defaultMMKV();
    }

    @Nullable
    public final MMKV getMmkv() {
        return mmkv;
    }

    public final void setMmkv(@Nullable MMKV mMKV) {
        mmkv = mMKV;
    }

    /**
     * Dispatches on the runtime type of value, checked in this order: String, Float, Boolean,
     * Integer, Long, Double, byte array. Each boxed number is unboxed to its primitive encode
     * overload. Any other type, and a null value, returns false without touching the store. For
     * example, put("k", 3) encodes an int, put("k", 3L) encodes a long, and put("k", 'c') returns
     * false.
     */
    public final boolean put(@NotNull String key, @Nullable Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Boolean result;
        MMKV kv;
        if (value instanceof String) {
            kv = mmkv;
            if (kv == null) {
                result = null;
            } else {
                result = kv.encode(key, (String) value);
            }
        } else if (value instanceof Float) {
            kv = mmkv;
            if (kv == null) {
                result = null;
            } else {
                Number number = (Number) value;
                result = kv.encode(key, number.floatValue());
            }
        } else if (value instanceof Boolean) {
            kv = mmkv;
            if (kv == null) {
                result = null;
            } else {
                result = kv.encode(key, (Boolean) value);
            }
        } else if (value instanceof Integer) {
            kv = mmkv;
            if (kv == null) {
                result = null;
            } else {
                Number number = (Number) value;
                result = kv.encode(key, number.intValue());
            }
        } else if (value instanceof Long) {
            kv = mmkv;
            if (kv == null) {
                result = null;
            } else {
                Number number = (Number) value;
                result = kv.encode(key, number.longValue());
            }
        } else if (value instanceof Double) {
            kv = mmkv;
            if (kv == null) {
                result = null;
            } else {
                Number number = (Number) value;
                result = kv.encode(key, number.doubleValue());
            }
        } else {
            if (!(value instanceof byte[])) {
                return false;
            }

            kv = mmkv;
            if (kv == null) {
                result = null;
            } else {
                result = kv.encode(key, (byte[]) value);
            }
        }

        // A null result means no store was set, and this check then throws instead of returning.
        // Otherwise the store's encode outcome is returned.
        Intrinsics.checkNotNull(result);
        return result;
    }

    @Nullable
    public final Set<String> getStringSet(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV kv = mmkv;
        // A missing key decodes to the empty default set, so null here only means that no store is
        // set.
        return kv == null ? null : kv.decodeStringSet(key, Collections.<String>emptySet());
    }

    public final boolean putStringSet(@NotNull String key, @Nullable Set<String> value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Boolean result;
        // A null set is reported as a failed write without reaching the store, even when no store
        // is set.
        if (value == null) {
            result = false;
        } else {
            MMKV kv = mmkv;
            if (kv == null) {
                result = null;
            } else {
                result = kv.encode(key, value);
            }
        }

        Intrinsics.checkNotNull(result);
        return result;
    }

    public final <T extends Parcelable> boolean putParcelable(@NotNull String key, @Nullable T value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Boolean result;
        if (value == null) {
            result = false;
        } else {
            MMKV kv = mmkv;
            if (kv == null) {
                result = null;
            } else {
                result = kv.encode(key, (Parcelable) value);
            }
        }

        Intrinsics.checkNotNull(result);
        return result;
    }

    @Nullable
    public final byte[] getBytes(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV kv = mmkv;
        return kv == null ? null : kv.decodeBytes(key);
    }

    @Nullable
    public final String getString(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV kv = mmkv;
        // A missing key gives an empty string, so null here only means that no store is set.
        return kv == null ? null : kv.decodeString(key, "");
    }

    /**
     * Unlike the boxed getters, this requires a store and throws without one. A missing key reads
     * as 0, the same as a stored zero.
     */
    public final int getInt(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV kv = mmkv;
        Intrinsics.checkNotNull(kv);
        return kv.decodeInt(key, 0);
    }

    @Nullable
    public final Long getLong(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV kv = mmkv;
        // A missing key reads as 0L and cannot be told apart from a stored zero.
        return kv == null ? null : (long) kv.decodeLong(key, 0L);
    }

    @Nullable
    public final Float getFloat(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV kv = mmkv;
        return kv == null ? null : (float) kv.decodeFloat(key, 0.0F);
    }

    @Nullable
    public final Double getDouble(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV kv = mmkv;
        return kv == null ? null : kv.decodeDouble(key, 0.0D);
    }

    /**
     * Requires a store, as getInt does. A missing key reads as false, so an absent key and a
     * stored false look the same.
     */
    public final boolean getBoolean(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV kv = mmkv;
        Intrinsics.checkNotNull(kv);
        return kv.decodeBool(key, false);
    }

    public final <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV kv = this.getMmkv();
        if (kv == null) {
            return null;
        } else {
            // The value is decoded as the class asked for.
            return kv.decodeParcelable(key, tClass);
        }
    }

    public final void clear() {
        MMKV kv = mmkv;
        if (kv != null) {
            // clearAll drops every key in the shared instance, including keys not written through
            // this class.
            kv.clearAll();
        }
    }

    public final void remove(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        MMKV kv = mmkv;
        if (kv != null) {
            kv.removeValueForKey(key);
        }
    }
}
