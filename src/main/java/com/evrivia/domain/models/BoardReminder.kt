/*
 * A sealed reminder base holds the id, active flag, notification texts and a time whose seconds
 * and milliseconds are zeroed lazily through a Calendar in the default time zone. Daily is a data
 * subclass whose underscore-prefixed fields feed the base constructor. Its toggle and updateTime
 * return modified copies instead of changing the instance.
 */
package com.evrivia.domain.models

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import java.util.Calendar

@Keep
sealed class BoardReminder(
	val id: String,
	val active: Boolean,
	time: Long,
	val notificationTitle: String,
	val notificationDescription: String
) {
	/** Time saved in millis is corrected to 0 seconds and 0 millis */
	val time: Long by lazy {
		val cal = Calendar.getInstance()
		cal.timeInMillis = time
		cal[Calendar.SECOND] = 0
		cal[Calendar.MILLISECOND] = 0
		cal.timeInMillis
	}

	abstract fun toggle(): BoardReminder
	abstract fun updateTime(time: Long): BoardReminder

	companion object

	@JsonClass(generateAdapter = true)
	@Keep
	data class Daily(
		val _id: String,
		val _active: Boolean,
		val _notificationTitle: String,
		val _notificationDescription: String,
		val _time: Long,
		val type: String = TYPE
	) : BoardReminder(_id, _active, _time, _notificationTitle, _notificationDescription) {
		companion object {
			const val TYPE = "Daily"
		}

		override fun toggle(): BoardReminder {
			// Negating the base active flag is the same as negating _active, because both come
			// from the same argument.
			return copy(_active = !this.active)
		}

		override fun updateTime(time: Long): BoardReminder {
			return copy(_time = time)
		}
	}
}
