/*
 * Parameterless tracked event. Category 11 gives its shared instance the name
 * "Settings.ShowCloudBackupSafetyInfo", and it carries an empty parameters map.
 */
package app.event;

public final class ShowCloudBackupSafetyInfoEvent extends TrackedEvent {
    public static final ShowCloudBackupSafetyInfoEvent INSTANCE
            = new ShowCloudBackupSafetyInfoEvent("ShowCloudBackupSafetyInfo", 11);

    public ShowCloudBackupSafetyInfoEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so any instance, whatever its name or category, equals the
        // shared one and shares its fixed hash.
        if (!(other instanceof ShowCloudBackupSafetyInfoEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1342502212;
    }

    @Override
    public String toString() {
        return "ShowCloudBackupSafetyInfo";
    }
}
