/*
 * ApiService.requestAppConfig saves the whole bean into AdCache as JSON, and AdCache rebuilds it
 * from storage on each getter call. acquireChannelSwitch parses the same shape from
 * /match/app/acquireByKey, but it only reads adLoadStr and stores nothing. The nested adLoadStr
 * needs its own parse into LoadStrBean, while arouBehavios and keyBehaviosList arrive already
 * structured.
 */
package com.kotlin.core.bean;

import java.util.ArrayList;

/** /match/app/acquire 下发的配置 */
public class MatchAppBean {
    private String aid;
    private String caid1;
    private String tgchannel;
    private int totalSwitch;
    /** LoadStrBean 的 JSON */
    private String adLoadStr;
    private String firstEcpm;
    private KeyBehavios arouBehavios;
    private ArrayList<KeyBehaviosList> keyBehaviosList;

    public String getAid() {
        return aid;
    }

    public String getCaid1() {
        return caid1;
    }

    public String getTgchannel() {
        return tgchannel;
    }

    public int getTotalSwitch() {
        return totalSwitch;
    }

    public String getAdLoadStr() {
        return adLoadStr;
    }

    public String getFirstEcpm() {
        return firstEcpm;
    }

    public KeyBehavios getArouBehavios() {
        return arouBehavios;
    }

    public ArrayList<KeyBehaviosList> getKeyBehaviosList() {
        return keyBehaviosList;
    }
}
