/*
 * Turns a fired reminder alarm into a notification for one board and then re-arms the alarm.
 * onReceive reads four string extras, loads the board and its matching reminder, and stops with a
 * logged message if any of them is missing. It then posts a notification. Tapping it opens
 * MainActivity at the board's HabitViewRoute. Its action button, built by buildCheckInAction,
 * sends a serialized CybeTorBroadcastData to CybeTorBroadcastReceiver. Both pending intents and
 * the notification share one ID derived from the reminder ID.
 */
package com.evrivia.presentation.services.boardReminders

import analytics.AnalyticsTracker
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.di.AppDI
import com.evrivia.domain.models.Board
import app.event.ReminderFired
import kotlinx.serialization.json.Json
import errors.ErrorLogger
import navigation.encodeObjectToWidgetClickRoute
import app.di.Syringe
import com.evrivia.habittracker.R
import app.cybetor.CybeTorBroadcastData
import app.reminders.ReminderAlarmScheduler
import app.habit.repo.HabitRepository as BoardRepository
import app.destinations.HabitViewRoute

class BoardRemindersBroadcastReceiver: BroadcastReceiver() {

	companion object {
		/**
		 * Builds the notification's check-in button. The notificationID serves as the
		 * PendingIntent request code, so each reminder gets its own broadcast, and it also travels
		 * in the payload so the receiving side knows which notification the button belongs to.
		 */
		fun buildCheckInAction(context: Context, board: Board, notificationID: Int): NotificationCompat.Action {
			val checkInText = board.run {
				// A minimum of exactly 1 uses the singular text of R.plurals.log. Any other Float
				// prints as is, so a minLogQuantity of 2f gives "+ 2.0 " followed by the unit.
				val quantityStr = if (minLogQuantity == 1f) context.resources.getQuantityText(R.plurals.log, 1)
				else "+ $minLogQuantity $unit"
				quantityStr.toString()
			}
			val data = CybeTorBroadcastData(
				board.id,
				board.name,
				board.minLogQuantity,
				notificationID
			)
			// The payload travels as one JSON string under the "Data" extra, and
			// CybeTorBroadcastReceiver decodes it with the same serializer.
			val zipDataString = Json.encodeToString(
				CybeTorBroadcastData.serializer(),
				data
			)
			val intent = Intent(context, CybeTorBroadcastReceiver::class.java).apply {
				putExtra("Data", zipDataString)
			}
			// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
			// request code, so a re-fired reminder carries fresh board data.
			val actionPendingIntent = PendingIntent.getBroadcast(
				context,
				notificationID,
				intent,
				PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
			)

			return NotificationCompat.Action(
				R.drawable.done_24,
				checkInText,
				actionPendingIntent
			)
		}
	}

	/**
	 * Dependencies are resolved lazily on first use, since the system creates the receiver with no
	 * constructor arguments.
	 */
	private val reminderScheduler: ReminderAlarmScheduler by lazy { createForReminderAlarmScheduler() }
	private val boardRepository: BoardRepository by lazy { Syringe.get<BoardRepository>() }
	private val logger: ErrorLogger by lazy { Syringe.get<ErrorLogger>() }
	private val analyticsTracker: AnalyticsTracker by lazy { Syringe.get<AnalyticsTracker>() }

	override fun onReceive(context: Context, intent: Intent) {
		val appContext = context.applicationContext as AppDI

		val appDI = appContext.diContainer

		// If a required extra is absent, it is logged and the broadcast ends with no notification
		// and no rescheduling.
		val reminderAlarmID = intent.getStringExtra("alarmID")
			?: run {
				logger("BoardRemindersBroadcastReceiver.onReceive", "alarmID is null")
				return
			}


		val boardID = intent.getStringExtra("boardID")
			?: run {
				logger("BoardRemindersBroadcastReceiver.onReceive", "boardID is null")
				return
			}

		val notificationTitle = intent.getStringExtra("notificationTitle")
			?: run {
				logger("BoardRemindersBroadcastReceiver.onReceive", "notificationTitle is null")
				return
			}

		val notificationDescription = intent.getStringExtra("notificationDescription")
			?: run {
				logger("BoardRemindersBroadcastReceiver.onReceive", "notification description is null")
				return
			}

		val board = boardRepository.getBoardById(boardID) ?: run {
			logger("BoardRemindersBroadcastReceiver.onReceive", "board not found")
			return
		}
		// The reminder must still exist on the board, so an alarm for a removed reminder shows
		// nothing and is not re-armed here.
		val reminder = board.reminders.firstOrNull { it.id == reminderAlarmID } ?: run {
			logger("BoardRemindersBroadcastReceiver.onReceive", "reminder not found in board")
			return
		}

		analyticsTracker(ReminderFired(board.name))

		// String hashCode gives the same Int for the same reminder ID, so a repeat of one reminder
		// replaces its earlier notification. Two IDs with equal hashes would share one slot.
		val notificationID = reminderAlarmID.hashCode()

		// The board's route is encoded as a string and placed under the widgetClickRoute extra of
		// the activity intent.
		val clickRoute = encodeObjectToWidgetClickRoute(HabitViewRoute(board.id))

		// Create an explicit intent for an Activity in your app
		val intent2 = Intent().apply {
			// NEW_TASK is required when starting an activity from a receiver's context. CLEAR_TOP
			// finishes any activities above an existing MainActivity instead of stacking a new
			// copy.
			flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
			// The activity is named by string, so moving or renaming MainActivity breaks the tap
			// target without a compile error.
			component = ComponentName(context.packageName, "com.evrivia.habittracker.mainActivity.MainActivity")
			putExtra("widgetClickRoute", clickRoute)
		}

		val pendingIntent: PendingIntent = PendingIntent.getActivity(context, notificationID, intent2, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

		try {
			// On Android 8 and later, the notification only shows if channel ID "2" has already
			// been created.
			val builder = NotificationCompat.Builder(context, "2").apply {
				setSmallIcon(R.drawable.notification)
				setContentTitle(notificationTitle)
				setContentText(notificationDescription)
				priority = NotificationCompat.PRIORITY_DEFAULT
				setAutoCancel(true)
				setContentIntent(pendingIntent)
				addAction(buildCheckInAction(context, board, notificationID))
			}
			with(NotificationManagerCompat.from(context)) {
				notify(notificationID, builder.build())
			}
		} catch(e: SecurityException) {
			val msg = e.message ?: "Unknown message"
			logger("FailedToShowBoardReminderNotification", msg)
		}
		// Only an active reminder is handed back to saveReminder with its board ID after each
		// fire. An inactive one is not scheduled again by this receiver.
		if (reminder.active) reminderScheduler.saveReminder(reminder, boardID)
	}
}
