/*
 * Holds one prize record that moves between Android components as a Parcelable and sorts by
 * platform value. Equality and hashing look only at prizeId and prizeType, so records that differ
 * in any other field still match in sets and maps. writeToParcel and the Parcel constructor must
 * keep the same field order and types, because the parcel stream carries no field names.
 */
package app.prize

import android.os.Parcel
import android.os.Parcelable

import java.util.Objects

data class PrizeInfo2(
    var id: Int = 0,
    var createTime: Long = 0L,
    var actualValue: Long = 0L,
    var drawDesc: String = "",
    var isPopUp: Boolean = false,
    var platformValue: Long = 0L,
    var prizeId: Long = 0L,
    var prizeImgUrl: String = "",
    var prizeLevel: Int = 0,
    var prizeName: String = "",
    var prizeNum: Int = 0,
    var prizeType: Int = 0,
    var prizeTypeDesc: String = "",
    var referenceId: Int = 0,
    var referenceValue: Int = 0,
    var totalPlatformValue: Long = 0L
) :
    Parcelable, Comparable<PrizeInfo2> {

    /**
     * Replaces the data-class equality and ignores id, names, counts and values, so a record with
     * prizeId 5 and prizeType 1 equals any other record holding those two.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrizeInfo2) return false
        return prizeId == other.prizeId && prizeType == other.prizeType
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, which keeps equal records in the same
        // hash bucket.
        return Objects.hash(prizeId, prizeType)
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id);
        dest.writeLong(this.createTime);
        dest.writeLong(this.actualValue);
        dest.writeString(this.drawDesc);
        // Booleans go out as one byte, 1 or 0, and the reader takes any nonzero byte as true.
        dest.writeByte(if (this.isPopUp) 1.toByte() else 0.toByte());
        dest.writeLong(this.platformValue);
        dest.writeLong(this.prizeId);
        dest.writeString(this.prizeImgUrl);
        dest.writeInt(this.prizeLevel);
        dest.writeString(this.prizeName);
        dest.writeInt(this.prizeNum);
        dest.writeInt(this.prizeType);
        dest.writeString(this.prizeTypeDesc);
        dest.writeInt(this.referenceId);
        dest.writeInt(this.referenceValue);
        dest.writeLong(this.totalPlatformValue);
    }

    override fun toString(): String {
        return "PrizeItemListBean(" +
                "id=" + id +
                ", createTime=" + createTime +
                ", actualValue=" + actualValue +
                ", drawDesc=" + drawDesc +
                ", isPopUp=" + isPopUp +
                ", platformValue=" + platformValue +
                ", prizeId=" + prizeId +
                ", prizeImgUrl=" + prizeImgUrl +
                ", prizeLevel=" + prizeLevel +
                ", prizeName=" + prizeName +
                ", prizeNum=" + prizeNum +
                ", prizeType=" + prizeType +
                ", prizeTypeDesc=" + prizeTypeDesc +
                ", referenceId=" + referenceId +
                ", referenceValue=" + referenceValue +
                ", totalPlatformValue=" + totalPlatformValue +
                ')'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrizeInfo2> = object : Parcelable.Creator<PrizeInfo2> {
            override fun createFromParcel(source: Parcel): PrizeInfo2 = PrizeInfo2(source)
            override fun newArray(size: Int): Array<PrizeInfo2?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, and a null string comes
     * back as an empty one.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readLong(),
        source.readLong(),
        source.readString() ?: "",
        source.readByte() != 0.toByte(),
        source.readLong(),
        source.readLong(),
        source.readString() ?: "",
        source.readInt(),
        source.readString() ?: "",
        source.readInt(),
        source.readInt(),
        source.readString() ?: "",
        source.readInt(),
        source.readInt(),
        source.readLong()
    ) {

    }

    override fun compareTo(other: PrizeInfo2): Int {
        // Puts the higher platformValue first: with this at 100 and other at 300 the result is
        // 200, so this sorts after other, and equal values give 0 even when prizeId differs.
        return (other.platformValue - this.platformValue).toInt()
    }
}
