/*
 * ApiService.requestAppConfig calls onFinish once, after a failure or after any response.
 */
package com.kotlin.core.callback;

/** 配置请求结束 */
public interface NetListener {
    void onFinish();
}
