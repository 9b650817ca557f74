@file:JvmName("ColorValues")

package app.color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

// Color is a Kotlin value class: Java code holds its packed long and reaches Color's own functions
// through these.

/** The text Color itself gives for a packed color value. */
fun colorText(value: Long): String = Color(value.toULong()).toString()

// A nullable Color is passed as an object rather than as its packed long.

/** The packed value as a Color object, e.g. for a List<Color>. */
fun boxColor(value: Long): Color? = Color(value.toULong())

/** The packed value of a Color object. */
@JvmName("colorValue")
fun colorValue(color: Color?): Long = color!!.value.toLong()

/** The packed value converted to an sRGB ARGB int. */
fun colorToArgb(value: Long): Int = Color(value.toULong()).toArgb()
