/*
 * ApiService.reportAdLog calls onSuccess only when the result code is 200.
 */
package com.kotlin.core.callback;

/** 请求成功 */
public interface SuccessCallback {
    void onSuccess();
}
