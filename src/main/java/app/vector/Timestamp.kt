/*
 * Holds an instant as whole seconds plus a nanosecond part, built from the two values directly,
 * from a Date, or from a Parcel through TimestampCreator. Ordering, equality and hashing all use
 * the pair (seconds, nanoseconds). The parcel stores seconds before nanoseconds, the same order
 * TimestampCreator reads them back.
 */
package app.vector

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * A point in time, stored as whole seconds plus a nanosecond part.
 */
class Timestamp(
        val nanoseconds: Int,
        val seconds: Long

) : Comparable<Timestamp>, Parcelable {

        init {
                // Runs for every construction path, since both the Date constructor and parcel
                // recreation delegate to the primary constructor.
                nanoseconds checkRange seconds
        }

        /**
         * Creates a new timestamp from a [Date] instance.
         *
         * @param date The [Date] to convert into a timestamp.
         */
        constructor(date: Date) : this(
                seconds = date.secondsOf(),
                nanoseconds = date.nanosOf()

        )

        /**
         * Orders by seconds first and uses nanoseconds only to break ties, so (1 s, 999_999_999
         * ns) sorts before (2 s, 0 ns).
         */
        override fun compareTo(other: Timestamp): Int {
                return compareValuesBy(this, other, Timestamp::seconds, Timestamp::nanoseconds)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Equality defers to compareTo, so two instances are equal exactly when both fields match,
         * which keeps equals consistent with ordering.
         */
        override fun equals(other: Any?): Boolean {
                return when {
                        other === this -> true
                        other !is Timestamp -> false
                        else -> compareTo(other) == 0
                }
        }

        override fun hashCode(): Int {
                // Folds the low and high 32 bits of seconds together, so values that differ only
                // in the upper half still hash differently, then mixes in nanoseconds.
                var result: Int = seconds.toInt() * 1369 + (seconds shr 32).toInt()
                result = 37 * result + nanoseconds
                return result
        }

        override fun toString(): String {
                return "Timestamp(seconds=$seconds, nanoseconds=$nanoseconds)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // Write order must match TimestampCreator.createFromParcel, which reads the long
                // before the int.
                dest.writeLong(seconds)
                dest.writeInt(nanoseconds)
        }

        companion object {

                /**
                 * Parcelable scaffolding.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Timestamp> = TimestampCreator()

                // A negative millisecond remainder borrows one second so the nanoseconds stay non-negative.
                private fun Date.secondsOf(): Long {
                        // Division truncates toward zero, so time = -1500 ms gives -1 here with a
                        // -500 ms remainder; the borrow below makes it -2 seconds, which nanosOf
                        // pairs with 500_000_000 ns for a total of -1.5 s.
                        val seconds = time / 1_000L
                        // The remainder lies within ±999 ms, so the product stays within
                        // ±999_000_000 and fits in an Int.
                        val nanos = ((time % 1_000L) * 1_000_000).toInt()
                        return if (nanos < 0) seconds - 1 else seconds
                }

                private fun Date.nanosOf(): Int {
                        // Mirrors the borrow in secondsOf: a raw value of -500_000_000 becomes
                        // 500_000_000, so the result always lies from 0 up to but not including
                        // 1_000_000_000.
                        val rawNanos = ((time % 1_000L) * 1_000_000).toInt()
                        return if (rawNanos < 0) rawNanos + 1_000_000_000 else rawNanos
                }

        }

}
