/*
 * Renders a date range picker limited to past and current months. DateRangePicker keeps the
 * selection in Compose state and builds a week header ordered for the locale, then a vertical
 * calendar whose DayCell taps replace that state. SelectionSummary shows the inclusive day count
 * and passes both dates back through onSave. DayCell works out fading, clickability and highlight
 * from the date, today and the selection. MonthTitle and WeekDaysHeader only draw labels.
 */
package app.calendar2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import app.R
import app.ui.theme.spacing

import com.kizitonwose.calendar.compose.VerticalCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

@Composable
fun SelectionSummary(
    selection: DateSelection,
    onSave: () -> Unit,
    modifier: Modifier
) {
    val startDate = selection.startDate
    val endDate = selection.endDate

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            if (startDate != null && endDate != null) {
                // Shows the inclusive length of the range: a range from the 1st to the 3rd gives a
                // difference of 2 days, plus 1, so 3. The 0 fallback is only reached if state
                // yields null, which the enclosing check rules out.
                Text(
                    text = stringResource(
                        R.string.copy_paste_end_result,
                        selection.state.value?.plus(1) ?: 0L
                    )
                )
            }
        }
        // Saving is only possible once both ends are picked, so this button never passes a
        // half-open range to onSave.
        TextButton(onClick = onSave, enabled = startDate != null && endDate != null) {
            Text(stringResource(android.R.string.ok))
        }
    }
}

@Composable
fun DateRangePicker(
    startDate: LocalDate?,
    endDate: LocalDate?,
    onSave: (localDate: LocalDate?, localDate1: LocalDate?) -> Unit,
    modifier: Modifier
) {
    val today = remember { LocalDate.now() }
    val currentMonth = remember { YearMonth.now() }
    // The calendar spans the 100 months before the current one up to the current month, so no
    // later month can be scrolled to.
    val startMonth = remember { currentMonth.minusMonths(100) }
    val endMonth = remember { currentMonth }
    // Week days rotated so that the locale's first day of the week comes first
    val firstDayOfWeek = firstDayOfWeekFromLocale()
    // For example, a Sunday-first locale gives ordinal 6 and pivot 1, so the list becomes Sunday
    // followed by Monday to Saturday. A Monday-first locale gives pivot 7 and leaves the order
    // unchanged.
    val pivot = 7 - firstDayOfWeek.ordinal
    val weekDays = DayOfWeek.entries.takeLast(pivot) + DayOfWeek.entries.dropLast(pivot)
    // Keyed on the incoming dates, so a new startDate or endDate from the caller discards any taps
    // made so far and restarts from those values.
    val dates = remember(startDate, endDate) { mutableStateOf(DateSelection(startDate, endDate)) }
    val state = rememberCalendarState(
        startMonth = startMonth,
        endMonth = endMonth,
        firstVisibleMonth = currentMonth,
        firstDayOfWeek = weekDays.first()
    )
    Column(modifier = modifier) {
        WeekDaysHeader(weekDays)
        VerticalCalendar(
            modifier = Modifier.weight(1f),
            state = state,
            dayContent = { day ->
                DayCell(day, today, dates.value) {
                    val current = dates.value
                    dates.value =
                        if (current.startDate == null || current.endDate != null || day.date < current.startDate) {
                            DateSelection(day.date, null)
                        } else {
                            DateSelection(current.startDate, day.date)
                        }
                }
            },
            monthHeader = { month -> MonthTitle(month) }
        )
        SelectionSummary(
            dates.value,
            {
                onSave(dates.value.startDate, dates.value.endDate)
            },
            Modifier.padding(top = spacing().small)
        )
    }
}

@Composable
fun DayCell(
    model: CalendarDay,
    today: LocalDate,
    selection: DateSelection,
    onClick: () -> Unit
) {
    val alpha = remember(model, today) {
        // Cells that pad the grid from neighbouring months are fully transparent and days after
        // today are half-faded. Only days up to today keep full opacity.
        if (model.position != DayPosition.MonthDate) 0f else if (model.date > today) .5f else 1f
    }
    val selectionState = remember(model, selection) {
        // Only fully opaque days can be highlighted. Both ends share ON_BOUNDS, and days strictly
        // between them get IN_BETWEEN.
        if (alpha == 1f) {
            when {
                model.date == selection.startDate -> SelectionState.ON_BOUNDS
                model.date == selection.endDate -> SelectionState.ON_BOUNDS
                selection.startDate != null && selection.endDate != null
                        && model.date > selection.startDate && model.date < selection.endDate -> SelectionState.IN_BETWEEN
                else -> SelectionState.NONE
            }
        } else {
            SelectionState.NONE
        }
    }
    val color = when (selectionState) {
        SelectionState.NONE -> Color.Unspecified
        SelectionState.ON_BOUNDS -> MaterialTheme.colorScheme.primary
        SelectionState.IN_BETWEEN -> MaterialTheme.colorScheme.primary.copy(alpha = 0.25f)
    }
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .background(color)
            .clickable(enabled = alpha == 1f, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            model.date.dayOfMonth.toString(),
            color = LocalContentColor.current.copy(alpha = alpha)
        )
    }
}

@Composable
fun WeekDaysHeader(days: List<DayOfWeek>) {
    // Each label takes an equal weight, so the seven columns line up with the calendar's day
    // cells.
    Row(modifier = Modifier.fillMaxWidth()) {
        days.forEach { dayOfWeek ->
            Text(
                text = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun MonthTitle(month: CalendarMonth) {
    Box(modifier = Modifier.fillMaxWidth().padding(top = spacing().medium)) {
        Text(
            month.yearMonth.month.name + " " + month.yearMonth.year,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}
