/*
 * Builds one board log entry from user input and saves it through the injected BoardLogStore.
 * addBoardLog first cleans the optional comment and fails with a Result if it is over 250
 * characters. It then merges the calendar day of logDateMillis with the given hour and minute into
 * one timestamp, and takes logId or else a random UUID as the id. Only then does it call the store
 * once.
 */
package habit.stats

import app.habit.repo.BoardLogStore
import com.evrivia.domain.models.BoardLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

class BoardLogCreator() {
    private val boardLogRepository: BoardLogStore = injectResource()
    private val htmlSanitizer: HtmlSanitizer = injectResource()

    suspend fun addBoardLog(
        logId: String?,
        boardId: String,
        logDateMillis: Long,
        logTimeHour: Int,
        logTimeMinute: Int,
        quantity: Float,
        logComment: String?
    ): Result<Unit> {
        var comment: String? = null
        if (logComment != null) {
            // Strip scripts, tags and javascript: links, then collapse whitespace
            var text = logComment.trim()
            text = Regex("<script[^>]*>[\\s\\S]*?</script>").replace(text, "")
            text = Regex("<[^>]+>").replace(text, "")
            text = Regex("javascript:", RegexOption.IGNORE_CASE).replace(text, "")
            text = Regex("\\s+").replace(text, " ").trim()
            // The limit is checked after markup is removed, so tags do not count: 260 characters
            // of input with 20 characters of tags pass at 240.
            if (text.length > 250) {
                return Result.failure(Exception("Comment is too long, length=${text.length}, max allowed=250"))
            }
            // A comment that was only tags or whitespace ends up blank and is stored as null
            // rather than as an empty string.
            comment = text.takeIf { !it.isBlank() }
        }
        val dateCalendar = Calendar.getInstance().apply { timeInMillis = logDateMillis }
        // The date is cut down to its day in the default time zone, then joined with the given
        // hour and minute and parsed again. Seconds and milliseconds are always zero, and if parse
        // gives null the timestamp becomes -1.
        val simpleDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(dateCalendar.time)
        val simpleDateTime = "$simpleDate $logTimeHour:$logTimeMinute:00.000"
        val logDate =
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS", Locale.getDefault()).parse(simpleDateTime)?.time ?: -1L
        val log =
            BoardLog(
                id = logId ?: UUID.randomUUID().toString(),
                boardId = boardId,
                quantity = quantity,
                timestamp = logDate,
                comment = comment,
            )
        // The store's Result is returned unchanged, so a failed save reaches the caller as it is.
        return boardLogRepository.saveBoardLog(log)
    }
}
