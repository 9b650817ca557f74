/*
 * Parameterless tracked event. Category 11 names its shared instance "Settings.NfcCards", while
 * toString prints "NfcCardsClicked".
 */
package app.event;

public final class NfcCardsEvent extends TrackedEvent {
    public static final NfcCardsEvent INSTANCE = new NfcCardsEvent("NfcCards", 11);

    public NfcCardsEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof NfcCardsEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1710162183;
    }

    @Override
    public String toString() {
        return "NfcCardsClicked";
    }
}
