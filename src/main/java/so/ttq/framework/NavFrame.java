/*
 * Abstract navigation fragment that lazily builds and caches one ContentFrame per Item, tracks the
 * selected Item (HOME at start) and forwards activity results to every cached content fragment.
 * The hosting Activity must implement OnItemChangeListener, because onAttach casts the context to
 * it; the insert-time listener is set separately through its setter.
 */
package so.ttq.framework;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import so.ttq.base.BaseFragment;

/**
 * <strong>弃之不用</strong>
 * 导航碎片，所有导航类的Fragment都需要继承。<br />
 * 主要负责拿到上下文，导入为操作内容的回调<br />
 */
@Deprecated//弃之不用
public abstract class NavFrame extends BaseFragment {
    protected OnInsertTimeListener mOnInsertTimeListener;
    protected OnItemChangeListener mOnItemChangeListener;
    /**
     * 选中的模块
     */
    protected Item mSelectedItem;
    /**
     * 初始化模块
     */
    protected Map<Item, ContentFrame> mContents;

    public NavFrame() {
        mSelectedItem = Item.HOME;
        // The map starts empty; entries appear only through optionContent.
        mContents = new HashMap<Item, ContentFrame>();
    }

    /**
     * 设置插入时间监听
     *
     * @param l -监听
     */
    public void setOnInsertTimeListener(OnInsertTimeListener l) {
        mOnInsertTimeListener = l;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement OnItemChangeListener.
        mOnItemChangeListener = (OnItemChangeListener) context;
    }

    /**
     * 操作选中模块
     *
     * @param item -目标
     * @return -内容片段 !!!
     */
    public final ContentFrame optionContent(Item item) {
        // Lazy cache: the first call for an Item builds it through optionCreateContent and later
        // calls return the same instance. If a subclass returns null, null is stored and the next
        // call tries to build it again.
        ContentFrame content = mContents.get(item);
        if (content == null) {
            content = optionCreateContent(item);
            mContents.put(item, content);
        }
        return content;
    }

    /**
     * 操作创建目标
     *
     * @param item -目标
     * @return -目标内容
     */
    protected abstract ContentFrame optionCreateContent(Item item);

    /**
     * 模块选项
     */
    @Deprecated
    public enum Item {
        /**
         * 图标模块
         */
        ICON,

        /**
         * 主页模块
         */
        HOME,

        /**
         * 写日记模块
         */
        DIRAY,
        /**
         * 分享模块
         */
        SHARE,

        /**
         * 搜索模块
         */
        SEARCH,

        /**
         * 设置模块
         */
        SETTING
    }

    /**
     * 模块改变侦听
     */
    @Deprecated
    public interface OnItemChangeListener {
        /**
         * 模块改变回调
         *
         * @param item -目标
         */
        void onItemChange(Item item);

        void onItemClick(Item item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Items already opened through optionContent receive the result, in unspecified
        // HashMap order; the null check covers entries stored as null.
        Iterator<Map.Entry<Item, ContentFrame>> iterator = mContents.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Item, ContentFrame> next = iterator.next();
            ContentFrame contentFrame = next.getValue();
            if (contentFrame != null) {
                contentFrame.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
