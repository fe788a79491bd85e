/*
 * A single-method callback that hands one String result to its caller.
 */
package com.kotlin.core.callback;

/** 返回字符串 */
public interface StringCallback {
    void onResult(String value);
}
