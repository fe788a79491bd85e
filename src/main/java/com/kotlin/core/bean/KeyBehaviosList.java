/*
 * One entry of MatchAppBean's keyBehaviosList, whose rule arrives as nested JSON text that needs
 * its own parse.
 */
package com.kotlin.core.bean;

/** 一条门槛规则：keyBehaviors 是 KeyBehavios 的 JSON，type 为空串时按总价计 */
public class KeyBehaviosList {
    private String keyBehaviors;
    private String type;

    public String getKeyBehaviors() {
        return keyBehaviors;
    }

    public String getType() {
        return type;
    }
}
