/*
 * Wraps an inflated layout in a handle whose methods find child views and switch the layout's
 * visibility and enabled state. The static factory inflates without a parent, then reflectively
 * calls the subclass's one-argument View constructor, so each subclass used with it must declare
 * one.
 */
package cn.talnelor.android.uis.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import java.lang.reflect.Constructor;

public class Includer {

    public static <I extends Includer> I create(final Context context, final @LayoutRes int layout,
        final Class<I> clazz) {
        // With a null root, inflate returns the layout's own top view, not attached to any parent.
        final ViewGroup root = null;
        final View view = LayoutInflater.from(context).inflate(layout, root);
        try {
            final Constructor<I> constructor = clazz.getDeclaredConstructor(View.class);
            // Allows a non-public View constructor to be used too.
            constructor.setAccessible(true);
            return constructor.newInstance(view);
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection failure, such as a missing View constructor, is printed and rethrown
            // unchecked.
            throw new RuntimeException("开发中异常，请仔细检查代码！");
        }
    }

    private final View view;

    public Includer(final View view) {
        this.view = view;
    }

    public final View getView() {
        return view;
    }

    public final <V extends View> V findViewById(final @IdRes int id) {
        return view.findViewById(id);
    }

    public final void show() {
        view.setVisibility(View.VISIBLE);
    }

    public final void gone() {
        view.setVisibility(View.GONE);
    }

    public final void hide() {
        view.setVisibility(View.INVISIBLE);
    }

    public final void showAndEnabled() {
        show();
        view.setEnabled(true);
    }

    public final void hideAndEnabled() {
        // Hides the view and also disables it.
        hide();
        view.setEnabled(false);
    }

}
