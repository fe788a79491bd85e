/*
 * Three int flags parsed from adLoadStr; AdCache and ApiService read only channelSwitchStatus and
 * treat a missing object as 0.
 */
package com.kotlin.core.bean;

/** 渠道开关：1 为开 */
public class ChannelSwitch {
    private int channelSwitchStatus;
    private int hasTagApp;
    private int noTagApp;

    public int getChannelSwitchStatus() {
        return channelSwitchStatus;
    }

    public int getHasTagApp() {
        return hasTagApp;
    }

    public int getNoTagApp() {
        return noTagApp;
    }
}
