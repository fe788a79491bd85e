/*
 * Callback contract for agreement handling. One call carries the checkbox state plus the titles,
 * names, URLs and type to show. Link clicks, the agree result with optional JSON, the SDK list
 * outcome and errors each arrive through their own call.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 协议事件监听
 */
public interface AgreementListener {
    void onAgreementEvent(boolean isFirstCheckBox1, @Nullable String currentAgreementUrl, @NonNull String showAgreementTitle,
                          @NonNull String showAgreementName, @NonNull String showItemName, @NonNull String showUrl, @NonNull String agreeType) throws JSONException;

    void onLinkClick(@NonNull String linkContent, @NonNull String showItemName, @NonNull String clickedUrl);

    void onResult(boolean isAgree, @Nullable JSONObject result);

    void onSdkList(boolean isSuccessFuLly, @NonNull JSONObject result);

    void onError(@NonNull String code, @NonNull String error);
}
