/*
 * Declares a single release call for engines to free what they hold.
 */
package cn.pelnovia.talnelor.t.tools.sql.framework;

public interface Engine {

    void release();

}
