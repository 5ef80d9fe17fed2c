/*
 * Click listener that runs click on a worker thread through ThreadUtil and ignores later clicks
 * until clickEnd has run back on the view's thread. If clickBegin returns false, the click is
 * vetoed, and clickEnd runs at once on the calling thread.
 */
package cn.pelnovia.talnelor.t.tools.other;

import android.view.View;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.io.IOException;

/**
 * 禁止连击事件监听
 */

public abstract class OnClickOfNetWorkListener implements View.OnClickListener {
  
  private boolean canClick = true;
  
  protected final View view;
  
  public OnClickOfNetWorkListener(View view) {
    this.view = view;
  }
  
  private Runnable backRunnable = new Runnable() {
    @Override
    public void run() {
      
      try {
        click();
      } catch (IOException e) {
        e.printStackTrace();
      }
      
      // Posting to the view runs clickEnd and the reset of canClick on the UI thread, including
      // after click threw an IOException.
      view.post(endClick);
    }
  };
  
  private Runnable endClick = new Runnable() {
    @Override
    public void run() {
      clickEnd();
      canClick = true;
    }
  };
  
  @Override
  public void onClick(View v) {
    if (canClick) {
      canClick = false;
      if (clickBegin(v)) {
        ThreadUtil.execute(backRunnable);
      } else {
        // A vetoed click must still re-enable the listener, or every later click would be ignored.
        clickEnd();
        canClick = true;
      }
    }
  }
  
  protected abstract void click() throws IOException;
  
  protected boolean clickBegin(View v) {
    return true;
  }
  
  protected void clickEnd() { }
  
}
