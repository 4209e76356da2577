/*
 * Serializable value holder grouping message, title, link, image and description text with routing
 * data (routerType, routerVal), a targetUid and a remark. It has no logic beyond getters and
 * setters, and its toString prints every field except remark for logging.
 */
package com.drameto.companion.webview;

import java.io.Serializable;

/**
 * Being Serializable lets an instance travel as an Intent or Bundle extra; the field names and
 * types form its serialized shape.
 */
public class WebJsBeanInfo$DataBean implements Serializable {

    private String msg;
    private String title;
    private String link;
    private String imgUrl;
    private String desc;
    private String showUrl;
    /**
     * An int, so it reads as 0 when never set, while the String fields read as null.
     */
    private int routerType;
    private String routerVal ;

    /**
     * Lists every field except remark; routerVal and targetUid are printed without quotes, unlike
     * the other text fields.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "msg='" + msg + '\'' +
                ", title='" + title + '\'' +
                ", link='" + link + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", desc='" + desc + '\'' +
                ", showUrl='" + showUrl + '\'' +
                ", routerType=" + routerType +
                ", routerVal=" + routerVal +
                ", targetUid=" + targetUid +
                '}';
    }

    /**
     * A long that reads as 0 when never set.
     */
    private long targetUid;
    private String remark ;//备注

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getMsg() {
        return msg;
    }

    public String getRemark() {
        return remark;
    }

    public int getRouterType() {
        return routerType;
    }

    public String getRouterVal() {
        return routerVal;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public long getTargetUid() {
        return targetUid;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRouterType(int routerType) {
        this.routerType = routerType;
    }

    public void setRouterVal(String routerVal) {
        this.routerVal = routerVal;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
