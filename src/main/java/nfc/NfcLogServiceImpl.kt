package nfc

import analytics.TrackerGroup
import app.event.BoardArchivedEvent
import app.event.CardDisabledEvent
import app.event.CardNotFoundEvent
import app.event.Error as ErrorOccurred
import app.event.LoggedEvent
import app.event.NoCardIdInIntentEvent
import app.di.DiContainer
import logging.AppLogger
import app.habit.repo.BoardLogStore
import app.domain.repository.CardSource as CardStore
import util.BoardHelpers.formatQuantity as formatAmount
import utils.payloadToString
import com.evrivia.domain.models.BoardLog
import app.di.Syringe
import com.evrivia.habittracker.R
import android.content.Context
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class NfcLogServiceImpl {
    // Each dependency is looked up in the DI container, created by its factory on first use and cached
    val context: Context = Syringe.container.let { container ->
        if (container.isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get ${Context::class}")
        }
        val factory = container.factories[Context::class]
            ?: throw IllegalStateException("${Context::class} could not be found in DiContainer, make sure you injected it")
        (container.instances[Context::class] ?: run {
            @Suppress("UNCHECKED_CAST")
            val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
                ?: throw IllegalStateException("Error creating ${Context::class} dependency")
            // Storing the new instance means later lookups of this class through the same
            // container reuse it instead of calling the factory again.
            container.instances[Context::class] = created
            created
        }) as Context
    }
    val logRepository: BoardLogStore = Syringe.container.let { container ->
        if (container.isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get ${BoardLogStore::class}")
        }
        val factory = container.factories[BoardLogStore::class]
            ?: throw IllegalStateException("${BoardLogStore::class} could not be found in DiContainer, make sure you injected it")
        (container.instances[BoardLogStore::class] ?: run {
            @Suppress("UNCHECKED_CAST")
            val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
                ?: throw IllegalStateException("Error creating ${BoardLogStore::class} dependency")
            container.instances[BoardLogStore::class] = created
            created
        }) as BoardLogStore
    }
    val cardRepository: CardStore = Syringe.container.let { container ->
        if (container.isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get ${CardStore::class}")
        }
        val factory = container.factories[CardStore::class]
            ?: throw IllegalStateException("${CardStore::class} could not be found in DiContainer, make sure you injected it")
        (container.instances[CardStore::class] ?: run {
            @Suppress("UNCHECKED_CAST")
            val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
                ?: throw IllegalStateException("Error creating ${CardStore::class} dependency")
            container.instances[CardStore::class] = created
            created
        }) as CardStore
    }
    val analytics: TrackerGroup = Syringe.container.let { container ->
        if (container.isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get ${TrackerGroup::class}")
        }
        val factory = container.factories[TrackerGroup::class]
            ?: throw IllegalStateException("${TrackerGroup::class} could not be found in DiContainer, make sure you injected it")
        (container.instances[TrackerGroup::class] ?: run {
            @Suppress("UNCHECKED_CAST")
            val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
                ?: throw IllegalStateException("Error creating ${TrackerGroup::class} dependency")
            container.instances[TrackerGroup::class] = created
            created
        }) as TrackerGroup
    }

    suspend fun logFromIntent(
        intent: Intent,
        showNotification: Boolean,
    ) {
        // The pattern must match the whole string: the fixed prefix followed by exactly one
        // 8-4-4-4-12 hex UUID, with nothing before or after.
        val sharedRegex =
            Regex("^habitsss://log\\?card=([0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12})$")

        // From Android 13 (TIRAMISU) the typed overload is used, and older versions need the
        // deprecated untyped one. Either can return null when the extra is absent.
        val rawMessages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
        }

        val cardId = rawMessages?.firstOrNull()
            ?.let { it as? NdefMessage }?.records?.firstOrNull()
            ?.let { record ->
                val uri = record.payload.payloadToString()
                if (sharedRegex.matches(uri)) {
                    /**
                     * The fallback argument of substringAfter never applies here, because a match
                     * guarantees the prefix is present.
                     */
                    return@let uri.substringAfter("habitsss://log?card=", uri)
                }
                return@let null
            }

        // Every early exit below logs a warning and tracks exactly one event, so analytics can
        // tell why no log was made.
        if (cardId == null) {
            AppLogger.w("NfcLogServiceImpl: can't find cardID in intent")
            analytics.trackEvent(NoCardIdInIntentEvent.INSTANCE)

            return
        }

        val card = cardRepository.getCardById(cardId)
        if (card == null) {
            AppLogger.w("NfcLogServiceImpl: can't find card with id $cardId in db")
            analytics.trackEvent(CardNotFoundEvent.INSTANCE)

            return
        }

        val board = card.board
        // The archived check runs before the enabled check, so a disabled card on an archived
        // board reports only the archived case.
        if (board.archived) {
            AppLogger.w("NfcLogService: board is archived, abort logging")
            analytics.trackEvent(BoardArchivedEvent.INSTANCE)
            // This notification is posted regardless of showNotification. If building or posting
            // it fails, the error is logged and tracked but never rethrown.
            try {
                // All three notifications use channel "3" and id 4, so a newer one replaces any
                // notification still showing from an earlier scan.
                val notification = NotificationCompat.Builder(context, "3").run {
                    setSmallIcon(R.drawable.log_history__1_)
                    setContentTitle("Board Archived")
                    setContentText("Board connected to this card id archived. Restore it to be able to log using NFC card")
                    setAutoCancel(true)
                    build()
                }
                with(NotificationManagerCompat.from(context)) {
                    notify(4, notification)
                }
            } catch (e: Exception) {
                val msg = "failed to send/create notification, msg=${e.message}"

                AppLogger.error(msg)
                analytics.trackEvent(ErrorOccurred("Failed to send notification", msg))
            }

            return
        }

        if (!card.isEnabled) {
            AppLogger.w("NfcLogService: card is disabled, abort logging")
            analytics.trackEvent(CardDisabledEvent.INSTANCE)
            // Same handling as the archived case, with its own text.
            try {
                val notification = NotificationCompat.Builder(context, "3").run {
                    setSmallIcon(R.drawable.log_history__1_)
                    setContentTitle("Card Disabled")
                    setContentText("Enable this card to be able to log. Open the app, go to settings, nfc cards")
                    setAutoCancel(true)
                    build()
                }
                with(NotificationManagerCompat.from(context)) {
                    notify(4, notification)
                }
            } catch (e: Exception) {
                val msg = "failed to send/create notification, msg=${e.message}"

                AppLogger.error(msg)
                analytics.trackEvent(ErrorOccurred("Failed to send notification", msg))
            }

            return
        }

        // The logged amount comes from the card's stored logQuantity, not from the tag data.
        val log = BoardLog(
            boardId = board.id, quantity = card.logQuantity,
        )

        // Saving happens before any notification, so a failed notification never undoes the stored
        // log.
        logRepository.saveBoardLog(log)

        if (showNotification) {
            val cardName = card.name.ifBlank { "NFC card" }
            val boardName = board.name
            val boardUnit = board.unit
            // If formatAmount returns "2" and the unit is "km", the text is "+2 km". With an empty
            // unit, trim removes the trailing space and leaves "+2".
            val amount = "+${formatAmount(card.logQuantity)} ${boardUnit}".trim()
            val notificationMessage = "$cardName -> $amount logged"

            try {
                val notification = NotificationCompat.Builder(context, "3").run {
                    setSmallIcon(R.drawable.log_history__1_)
                    setContentTitle(boardName)
                    setContentText(notificationMessage)
                    setAutoCancel(true)
                    build()
                }
                with(NotificationManagerCompat.from(context)) {
                    notify(4, notification)
                }
            } catch (e: Exception) {
                val msg = "failed to send/create notification, msg=${e.message}"

                AppLogger.error(msg)
                analytics.trackEvent(ErrorOccurred("Failed to send notification", msg))
            }
        }
        // Reached only after a successful save, whether or not a notification was shown.
        AppLogger.d("logged using card", null)
        analytics.trackEvent(LoggedEvent.INSTANCE)
    }
}
