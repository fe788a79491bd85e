/*
 * ApiService.acquireChannelSwitch reports the channel switch status here, or 0 on any failure.
 */
package com.kotlin.core.callback;

/** 返回状态值 */
public interface ResultCallback {
    void onResult(int status);
}
