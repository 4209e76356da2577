// Stand-in for ExoPlayer's Metadata under the obfuscated name the dispatch classes use.
package e1;

import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable {
    public static final Creator<a_2> CREATOR = new Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel source) {
            return new a_2();
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels nothing, unlike ExoPlayer's Metadata, which writes its entries.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
