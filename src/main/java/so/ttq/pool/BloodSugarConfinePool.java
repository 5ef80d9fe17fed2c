/*
 * Holds the upper limit for a blood sugar value, 33.0, as a constant in a class that cannot be
 * instantiated.
 */
package so.ttq.pool;

public final class BloodSugarConfinePool {

    private BloodSugarConfinePool() {
    }

    public static final double VALUE_MAX = 33.0;
}
