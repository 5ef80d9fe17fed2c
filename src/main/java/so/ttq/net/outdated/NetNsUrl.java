/*
 * Wraps a single URL string in a public field.
 */
package so.ttq.net.outdated;

public class NetNsUrl {
    public String url;
}
