package app.ui.text

import android.content.res.Resources

/**
 * A message held as a string resource and its optional count, formatted when it is shown.
 */
data class StringResourceText(val resId: Int, val count: Int? = null) {
    fun resolve(resources: Resources): String =
        if (count == null) resources.getString(resId) else resources.getString(resId, count)
}
