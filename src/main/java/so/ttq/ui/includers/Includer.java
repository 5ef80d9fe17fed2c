/*
 * Base wrapper around one view: it keeps the root, toggles its visibility, finds children under
 * it, and can build a subclass by inflating a layout and handing the root to that subclass's View
 * constructor.
 */
package so.ttq.ui.includers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Constructor;

/**
 * 包含一个普通视图的容器</br>
 * 自带隐藏显示功能
 */
public class Includer {
    private final View view;

    public Includer(View view) {
        super();
        this.view = view;
    }

    /**
     * 返回对应的view
     *
     * @return
     */
    public final View getView() {
        return view;
    }

    /**
     * 设置显示
     */
    public final void show() {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 设置隐藏
     */
    public final void gone() {
        view.setVisibility(View.GONE);
    }

    /**
     * 查找指定id的view
     *
     * @param id
     * @return
     */
    public final <V extends View> V findViewById(int id) {
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller's
        // assignment, and an id not under the root gives null.
        return (V) view.findViewById(id);
    }

    public boolean isShowed() {
        // INVISIBLE and GONE both count as not shown.
        return view.getVisibility() == View.VISIBLE;
    }

    public static <I extends Includer> I create(Context context, int layoutId, Class<I> type) {

        Class<I> clazz = type;
        try {
            // The subclass needs a constructor taking exactly one View; setAccessible lets it be
            // non-public, and any reflection or inflation failure is rethrown unchecked.
            Constructor<I> constructor = clazz.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return constructor.newInstance(LayoutInflater.from(context).inflate(layoutId, null));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("开发中异常，不允许出现，检查代码");
        }
    }
}
