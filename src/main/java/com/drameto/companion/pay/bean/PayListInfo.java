/*
 * Holds one pay channel as two plain strings with getters and setters. It is Serializable, so a
 * whole instance can be put into an Intent or a Bundle.
 */
package com.drameto.companion.pay.bean;

import java.io.Serializable;

/**
 * One pay channel of /chargechannel/list: the name shown to the user and the channel code sent
 * with the order.
 */
public class PayListInfo implements Serializable {
    public String channelName;
    public String payChannel;

    public String getChannelName() {
        return channelName;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
