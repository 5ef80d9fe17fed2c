/*
 * Keeps a list of floating windows, each identified by a string id, and shows their views inside
 * one remembered parent ViewGroup. Adding a floating while a parent is set attaches its view at
 * once; otherwise it waits until attachedTo, which puts every stored view into the given
 * container, or the Activity's content view. detachedTo removes the views but keeps them listed,
 * and removeFloating drops one for good. Each Floating holds a back reference to its manager so
 * that it can remove itself.
 */
package cn.talnelor.android.uis.widget.floatingview;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * 浮窗管理器
 */
public final class FloatingManager {

    // ----------
    // Members
    // ----------
    private final ArrayList<Floating> floatings = new ArrayList<>();
    /**
     * Container the views are currently shown in; null before the first attach and after detaching
     * from this same container.
     */
    private ViewGroup floatingParent;

    public final boolean containsFloating(final String id) {
        // Reads through a read-only view of the list; a floating matches when its id equals the
        // given id.
        final List<Floating> list = Collections.unmodifiableList(floatings);
        for (final Floating floating : list) {
            if (floating.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public final void addFloating(final Floating floating) {
        if (null == floating) {
            return;
        }
        // Duplicates are judged by id only, so a second floating with an existing id is ignored
        // and gets no manager reference.
        if (containsFloating(floating.getId())) {
            return;
        }
        floatings.add(floating);
        floating.floatingManager = this;
        // When no container is set yet, the view is added on the next attachedTo.
        if (null != floatingParent) {
            internalAttachedTo(floatingParent, floating);
        }
    }

    public final void removeFloating(final String floatingId) {
        if (null == floatingId) {
            return;
        }
        final Iterator<Floating> iterator = floatings.iterator();
        while (iterator.hasNext()) {
            final Floating floating = iterator.next();
            if (floating.getId().equals(floatingId)) {
                // Only the first match is removed; the view is taken out of the remembered parent,
                // and nothing happens there if that parent is null.
                iterator.remove();
                internalDetachedTo(floatingParent, floating);
                break;
            }
        }
    }

    public final Floating get(final String floatingId) {
        final List<Floating> list = Collections.unmodifiableList(floatings);
        for (final Floating floating : list) {
            // Returns null when no id matches.
            if (floating.getId().equals(floatingId)) {
                return floating;
            }
        }
        return null;
    }

    /**
     * 附加到指定的View显示。
     *
     * @param floatingParent
     */
    public void attachedTo(final ViewGroup floatingParent) {
        // 保存当前的附加容器
        this.floatingParent = floatingParent;
        final List<Floating> list = Collections.unmodifiableList(floatings);
        for (final Floating floating : list) {
            // Each view is moved into this container, even if it sits in another one.
            internalAttachedTo(floatingParent, floating);
        }
    }

    /**
     * 将浮窗从指定的View移除。
     *
     * @param floatingParent
     */
    public void detachedTo(final ViewGroup floatingParent) {
        // The remembered parent is cleared when it is the one detached, so floatings added
        // afterwards wait for the next attach.
        final List<Floating> list = Collections.unmodifiableList(floatings);
        for (final Floating floating : list) {
            internalDetachedTo(floatingParent, floating);
        }
        if (this.floatingParent == floatingParent) {
            this.floatingParent = null;
        }
    }

    /**
     * 附加到Activity显示。
     *
     * @param activity
     */
    public void attachedTo(final Activity activity) {
        // android.R.id.content is the Activity's content container, so the floatings draw above
        // the Activity's own layout.
        final ViewGroup floatingParent = activity.findViewById(android.R.id.content);
        attachedTo(floatingParent);
    }

    /**
     * 将浮窗从Activity移除。
     *
     * @param activity
     */
    public void detachedTo(final Activity activity) {
        final ViewGroup floatingParent = activity.findViewById(android.R.id.content);
        detachedTo(floatingParent);
    }

    private void internalAttachedTo(final ViewGroup floatingParent, final Floating floating) {
        // A View can have only one parent; adding it while it still has one throws, so it is first
        // removed from its current parent.
        if (null != floating.getFloatingView().getParent()) {
            ((ViewGroup) floating.getFloatingView().getParent()).removeView(floating.getFloatingView());
        }
        floatingParent.addView(floating.getFloatingView());
        // The layout params are read after addView, which gives the view params from the parent
        // when it had none; both sizes are then set to wrap content.
        final ViewGroup.LayoutParams layoutParams = floating.getFloatingView().getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        floating.getFloatingView().setLayoutParams(layoutParams);
    }

    private void internalDetachedTo(final ViewGroup floatingParent, final Floating floating) {
        // Runs when removeFloating is called with no remembered parent.
        if (null == floatingParent) {
            return;
        }
        floatingParent.removeView(floating.getFloatingView());
    }

    /**
     * Entry in the manager: the view to show and the id used for lookup, removal and duplicate
     * checks.
     */
    public static class Floating {

        /** 浮窗的视图 */
        private final FloatingView floatingView;
        /** 浮窗的管理器 */
        private FloatingManager floatingManager;
        private final String id;

        public Floating(final FloatingView floatingView) {
            // A random UUID gives each floating a distinct id without the caller choosing one.
            this(UUID.randomUUID().toString(), floatingView);
        }

        public Floating(final String id, final FloatingView floatingView) {
            this.id = id;
            this.floatingView = floatingView;
        }

        public FloatingView getFloatingView() {
            return floatingView;
        }

        public final void removeSelf() {
            // A floating that was never added, or whose id was already taken when added, has no
            // manager and does nothing.
            if (null == floatingManager) {
                return;
            }
            floatingManager.removeFloating(id);
        }

        public final String getId() {
            return id;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality stays object identity; the manager compares ids instead.
            return super.equals(obj);
        }

    }

}
