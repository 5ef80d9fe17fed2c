/*
 * Non-instantiable factory that defines the OnlyMarkManager contract and builds an implementation
 * from a type code. Only DEFUALT_MANAGER is handled, giving a file-backed manager for the path.
 */
package cn.pelnovia.talnelor.t.tools.other;

/**
 * 描述：OnlyMarkManagerFactory<br>
 */
public final class OnlyMarkManagerFactory {
  
  private OnlyMarkManagerFactory() {
  
  }
  
  public interface OnlyMarkManager {
    /**
     * 加载标识,没有就返回null
     */
    Object load();
    
    /**
     * 重置标识
     */
    Object reset();
    
    /**
     * 清空标识
     */
    void clear();
  }
  
  public static final int DEFUALT_MANAGER = 1;
  
  @SuppressWarnings("WeakerAccess")
  public static OnlyMarkManager optionCreate(String path, int type) {
    switch (type) {
      case DEFUALT_MANAGER:
        return DefualtOnlyMarkManager.newInstance(path);
      default:
        // Any other type code throws IllegalArgumentException instead of returning null.
        throw new IllegalArgumentException("the type not find");
    }
  }
  
}
