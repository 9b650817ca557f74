package app.paint

import android.graphics.Paint

/** Readies a shared paint for the next shape: every setting back to its default. */
fun Paint.recycle() = reset()
