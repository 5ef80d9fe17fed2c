/*
 * Holds one string constant naming a custom permission.
 */
package so.ttq;

public final class Manifest {
    public static final class permission {
        public static final String ttq = "getui.permission.GetuiService.so.ttq";
    }
}
