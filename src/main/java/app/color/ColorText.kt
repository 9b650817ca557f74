@file:JvmName("ColorText")

package app.color

import androidx.compose.ui.graphics.Color

/** The text Color itself gives for a packed color value, for Java code that holds the raw long. */
fun colorText(value: Long): String = Color(value.toULong()).toString()
