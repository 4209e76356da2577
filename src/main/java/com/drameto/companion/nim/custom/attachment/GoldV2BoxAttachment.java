/*
 * Carries a box state snapshot held in a CriticalHitVo bean. Unlike the Gson-based attachments, it
 * uses fastjson in both directions, so the keys come from the bean's getter and setter names.
 * packData turns the bean into text and back into a JSONObject, and parseData maps the incoming
 * object straight onto a new bean.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drameto.companion.nim.custom.CustomAttachment;

import java.io.Serializable;

public class GoldV2BoxAttachment extends CustomAttachment {

    private CriticalHitVo criticalHitVo;

    public GoldV2BoxAttachment(int first, int second) {
        super(first, second);
    }

    public CriticalHitVo getCriticalHitVo() {
        return criticalHitVo;
    }

    public void setCriticalHitVo(CriticalHitVo criticalHitVo) {
        this.criticalHitVo = criticalHitVo;
    }

    @Override
    public JSONObject packData() {
        // fastjson derives keys from getters, so isExist and isCriticalMoment become the keys
        // "exist" and "criticalMoment".
        return JSON.parseObject(JSON.toJSONString(criticalHitVo));
    }

    @Override
    public void parseData(JSONObject data) {
        // A fresh bean is created on each call; keys absent from data leave its fields at false, 0
        // or 0f.
        criticalHitVo = JSON.parseObject(data.toJSONString(), CriticalHitVo.class);
    }

    /**
     * The fields are private, and each of the six has a getter and a setter, which fastjson relies
     * on to read and write the values.
     */
    public static class CriticalHitVo implements Serializable {
        private boolean exist;
        private int boxType;
        private boolean criticalMoment;
        private float percent;
        private long criticalTime;
        private long duration;

        public int getBoxType() {
            return boxType;
        }

        public long getCriticalTime() {
            return criticalTime;
        }

        public long getDuration() {
            return duration;
        }

        public float getPercent() {
            return percent;
        }

        public boolean isCriticalMoment() {
            return criticalMoment;
        }

        public boolean isExist() {
            return exist;
        }

        public void setBoxType(int boxType) {
            this.boxType = boxType;
        }

        public void setCriticalMoment(boolean criticalMoment) {
            this.criticalMoment = criticalMoment;
        }

        public void setCriticalTime(long criticalTime) {
            this.criticalTime = criticalTime;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }
    }
}
