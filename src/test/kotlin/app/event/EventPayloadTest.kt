/*
 * Checks the analytics events. Each name is a category's screen prefix followed by the event, and
 * each payload maps fields to the keys that are sent. It also checks that LoadingTimings hashes
 * its fields in order and how the total of grouped logs is shown.
 */
package app.event

import com.evrivia.domain.models.BoardLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class EventPayloadTest {

    @Test
    fun saveClickedEventsMapTheirFieldsToTheSentKeys() {
        // The arguments are, in order: habitName, description, newHabit, colorHex (null), unit,
        // minLogQuantity, customColor and the reminder count.
        val editor = SaveClicked("Read", "daily", true, null, "pages", "10", false, 2)
        assertEquals("HabitEditor.SaveClicked", editor.name)
        // minLogQuantity goes out as defaultLogAmount; the null colorHex is left out of the payload.
        assertEquals(
            mapOf(
                "habitName" to "Read", "description" to "daily", "newHabit" to true, "unit" to "pages",
                "defaultLogAmount" to "10", "customColor" to false, "numberOfReminders" to 2
            ),
            editor.properties
        )

        // The board editor's event has no newHabit field, and because a colour is given it sends
        // colorHex.
        val board = EvmeVikSaveClicked("Run", "", "km", "5", "#FF0000", true)
        assertEquals("EvmeVik.SaveClicked", board.name)
        assertEquals(
            mapOf(
                "habitName" to "Run", "description" to "", "unit" to "km",
                "defaultLogAmount" to "5", "colorHex" to "#FF0000", "customColor" to true
            ),
            board.properties
        )
    }

    @Test
    fun eventNamesCarryTheScreenPrefixOfTheirCategory() {
        // A mix of argument-free events and events built with arguments; only their names are
        // compared here.
        val names = listOf(
            BackEvent.INSTANCE, LinkEvent.INSTANCE, LoggedEvent.INSTANCE, CardClickedEvent.INSTANCE,
            AddReminderClickedEvent.INSTANCE, WorkStartedEvent.INSTANCE, Fired("Walk"),
            ChangeBoardsViewStyle("grid"), QuestionAnswer("q", "a"), DeleteBoardsEvent(3),
            NavigateToNextMonth(3, 2024), RateSubmitted(5, "ok"), AppOpenEvent.INSTANCE,
            RateUsCancelClicked.instance
        ).map { it.name }
        // The part after the prefix need not match the class name. ChangeBoardsViewStyle becomes
        // ChangedBoardsViewStyle, QuestionAnswer becomes OnboardingAnswer, RateSubmitted becomes
        // Submit, and RateUsCancelClicked becomes RateUsDialog.Dismiss.
        assertEquals(
            listOf(
                "Home.Back", "LinkNfcCard.Link", "NfcCardNotification.Logged", "NfcCards.CardClicked",
                "HabitEditor.AddReminderClicked", "DailyWidgetRefreshWorker.WorkStarted", "BoardReminder.Fired",
                "UiPreferences.ChangedBoardsViewStyle", "Onboarding.OnboardingAnswer", "ArchivedBoards.DeleteBoards",
                "HabitView.NavigateToNextMonth", "RateUs.Submit", "App.Open", "RateUsDialog.Dismiss"
            ),
            names
        )
        assertEquals(mapOf("month" to 3, "year" to 2024), NavigateToNextMonth(3, 2024).properties)
        assertEquals(mapOf("cancelClicked" to true), RateUsCancelClicked.instance.properties)
        // Fired sends reminderType Daily next to the board name it was given.
        assertEquals(mapOf("reminderType" to "Daily", "boardName" to "Walk"), Fired("Walk").properties)
        assertEquals(emptyMap<String, Any>(), BackEvent.INSTANCE.properties)
    }

    @Test
    fun loadingTimingsHashFoldsFieldsInOrder() {
        // The four timings go out under their own keys, with total last.
        val timings = LoadingTimings(1f, 2f, 3f, 4f)
        assertEquals(
            mapOf("configInitializationTime" to 1f, "authUserTime" to 2f, "dataLoadingTime" to 3f, "total" to 4f),
            timings.properties
        )
        // Before each field after the first is added, the running hash is multiplied by 31. Field
        // order therefore changes the result, as the swapped timings below check.
        val expected = ((1f.hashCode() * 31 + 2f.hashCode()) * 31 + 3f.hashCode()) * 31 + 4f.hashCode()
        assertEquals(expected, timings.hashCode())
        assertEquals(timings.hashCode(), LoadingTimings(1f, 2f, 3f, 4f).hashCode())
        assertNotEquals(timings.hashCode(), LoadingTimings(2f, 1f, 3f, 4f).hashCode())
    }

    @Test
    fun groupedLogsShowTheirTotalWithoutATrailingZero() {
        fun total(vararg quantities: Float) =
            GroupedHabitLogs("d", quantities.map { BoardLog(quantity = it) }, false).quantityText
        // No logs give 0, 1.5 + 2 gives 3.5, and 1 + 2 gives 3 with no trailing .0. 0.1 + 0.2 is
        // shown as 0.3.
        assertEquals(listOf("0", "3.5", "3", "0.3"), listOf(total(), total(1.5f, 2f), total(1f, 2f), total(0.1f, 0.2f)))
    }
}
