/*
 * Exposes an AdError through the Bridge call protocol. call converts the incoming ValueSet to a
 * SparseArray and passes it to applyFunction, which answers only two integer codes, one with the
 * error's code and one with its message.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.qq.e.comm.util.AdError;

public class AdErrorBridge extends AdnAdapterBaseFunction implements Bridge {

    public AdError adError;

    public AdErrorBridge(AdError adError) {
        this.adError = adError;
    }

    @Override
    public <T> T applyFunction(int code, SparseArray<Object> sparseArray, Class<T> type) {
        // The sparseArray and type arguments are ignored. A null adError yields 0 for 40005 and an
        // empty string for 40006, and any other code yields null.
        switch (code) {
            case 40005:
                return (T) Integer.valueOf((adError != null)? adError.getErrorCode(): 0);

            case 40006:
                return (T) ((adError != null)? adError.getErrorMsg(): "");

            default: {
                return null;
            }
        }
    }

    @Override
    public <T> T call(int code, ValueSet values, Class<T> type) {
        return applyFunction(code, AdnAdapterValueSetBuilder.converToSparseArray(values), type);
    }

    @Override
    public SparseArray<Object> get() {
        // values() always returns null here, so get() also returns null.
        ValueSet valueSet = values();
        return valueSet != null ? valueSet.sparseArray() : null;
    }

    @Override
    public ValueSet values() {
        return null;
    }
}
