/*
 * Rebuilds a Timestamp by reading a long for seconds and then an int for nanoseconds, the order
 * Timestamp.writeToParcel writes them. The result goes through the primary constructor, so its
 * init check runs.
 */
package app.vector

import android.os.Parcel
import android.os.Parcelable

/**
 * Recreates [Timestamp] instances from a [Parcel].
 */
class TimestampCreator : Parcelable.Creator<Timestamp> {
        override fun createFromParcel(source: Parcel): Timestamp {
                return Timestamp(
                        seconds = source.readLong(),
                        nanoseconds = source.readInt()
                )
        }

        override fun newArray(size: Int): Array<Timestamp?> {
                // Every slot starts as null.
                return arrayOfNulls(size)
        }

}
