package text;

/**
 * String building for Java callers: appends the parts to the builder and returns the whole text.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
