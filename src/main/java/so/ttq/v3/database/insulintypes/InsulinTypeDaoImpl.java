/*
 * Implements the insulin type DAO interface with a class body that has no members.
 */
package so.ttq.v3.database.insulintypes;

class InsulinTypeDaoImpl implements InsulinTypeDao{
}
