/*
 * Declares the connection contract shared by both builders, plus SQL fragments. All fragments
 * except COMMA_SEP and POINT_DEC begin with a space, so they join to the preceding text.
 */
package cn.pelnovia.talnelor.t.tools.sql.build;

import android.database.sqlite.SQLiteDatabase;

public interface SQLiteBuilder {

    String  COMMA_SEP = ",";
    String  POINT_DEC = ".";
    String  INT = " Integer";
    String  LONG = " LONG";
    String  DOUBLE = " DOUBLE";
    String  FLOAT = " FLOAT";
    String  TEXT = " TEXT";
    String  DEFAULT = " DEFAULT";
    String  WHERE = " where";
    String  AND = " and";
    String  FROM =  " from";

    /**
     * 提供数据库连接和开启关闭数据责任
     */
    SQLiteDatabase getSQliteDatebase();

    /**
     * 释放资源
     */
    void release();

}
