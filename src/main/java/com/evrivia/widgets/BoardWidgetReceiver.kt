/*
 * Routes app widget broadcasts for one Glance widget to its update, delete, options and action
 * handlers. Each of these runs inside goAsync on Dispatchers.Default, which keeps the broadcast
 * alive while suspending work runs. onReceive sends everything through handleIntent. That method
 * handles lambda-action, locale-change and debug-update intents itself and passes the rest to the
 * base receiver, which dispatches them to onUpdate, onDeleted or onAppWidgetOptionsChanged. Every
 * async path first launches updateManager and then runs the matching do call in the same scope.
 */
package com.evrivia.widgets

import android.appwidget.AppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver as AppWidgetProvider
import app.startup.AppStartupInitializer
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import receivers.goAsync
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

public class BoardWidgetReceiver : AppWidgetProvider() {
    /**
     * Every receiver instance renders through this one shared widget instance rather than creating
     * its own.
     */
    override val glanceAppWidget = AppStartupInitializer.instance

    /**
     * Every goAsync block below runs on this context, which keeps widget work off the main thread.
     */
    @OptIn(androidx.glance.ExperimentalGlanceApi::class)
    override val coroutineContext: CoroutineContext = Dispatchers.Default

    /**
     * Launches, in this scope, the update of the widget manager for this receiver.
     */
    fun CoroutineScope.launchManagerUpdate(context: Context) {
        // Inside the extension, this is the scope, so the outer receiver has to be captured
        // explicitly.
        val receiver = this@BoardWidgetReceiver
        launch {
            receiver.updateManager(context)
        }
    }

    /**
     * Updates the given [appWidgetIds] asynchronously.
     */
    fun updateWidgets(
        context: Context,
        manager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        val receiver = this@BoardWidgetReceiver
        goAsync(coroutineContext) {
            launchManagerUpdate(context)
            receiver.doUpdate(context, appWidgetIds)
        }
    }

    /**
     * Handles [intent]. Any exception other than [CancellationException] is logged and swallowed.
     */
    fun handleIntent(
        context: Context,
        intent: Intent,
    ) {
        // Exceptions thrown synchronously here are caught, including the IllegalStateExceptions
        // below and failures from the base onReceive. Cancellation is ignored silently, and
        // anything else is logged under the GlanceAppWidget tag.
        runCatching {
            val receiver = this@BoardWidgetReceiver

            when (intent.action) {
                "ACTION_TRIGGER_LAMBDA" -> {
                    val actionKey = intent.getStringExtra("EXTRA_ACTION_KEY") ?: throw IllegalStateException(
                        "Intent is missing ActionKey extra"
                    )
                    // A widget ID of -1 is the sentinel for a missing extra, so an action intent
                    // must carry both the action key and a real widget ID.
                    val appWidgetId = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1)
                    if (appWidgetId == -1) throw IllegalStateException(
                        "Intent is missing AppWidgetId extra"
                    )
                    goAsync(coroutineContext) {
                        launchManagerUpdate(context)
                        receiver.triggerAction(context, appWidgetId, actionKey)
                    }
                }
                // For a debug update or a locale change, update the app widget ids passed into
                // this broadcast, or all app widget ids of this receiver if none are passed.
                Intent.ACTION_LOCALE_CHANGED,
                "androidx.glance.appwidget.action.DEBUG_UPDATE" -> {
                    val manager = AppWidgetManager.getInstance(context)
                    // Built from this class's canonical name so the manager can list every widget
                    // bound to this receiver.
                    val receiverComponentName = ComponentName(
                        context.packageName,
                        this@BoardWidgetReceiver.javaClass.canonicalName
                            ?: throw IllegalStateException(
                                "no canonical name"
                            )
                    )
                    // If the extra is present but holds no int array, the non-null assertion
                    // throws, and runCatching then logs the error.
                    val appWidgetIds = if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
                        intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!
                    } else {
                        // The AppWidgetIds are missing, so get them directly from the appWManager
                        // in order to update all App Widgets.
                        manager.getAppWidgetIds(receiverComponentName)
                    }

                    // Calls onUpdate directly, so these intents take the same updateWidgets path
                    // as a normal update broadcast.
                    onUpdate(context, manager, appWidgetIds)
                }

                else -> super.onReceive(context, intent)
            }
        }.onFailure { e ->
            when (e) {
                is CancellationException -> Unit
                else -> Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
            }
        }
    }

    /**
     * All broadcasts go through handleIntent, so failures reach its logging instead of crashing
     * the receiver.
     */
    override fun onReceive(context: Context, intent: Intent) {
        handleIntent(context, intent)
    }

    /**
     * Deletion follows the same pattern, starting the manager update and then removing state for
     * the given IDs.
     */
    public override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val receiver = this@BoardWidgetReceiver
        goAsync(coroutineContext) {
            launchManagerUpdate(context)
            receiver.doDelete(context, appWidgetIds)
        }
    }

    /**
     * A size or options change for one widget ID is forwarded with its new options bundle.
     */
    public override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        val receiver = this@BoardWidgetReceiver
        goAsync(coroutineContext) {
            launchManagerUpdate(context)
            receiver.doOptionsChanged(context, appWidgetId, newOptions)
        }
    }

    /**
     * Covers both system update broadcasts and the locale and debug branches of handleIntent.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        updateWidgets(context, appWidgetManager, appWidgetIds)
    }


}
