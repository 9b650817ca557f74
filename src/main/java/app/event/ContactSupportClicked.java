/*
 * Shared event passed to TrackedEvent as "ContactSupport" with 11; toString instead reports
 * "ContactSupportClicked".
 */
package app.event;

public final class ContactSupportClicked extends TrackedEvent {
    public static final ContactSupportClicked instance = new ContactSupportClicked("ContactSupport", 11);

    public ContactSupportClicked(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof ContactSupportClicked;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 910999682;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ContactSupportClicked";
    }
}
