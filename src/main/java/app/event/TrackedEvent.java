/*
 * Base for tracked analytics events. It forms each event name by prepending a screen prefix chosen
 * from an integer category, then passes the name and a parameters map to PayloadBase. Events with
 * parameters go through prefix, parameterless ones through secondPrefix with an empty map, and the
 * map-first constructor uses the name unprefixed.
 */
package app.event;

import java.util.Map;
import analytics.PayloadBase;

public abstract class TrackedEvent extends PayloadBase {
    public TrackedEvent(String name, Map params, int category) {
        super(params, prefix(category).concat(name));
    }

    public TrackedEvent(String name, int category) {
        super(kotlin.collections.MapsKt.emptyMap(), secondPrefix(category).concat(name));
    }

    public TrackedEvent(Map params, String name) {
        super(params, name);
    }

    // Screen prefix for events that carry parameters.
    private static String prefix(int category) {
        switch (category) {
            case 1:
                return "BoardReminder.";
            case 2:
                return "DailyWidgetRefreshWorker.";
            case 3:
                return "HabitEditor.";
            case 4:
                return "HabitView.";
            case 5:
                return "Home.";
            case 9:
                return "Onboarding.";
            case 11:
                return "Settings.";
            case 12:
                return "UiPreferences.";
            default:
                // Categories 0, 6, 7, 8, 10 and any unlisted value land here. For example,
                // category 0 gives "ArchivedBoards.DeleteBoards".
                return "ArchivedBoards.";
        }
    }

    // Screen prefix for events without parameters; unknown categories fall back to category 2.
    private static String secondPrefix(int category) {
        switch (category) {
            case 3:
            case 4:
            case 5:
            case 11:
                return prefix(category);
            case 6:
                return "LinkNfcCard.";
            case 7:
                return "NfcCardNotification.";
            case 8:
                return "NfcCards.";
            default:
                // Categories 1, 2, 9 and 12 also arrive here. So category 12 without parameters
                // becomes "DailyWidgetRefreshWorker." rather than "UiPreferences.".
                return prefix(2);
        }
    }
}
