/*
 * Checks that a TrackerGroup passes events, users and properties to each of its routers in call
 * order. A router may log directly or reach its logger only through a nested router.
 */
package analytics

import app.analytics.AnalyticsRouter
import app.defaults.IdentifiedItem
import app.defaults.UserIdentity
import app.event.SaveClicked
import logging.AnalyticsLogger
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackerGroupTest {

    /**
     * Logger double that records each message prefixed by its level letter, so level and order can
     * be compared as plain strings; throwables are ignored.
     */
    private class Lines : AnalyticsLogger {
        val lines = mutableListOf<String>()
        override fun d(message: String, throwable: Throwable?) { lines += "D $message" }
        override fun i(message: String, throwable: Throwable?) { lines += "I $message" }
        override fun w(message: String, throwable: Throwable?) { lines += "W $message" }
        override fun e(message: String, throwable: Throwable?) { lines += "E $message" }
    }

    @Test
    fun everyTrackerGetsTheEventAndTheUserInOrder() {
        val direct = Lines()
        val nested = Lines()
        // The second router has no logger of its own, only a nested router, so the same lines must
        // reach that inner logger unchanged.
        val group = TrackerGroup(
            AnalyticsRouter(direct),
            AnalyticsRouter(arrayOf(AnalyticsRouter(nested)))
        )

        group.trackEvent(SaveClicked("Read", "", true, null, "pages", "10", false, 0))
        group.trackUser(IdentifiedItem("u1", "google", "a@b.c"))
        group.trackUser(UserIdentity("g1"))
        group.setProperty("guest", "userType")

        // An identified user sends its id and then an email property, while a bare identity sends
        // only its id. setProperty takes the value first and the name second, and the event's null
        // argument does not appear in params.
        val expected = listOf(
            "D Analytics: send Event: name=HabitEditor.SaveClicked, params={habitName=Read, description=, " +
                "newHabit=true, unit=pages, defaultLogAmount=10, customColor=false, numberOfReminders=0}",
            "I Analytics: identifyUser: id=u1",
            "I Analytics: setUserProperty: name=email, value=a@b.c",
            "I Analytics: identifyUser: id=g1",
            "I Analytics: setUserProperty: name=userType, value=guest"
        )
        assertEquals(expected, direct.lines)
        assertEquals(expected, nested.lines)
    }
}
