/*
 * Carries a list of user ids for a room-begin message. parseData and packData move only the "uids"
 * array, and getUids copies it into a String array. The type, skipType, visible and gift fields,
 * along with the nested Gift and Prizes beans, are filled only through setters and are not part of
 * the payload written or read here.
 */
package com.drameto.companion.nim.custom.attachment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drameto.companion.nim.custom.CustomAttachment;

import java.io.Serializable;
import java.util.List;

/**
 * Function 直播开始
 */

public class RoomBeginAttachment extends CustomAttachment {
    /**
     * Holds the fastjson array as parsed. It is null until parseData or setUids runs, and also
     * when the payload has no "uids" key.
     */
    private JSONArray uids;

    private long type;

    private long skipType;

    private long visible;

    /**
     * Copies element by element with a cast, so every element must be a String. A numeric id such
     * as 1001 in the array throws ClassCastException, and a null uids throws NullPointerException.
     */
    public String[] getUids() {
        String[] strSet = new String[uids.size()];

        for (int i = 0; i < uids.size(); i++) {
            strSet[i] = (String) uids.get(i);
        }
        return strSet;
    }

    /**
     * Puts the same array it holds into the result, so later edits to that array show up in the
     * packed data.
     */
    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uids", uids);
        return data;
    }

    public RoomBeginAttachment(int first, int second) {
        super(first, second);
    }


    private Gift gift;

    /**
     * Replaces uids with the "uids" array and leaves every other field as it was.
     */
    @Override
    public void parseData(JSONObject src) {
        uids = src.getJSONArray("uids");
    }



    public Gift getGift() {
        return gift;
    }

    public long getSkipType() {
        return skipType;
    }

    public long getType() {
        return type;
    }

    public long getVisible() {
        return visible;
    }



    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public void setSkipType(long skipType) {
        this.skipType = skipType;
    }

    public void setType(long type) {
        this.type = type;
    }

    public void setUids(JSONArray uids) {
        this.uids = uids;
    }

    public void setVisible(long visible) {
        this.visible = visible;
    }

    /**
     * Plain serializable holder whose prizes list stays null until setPrizes runs.
     */
    public static class Gift implements Serializable {
        private String name;

        private String pic;

        private List<Prizes> prizes;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public List<Prizes> getPrizes() {
            return prizes;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrizes(List<Prizes> prizes) {
            this.prizes = prizes;
        }

        /**
         * All fields stay at 0 or null until their setters run, and no value is range-checked.
         */
        public static class Prizes implements Serializable {
            private int id;
            private int num;
            private String prizeImgUrl;
            private String prizeName;
            private int prizeType;
            private int referenceValue;

            public int getId() {
                return id;
            }

            public int getNum() {
                return num;
            }

            public String getPrizeImgUrl() {
                return prizeImgUrl;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public int getPrizeType() {
                return prizeType;
            }

            public int getReferenceValue() {
                return referenceValue;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPrizeImgUrl(String prizeImgUrl) {
                this.prizeImgUrl = prizeImgUrl;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }

            public void setPrizeType(int prizeType) {
                this.prizeType = prizeType;
            }

            public void setReferenceValue(int referenceValue) {
                this.referenceValue = referenceValue;
            }
        }
    }

}
