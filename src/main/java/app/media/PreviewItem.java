/*
 * Carries a MIME type and a URI between screens as a Parcelable. isGif matches "image/gif"
 * exactly, and isVideo matches any type starting with "video/". So "video/mp4" counts as a video,
 * and a null type is neither.
 */
package app.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked or received media item shown by ImagePreviewFragment ("args_item").
 */
public final class PreviewItem implements Parcelable {
    public final String mimeType;
    public final Uri uri;

    public PreviewItem(String mimeType, Uri uri) {
        this.mimeType = mimeType;
        this.uri = uri;
    }

    PreviewItem(Parcel source) {
        mimeType = source.readString();
        uri = source.readParcelable(Uri.class.getClassLoader());
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isGif() {
        return "image/gif".equals(mimeType);
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string is written first and the URI second, because the Parcel constructor reads
        // them in this order; changing only one side breaks unparceling.
        dest.writeString(mimeType);
        dest.writeParcelable(uri, 0);
    }

    public static final Creator<PreviewItem> CREATOR = new Creator<PreviewItem>() {
        @Override
        public PreviewItem createFromParcel(Parcel source) {
            return new PreviewItem(source);
        }

        @Override
        public PreviewItem[] newArray(int size) {
            return new PreviewItem[size];
        }
    };
}
