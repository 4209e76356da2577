// Stand-in for ExoPlayer's DrmInitData under the obfuscated name the dispatch classes use.
package com.google.android.exoplayer2.drm;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 implements Parcelable {
    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel source) {
            return new b_2();
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and createFromParcel reads nothing, unlike DrmInitData, which parcels its
     * scheme data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
