/*
 * Click listener that runs clickBegin, click and clickEnd in order on the calling thread. The
 * canClick flag drops a click delivered again while an earlier one is still inside these calls.
 */
package cn.pelnovia.talnelor.t.tools.other;

import android.view.View;

/**
 * 单点式点击
 * 描述：OnClickOfSingleListener<br>
 */
public abstract class OnClickOfSingleListener implements View.OnClickListener {
  
  private boolean canClick = true;
  
  @Override
  public void onClick(View v) {
    if (canClick) {
      // 标识符置为false
      canClick = false;
      // 点击事件开始
      clickBegin(v);
      // 点击事件处理
      click(v);
      // 点击事件结束
      clickEnd(v);
      // 标识符置为true
      canClick = true;
    }
  }
  
  
  /**
   * 进行点击事件处理
   */
  protected abstract void click(View v);
  
  /**
   * 点击事件开始
   */
  protected void clickBegin(View v) { }
  
  /**
   * 点击事件结束
   */
  protected void clickEnd(View v) { }
}
