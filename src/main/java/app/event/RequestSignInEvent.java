/*
 * Parameterless tracked event. Category 11 makes its shared instance
 * "Settings.RequestSignInWithGoogle", and it carries an empty parameters map.
 */
package app.event;

public final class RequestSignInEvent extends TrackedEvent {
    public static final RequestSignInEvent INSTANCE = new RequestSignInEvent("RequestSignInWithGoogle", 11);

    public RequestSignInEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof RequestSignInEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 795109658;
    }

    @Override
    public String toString() {
        return "RequestSignInWithGoogle";
    }
}
