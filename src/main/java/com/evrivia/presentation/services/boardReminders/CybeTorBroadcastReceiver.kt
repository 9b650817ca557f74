package com.evrivia.presentation.services.boardReminders

import analytics.AnalyticsTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.evrivia.core.di.AppDI
import com.evrivia.domain.models.BoardLog
import app.event.CheckInClicked
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import logging.ErrorLogger
import org.koin.java.KoinJavaComponent.get
import repositories.BoardRepository

class CybeTorBroadcastReceiver: BroadcastReceiver() {

	private val tag by lazy { this::class.java.simpleName }
	private val repository: BoardRepository by lazy { get<BoardRepository>(BoardRepository::class.java) }
	private val logger: ErrorLogger by lazy { get<ErrorLogger>(ErrorLogger::class.java) }
	private val analyticsTracker: AnalyticsTracker by lazy { get<AnalyticsTracker>(AnalyticsTracker::class.java) }

	override fun onReceive(context: Context, intent: Intent) {
		val appContext = context.applicationContext as AppDI
		val diContainer = appContext.diContainer

		// Without the extra, nothing is logged to the board and the notification stays visible.
		val zipString = intent.getStringExtra("Data")
			?: run {
				logger("errorNoData", "$tag did not receive Data in intent")
				return
			}
		// The JSON must be decoded with the same serializer that buildCheckInAction used to encode
		// it.
		val data = Json.decodeFromString(CybeTorBroadcastData.serializer(), zipString)
		analyticsTracker(CheckInClicked(data.boardName))
		val log = BoardLog(boardID = data.boardID, amount = data.logAmount)
		// The notification is cancelled only after addLog returns. If addLog throws, the
		// notification stays visible.
		CoroutineScope(Dispatchers.IO).launch {
			repository.addLog(log)
			NotificationManagerCompat.from(context).cancel(data.notificationID)
		}
	}

}
