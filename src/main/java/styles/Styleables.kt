package styles

import com.google.android.material.R

object Styleables {
    /** Inset left, right, top, bottom, then the item colors, shape and stroke of a calendar day. */
    val calendarItem: IntArray get() = R.styleable.MaterialCalendarItem
}
