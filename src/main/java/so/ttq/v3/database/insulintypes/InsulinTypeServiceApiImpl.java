/*
 * Implements the insulin type service interface in a package-private class with no members.
 */
package so.ttq.v3.database.insulintypes;

class InsulinTypeServiceApiImpl implements InsulinTypeServiceApi{
}
