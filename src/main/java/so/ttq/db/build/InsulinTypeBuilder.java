/*
 * Fixes the location and column names of the insulinTypes database and passes its file path to
 * BaseSQLiteBuilder2.
 */
package so.ttq.db.build;

import android.provider.BaseColumns;

import cn.pelnovia.talnelor.t.tools.sql.build.BaseSQLiteBuilder2;

import java.io.File;

import so.ttq.FileCatalog;

/**
 * 胰岛注射.参数
 */
public class InsulinTypeBuilder extends BaseSQLiteBuilder2 {

    public InsulinTypeBuilder() {
        super(InsulinTypeEntity.DATABASE_PATH);
    }

    /**
     * This class is abstract and only holds constants; it is never instantiated.
     */
    public static abstract class InsulinTypeEntity implements BaseColumns {
        public static final String TABLE_NAME = "insulinTypes";

        public static final String ASSETS_PATH = "res/insulinType.db";

        /**
         * This joins the resource database subpath, the platform separator and the table name.
         * With a '/' separator the path ends in "/insulinTypes.db".
         */
        public static final String DATABASE_PATH = FileCatalog.File.Resource.Database.PATH_SUB + File.separatorChar + TABLE_NAME + ".db";

        public static final String COLUMNS_NAME_TYPE = "_type";

        public static final String COLUMNS_NAME_TITLE = "_title";

        public static final String COLUMNS_NAME_UNIVERSAL_NAME = "_universal_name";
    }
}
