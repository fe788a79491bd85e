/*
 * Static JSON helpers that copy and merge objects key by key, pick the first non-empty string,
 * parse a long from a field, and test a mime type against a download model flag.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    @NonNull
    public static JSONObject copyJson(JSONObject src) {
        // The copy is shallow, so nested objects and arrays stay shared with src.
        return mergeJson(src, new JSONObject());
    }


    /**
     * Copies every top-level key of src into dest, overwriting clashes, and returns dest. A null
     * src leaves dest unchanged, and a null dest returns null. If a JSONException occurs, keys
     * copied before it stay in dest.
     */
    public static JSONObject mergeJson(JSONObject src, JSONObject dest) {
        try {
            if (src == null) {
                return dest;
            }
            if (dest == null) {
                return dest;
            }
            Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object val = src.get(key);
                dest.put(key, val);
            }
            return dest;
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.wp.z(e);
            return dest;
        }
    }


    /**
     * Skips both null and "". For example, firstNonEmpty(null, "", "a") returns "a", and it
     * returns "" if no argument qualifies.
     */
    public static String firstNonEmpty(String... args) {
        for (String str : args) {
            if (!TextUtils.isEmpty(str)) {
                return str;
            }
        }
        return "";
    }


    public static long optLong(JSONObject object, String name) {
        if (object == null) {
            return 0;
        }
        // optString gives "" for a missing key, so Long.valueOf throws and the result is 0. A
        // field "12" or 12 gives 12, while "1.5" gives 0.
        String temp = object.optString(name);
        long tmp = 0;
        try {
            tmp = Long.valueOf(temp);
        } catch (NumberFormatException e) {
            //do nothing
        }
        return tmp;
    }

    public static boolean isTtPatchMimeType(com.ss.android.socialbase.downloader.i.z modelData, String mimeType) {
        // The model's z lookup for the key with argument 1 must return 1, otherwise the result is
        // false.
        if (modelData == null || modelData.z("apk_update_handler_enable", 1) != 1) {
            return false;
        }
        return "application/ttpatch".equals(mimeType);
    }

    @NonNull
    public static JSONObject mergeAll(JSONObject... args) {
        JSONObject jSONObject = new JSONObject();
        if (!(args == null || args.length == 0)) {
            for (JSONObject jSONObject2 : args) {
                if (jSONObject2 != null) {
                    mergeJson(jSONObject2, jSONObject);
                }
            }
        }
        return jSONObject;
    }
}
