/*
 * A read-only pair of ad ids; without setters, both fields get their values from JSON parsing.
 */
package com.kotlin.core.bean;

/** 一个广告位：广告应用 id 与位置 id */
public class AppLuck {
    private String adAppId;
    private String positionId;

    public String getAdAppId() {
        return adAppId;
    }

    public String getPositionId() {
        return positionId;
    }
}
