/*
 * Declares a public interface for insulin type services that has no members.
 */
package so.ttq.v3.database.insulintypes;

public interface InsulinTypeServiceApi {
}
