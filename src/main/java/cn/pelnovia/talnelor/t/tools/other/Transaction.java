/*
 * Two markers for the start and end of a transaction.
 */
package cn.pelnovia.talnelor.t.tools.other;

public enum  Transaction {
  /**
   * 开启事务
   */
  BEGIN,
  
  /**
   * 结束事务
   */
  END,
}
