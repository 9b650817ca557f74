@file:JvmName("DpValues")

package app.ui.theme

import androidx.compose.ui.unit.Dp

// Dp is a Kotlin value class: Java code holds its raw float and reaches Dp's own text through this.

/** The text Dp itself gives for a raw dp value, e.g. "4.0.dp". */
fun dpText(value: Float): String = Dp(value).toString()
