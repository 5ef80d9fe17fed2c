/*
 * Declares a package-private interface for insulin type data access that has no members.
 */
package so.ttq.v3.database.insulintypes;

interface InsulinTypeDao {


}
