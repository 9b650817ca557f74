/*
 * Holds one nullable ViewGroup in a mutable field, empty until assigned.
 */
package app.graphics

import android.view.ViewGroup

data class Property(
    var value: ViewGroup? = null
)
