/*
 * Template for identifier managers: reset asks the subclass to create a new identifier, passes it
 * to the subclass's save, and returns it.
 */
package cn.pelnovia.talnelor.t.tools.other;

import java.io.IOException;

/**
 * 描述：BaseOnlyMarkManager<br>
 */
abstract class BaseOnlyMarkManager implements OnlyMarkManagerFactory.OnlyMarkManager {
  protected final String path;
  
  protected BaseOnlyMarkManager(String path) {
    this.path = path;
  }
  
  /**
   * 创建唯一性标识符
   */
  protected abstract Object create();
  
  @Override
  public Object reset() {
    Object onlyMark = create();
    try {
      save(onlyMark);
    } catch (IOException e) {
      // An IOException from save is only printed, so reset still returns the new identifier even
      // when it was not stored.
      e.printStackTrace();
    }
    return onlyMark;
  }
  
  /**
   * 保存唯一性标识符
   */
  protected abstract void save(Object onlyMark) throws IOException;
}
