/*
 * Declares Cursor queries over insulin types: by type, by id, or all of them.
 */
package so.ttq.db.dao;

import android.database.Cursor;

import cn.pelnovia.talnelor.t.tools.sql.framework.Dao;

public interface InsulinTypeDao extends Dao {

	Cursor findFromType(int type);

	Cursor findAll();

	Cursor findTypeFromId(int id);

}
