/*
 * Gives Cursor-based read access to the "insulinTypes" table through a database from
 * InsulinTypeBuilder. Each call to newInstance builds a separate DAO, and every query hands back
 * its open Cursor, which the caller must read and close.
 */
package so.ttq.db.dao.imp;

import android.database.Cursor;

import cn.pelnovia.talnelor.t.tools.sql.framework.BaseDao;

import so.ttq.db.build.InsulinTypeBuilder;
import so.ttq.db.dao.InsulinTypeDao;

/**
 * 仪器名：胰岛素类型的Dao的实现类
 * 功稙描述：实现对胰岛素类型的查询功能
 */
public class InsulinTypeDaoImp extends BaseDao implements InsulinTypeDao {

    /**
     * 构造方法
     */
    protected InsulinTypeDaoImp() {
        super(new InsulinTypeBuilder().getSQliteDatebase(), "insulinTypes");
    }

    /**
     * 获得实例对象
     *
     * @return 胰岛素的DAO
     */
    public static InsulinTypeDao newInstance() {
        return new InsulinTypeDaoImp();
    }

    // 查询全部信息
    @Override
    public Cursor findAll() {

        // All rows and all columns, in no specified order.
        return db.query(mTableName, null, null, null, null, null, null, null);
    }

    @Override
    public Cursor findFromType(int type) {
        return db.query(mTableName, null, "_type=?", new String[]{type + ""}, null,
                null, null, null);
    }

    @Override
    public Cursor findTypeFromId(int id) {
        // Returns only the _type column of the row with this _id. The cursor is empty when no row
        // has that id.
        return db.query(mTableName, new String[]{"_type"},
                "_id=?", new String[]{String.valueOf(id)}, null, null, null, null);
    }
}
