package builders;

/**
 * Mutable parts of a URL; toString joins them. A port of -1 means unset, and a port equal to the
 * scheme's default is left out of the text.
 */
public final class UrlBuilder {
    public String scheme;
    public String host;
    public int port = -1;

    public static int defaultPort(String scheme) {
        if ("http".equals(scheme)) {
            return 80;
        }
        if ("https".equals(scheme)) {
            return 443;
        }
        return -1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.scheme != null) {
            sb.append(this.scheme).append("://");
        } else {
            sb.append("//");
        }
        if (this.host != null) {
            // IPv6 literals are bracketed so the port separator stays unambiguous.
            if (this.host.indexOf(':') != -1) {
                sb.append('[').append(this.host).append(']');
            } else {
                sb.append(this.host);
            }
        }
        if (this.port != -1 && (this.scheme == null || this.port != defaultPort(this.scheme))) {
            sb.append(':').append(this.port);
        }
        return sb.toString();
    }
}
