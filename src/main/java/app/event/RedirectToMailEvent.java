/*
 * Parameterless tracked event. Category 11 gives its shared instance the name
 * "Settings.RedirectToMail", and it carries an empty parameters map.
 */
package app.event;

public final class RedirectToMailEvent extends TrackedEvent {
    public static final RedirectToMailEvent INSTANCE = new RedirectToMailEvent("RedirectToMail", 11);

    public RedirectToMailEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof RedirectToMailEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1667137060;
    }

    @Override
    public String toString() {
        return "RedirectToMail";
    }
}
