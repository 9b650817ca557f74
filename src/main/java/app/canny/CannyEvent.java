package app.canny;

/** A user action on the feature-request screens, known by its name. */
public abstract class CannyEvent {
    private final String name;

    protected CannyEvent(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
