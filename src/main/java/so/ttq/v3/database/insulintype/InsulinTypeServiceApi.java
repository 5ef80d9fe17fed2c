/*
 * Declares an empty public interface with no methods.
 */
package so.ttq.v3.database.insulintype;

public interface InsulinTypeServiceApi {
}
