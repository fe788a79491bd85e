/*
 * Reports whether an install has started by checking the static installStartedCache flag first,
 * and otherwise reading a boolean from a key-value store named by PREF_NAME_APP.
 */
package unnamed;

import android.content.Context;

import com.bytedance.applog.store.kv.IKVStore;

public class InstallStateChecker {
    private static final String KEY_INSTALL_STARTED = "_install_started_v2";
    private static final String PREF_NAME_APP = "ug_install_settings_pref";
    public static boolean installStartedCache;
    public static final MemoizedValue<IKVStore> storeProvider = new MemoizedValue<IKVStore>() {
        @Override
        public IKVStore compute(Object... objArr) {
            // The store is created from the first vararg, which must be a Context.
            return KvStoreHelper.getSharedStore((Context) objArr[0], PREF_NAME_APP);
        }
    };

    public static boolean isInstallStarted(Context context) {
        // A null context returns false even when installStartedCache is set.
        if (context == null) {
            return false;
        }
        if (installStartedCache) {
            return true;
        }
        return storeProvider.get(context).getBoolean(KEY_INSTALL_STARTED, false);
    }
}
