/*
 * Plain data holder of string fields, each exposed both as a public field and through a
 * getter/setter pair. The class holds no logic besides toString, which joins every field into one
 * labelled string with LogBuilder.
 */
package com.kotlin.core.bean;

import unnamed.LogBuilder;

public class KeyBehavios {
    /**
     * bid, frequency and type start as null, while the price fields and advInterval start as "".
     * Until set, the first three print as null values in toString.
     */
    public String bid;
    public String frequency;// 频率
    public String type;// 类型
    public String kppricenew = "";// 开屏
    public String cppricenew = "";// 插屏
    public String qppricenew = "";
    public String sumPrice = "";
    public String sppricenew = "";


    public String getAdvInterval() {
        return advInterval;
    }

    public void setAdvInterval(String advInterval) {
        this.advInterval = advInterval;
    }

    /**
     * Declared after its accessors but initialised to "" like the price fields.
     */
    public String advInterval = "";// 广告间隔

    public String getSumPrice() {
        return sumPrice;
    }

    public String getQppricenew() {
        return qppricenew;
    }

    public void setQppricenew(String qppricenew) {
        this.qppricenew = qppricenew;
    }

    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }

    public String getSppricenew() {
        return sppricenew;
    }

    public void setSppricenew(String sppricenew) {
        this.sppricenew = sppricenew;
    }

    public String getCppricenew() {
        return cppricenew;
    }

    public String getKppricenew() {
        return kppricenew;
    }

    public void setKppricenew(String kppricenew) {
        this.kppricenew = kppricenew;
    }

    public void setCppricenew(String cppricenew) {
        this.cppricenew = cppricenew;
    }


    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The string is built in field order: start takes the opening label, each appendField gets
        // the previous field's value, a quote character and the next field's label, and finish
        // gets the last value plus the closing characters. Adding or reordering a field means
        // shifting labels across neighbouring calls.
        StringBuilder builder = LogBuilder.start("KeyBehavios{bid='");
        LogBuilder.appendField(builder, bid, '\'', ", frequency='");
        LogBuilder.appendField(builder, frequency, '\'', ", type='");
        LogBuilder.appendField(builder, type, '\'', ", kppricenew='");
        LogBuilder.appendField(builder, kppricenew, '\'', ", cppricenew='");
        LogBuilder.appendField(builder, cppricenew, '\'', ", qppricenew='");
        LogBuilder.appendField(builder, qppricenew, '\'', ", sumPrice='");
        LogBuilder.appendField(builder, sumPrice, '\'', ", sppricenew='");
        LogBuilder.appendField(builder, sppricenew, '\'', ", advInterval='");
        return LogBuilder.finish(builder, advInterval, '\'', '}');
    }
}
