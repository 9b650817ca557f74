/*
 * Parameterless tracked event. Category 11 names its shared instance "Settings.SendLogs", while
 * toString prints "SendLogsClicked".
 */
package app.event;

public final class SendLogsEvent extends TrackedEvent {
    public static final SendLogsEvent INSTANCE = new SendLogsEvent("SendLogs", 11);

    public SendLogsEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof SendLogsEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1613902138;
    }

    @Override
    public String toString() {
        return "SendLogsClicked";
    }
}
