@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.evrivia.widgets

import android.content.Context
import android.os.Bundle
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager

/*
 * What the receiver hands on to its GlanceAppWidget (the library's own receiver does the same).
 */

/** The widget as the library type, whose internal members these calls reach. */
private val BoardWidgetReceiver.widget: GlanceAppWidget get() = glanceAppWidget

/** Records this receiver and its widget, so that GlanceAppWidgetManager finds the placed widgets. */
suspend fun BoardWidgetReceiver.updateManager(context: Context) {
    GlanceAppWidgetManager(context).updateReceiver(this, widget)
}

suspend fun BoardWidgetReceiver.doUpdate(context: Context, appWidgetIds: IntArray) {
    appWidgetIds.forEach { widget.update(context, it) }
}

suspend fun BoardWidgetReceiver.triggerAction(context: Context, appWidgetId: Int, actionKey: String) {
    widget.triggerAction(context, appWidgetId, actionKey)
}

suspend fun BoardWidgetReceiver.doDelete(context: Context, appWidgetIds: IntArray) {
    appWidgetIds.forEach { widget.deleted(context, it) }
}

suspend fun BoardWidgetReceiver.doOptionsChanged(context: Context, appWidgetId: Int, newOptions: Bundle?) {
    widget.resize(context, appWidgetId, newOptions ?: Bundle())
}
