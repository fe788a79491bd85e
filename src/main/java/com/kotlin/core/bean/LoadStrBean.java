/*
 * Target of the second parse of MatchAppBean.adLoadStr, done in AdCache.getLoadStrBean and
 * ApiService.acquireChannelSwitch; fields absent from that JSON stay null, or 0 for useMediation.
 */
package com.kotlin.core.bean;

import java.util.ArrayList;

/** adLoadStr 解析后的配置：广告位、渠道开关、是否聚合 */
public class LoadStrBean {
    private ArrayList<AppLuck> appLuck;
    private ChannelSwitch channelSwitch;
    private int useMediation;

    public ArrayList<AppLuck> getAppLuck() {
        return appLuck;
    }

    public ChannelSwitch getChannelSwitch() {
        return channelSwitch;
    }

    public int getUseMediation() {
        return useMediation;
    }
}
