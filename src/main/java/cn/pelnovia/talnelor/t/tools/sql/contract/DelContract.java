/*
 * Holds the shared column name _isDel so every table and query spells it one way.
 */
package cn.pelnovia.talnelor.t.tools.sql.contract;

public interface DelContract {

    String _IS_DEL = "_isDel";

}
