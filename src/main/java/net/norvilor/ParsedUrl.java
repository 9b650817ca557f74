/*
 * Snapshot of a UrlBuilder holding its host, its port and its string form. Equality and hashing
 * use that string alone.
 */
package net.norvilor;

import builders.UrlBuilder;

public final class ParsedUrl {
    public final String host;
    public final int port;
    public final String url;

    public ParsedUrl(UrlBuilder builder) {
        String scheme = (String) builder.scheme;
        this.host = (String) builder.host;
        int i = builder.port;
        // An unset port falls back to the scheme's default.
        this.port = i != -1 ? i : scheme.equals("http") ? 80 : scheme.equals("https") ? 443 : -1;
        this.url = builder.toString();
    }

    /**
     * Returns the value of a hex digit, or -1 for any other character. The characters ':', 'g' and
     * 'G' come right after '9', 'f' and 'F'. Subtracting 'W' (87) or '7' (55) maps both 'a' and
     * 'A' to 10, so 'c' gives 99 - 87 = 12.
     */
    public static int hexDigitValue(char c) {
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            return c - 'W';
        }
        if ('A' <= c && c < 'G') {
            return c - '7';
        }
        return -1;
    }

    @Override
    public final boolean equals(Object other) {
        // Host and port are not compared on their own, so two instances with equal strings are
        // equal.
        return (other instanceof ParsedUrl) && ((ParsedUrl) other).url.equals(this.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return this.url;
    }
}
