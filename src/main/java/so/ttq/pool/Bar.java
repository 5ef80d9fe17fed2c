/*
 * Integer types that select the prompt text for a dialog; the private constructor prevents
 * instances.
 */
package so.ttq.pool;

/** dialog 弹出提示语 */
public final class Bar {

    private Bar() {
    }

    public static final int TYPE_LOADING = 1;
    public static final int TYPE_SUBMITING = 2;
    public static final int TYPE_STATSTICSING = 3;
    public static final int TYPE_CLEANUP = 4;
    public static final int TYPE_DELETE = 5;
}
