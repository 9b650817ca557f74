/*
 * Parameterless tracked event. Category 11 gives its shared instance the name
 * "Settings.SignInWithGoogleSuccess", and it carries an empty parameters map.
 */
package app.event;

public final class SignInWithGoogleSuccessEvent extends TrackedEvent {
    public static final SignInWithGoogleSuccessEvent INSTANCE = new SignInWithGoogleSuccessEvent("SignInWithGoogleSuccess", 11);

    public SignInWithGoogleSuccessEvent(String name, int category) {
        super(name, category);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on class alone, so every instance equals the shared one and shares its fixed
        // hash.
        if (!(other instanceof SignInWithGoogleSuccessEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1379001044;
    }

    @Override
    public String toString() {
        return "SignInWithGoogleSuccess";
    }
}
