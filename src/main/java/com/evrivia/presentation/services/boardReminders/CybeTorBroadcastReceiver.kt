/*
 * Handles the check-in button of a reminder notification. It decodes the JSON CybeTorBroadcastData
 * from the "Data" extra, records a CheckInClicked event and builds a BoardLog for that board with
 * the payload's amount. The log is then handed to CybeTorNotifier on Dispatchers.IO inside
 * goAsync.
 */
package com.evrivia.presentation.services.boardReminders

import analytics.AnalyticsTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.di.AppDI
import com.evrivia.domain.models.BoardLog
import app.event.CheckInClicked
import kotlinx.coroutines.Dispatchers
import receivers.goAsync
import kotlinx.serialization.json.Json
import errors.ErrorLogger
import app.di.Syringe
import app.cybetor.CybeTorBroadcastData
import app.cybetor.CybeTorNotifier
import app.habit.repo.HabitRepository as BoardRepository

class CybeTorBroadcastReceiver: BroadcastReceiver() {

	private val tag by lazy { this::class.java.simpleName }
	/**
	 * Unlike the other fields, this one is public, and the receiver itself is passed to
	 * CybeTorNotifier.
	 */
	val repository: BoardRepository by lazy { Syringe.get<BoardRepository>() }
	private val logger: ErrorLogger by lazy { Syringe.get<ErrorLogger>() }
	private val analyticsTracker: AnalyticsTracker by lazy { Syringe.get<AnalyticsTracker>() }

	override fun onReceive(context: Context, intent: Intent) {
		val appContext = context.applicationContext as AppDI
		val diContainer = appContext.diContainer

		val zipString = intent.getStringExtra("Data")
			?: run {
				logger("errorNoData", "$tag did not receive Data in intent")
				return
			}
		// Expects the JSON written by buildCheckInAction with this same serializer.
		// decodeFromString throws on any other shape.
		val data = Json.decodeFromString(CybeTorBroadcastData.serializer(), zipString)
		analyticsTracker(CheckInClicked(data.boardName))
		// logAmount is the board's minLogQuantity at the moment the notification was built, so a
		// later change to that minimum does not affect this log.
		val log = BoardLog(boardId = data.boardID, quantity = data.logAmount)
		// The notification is cancelled once the log is saved and its outcome is shown; the broadcast
		// is kept alive until then.
		goAsync(Dispatchers.IO) {
			CybeTorNotifier(this@CybeTorBroadcastReceiver, log, context, data)()
		}
	}

}
