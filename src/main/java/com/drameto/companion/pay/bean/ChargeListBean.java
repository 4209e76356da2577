/*
 * Serializable container for a list of charge products plus a banner URL and a skip URL. The
 * getter returns the stored list itself, so changes made through it affect this object.
 */
package com.drameto.companion.pay.bean;

import java.io.Serializable;
import java.util.List;

public class ChargeListBean implements Serializable {
    private String bannerUrl;
    private List<ChargeBean> chargeProdVos;
    private String skipUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }

    /**
     * Returns null if setChargeProdVos was never called.
     */
    public List<ChargeBean> getChargeProdVos() {
        return chargeProdVos;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setChargeProdVos(List<ChargeBean> chargeProdVos) {
        this.chargeProdVos = chargeProdVos;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }
}
