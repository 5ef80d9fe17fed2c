package com.belbefen.core.widget.floatingview;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.UUID;

/**
 * 悬浮 vie 管理者
 */
public final class FloatingManager {
    final static String TAG = "FloatingManager";

    /**悬浮 view管理 集合**/
    private final ArrayList<Floating> floatings;
    /**悬浮 的移除回调**/
    private final ArrayList<OnFloatingRemoveListener> onFloatingRemoveListeners;
    /**悬浮 view 的父布局**/
    private ViewGroup floatingParent;
    public FloatingManager(){
        this.floatings = new ArrayList<>();
        this.onFloatingRemoveListeners =new ArrayList<>();
    }

    /***
     * 注册 悬浮 的回调
     * @param onFloatingRemoveListener 悬浮 回调
     **/
    public final void registerOnFloatingRemoveListener(OnFloatingRemoveListener onFloatingRemoveListener){
        onFloatingRemoveListeners.add(onFloatingRemoveListener);
    }

    /***
     * 解绑 悬浮 的回调注册
     * @param onFloatingRemoveListener 悬浮 回调
     **/
    public final void unregisterOnFloatingRemoveListener(OnFloatingRemoveListener onFloatingRemoveListener){
        onFloatingRemoveListeners.remove(onFloatingRemoveListener);
    }

    /**
     *
     * 通知 悬浮移除 回调
     * @param floating 被移除 的悬浮
     */
    private  void notifyOnFloatingRemoveListeners(Floating floating){
        // Listeners must not register or unregister from inside onFloatingRemoved, because the
        // read-only view still iterates the live listener list.
        for(OnFloatingRemoveListener onFloatingRemoveListener:Collections.unmodifiableList(onFloatingRemoveListeners)){
            onFloatingRemoveListener.onFloatingRemoved(floating);
        }
    }

    /**
     * 是否包含 此 {@link Floating}
     * @param viewId 悬浮 id {@link Floating}
     * @return  是否包含
     */
    public final boolean containsFloating(String viewId){
        boolean result = false;
        for(Floating floating:Collections.unmodifiableList(floatings)){
            if(floating.getId().equals(viewId)){
                result =true;
                break;
            }
        }
        return result;
    }

    /**
     *
     * 添加 悬浮
     * @param floating 需要添加 的悬浮
     */
    public final void addFloating(Floating floating){
        if(floating == null) return;
        // Ids are unique keys, so adding a second floating with an id already held is ignored,
        // even when it is a different object.
        if (containsFloating(floating.getId()))return;
        floatings.add(floating);
        // The back-reference is set only for an accepted floating, and removeSelf depends on it.
        floating.floatingManager =this;
        // With no parent yet, the view is added later by attachedTo.
        if(this.floatingParent!=null) {
            internalAttachedTo(floatingParent,floating);
        }
    }

    /**
     *
     * 移除 viewId 对应的悬浮
     * @param viewId 需要移除的悬浮 的viewId
     */
    public final void removeFloating(String viewId){
        // A null id does nothing. Only the first match is removed, and addFloating keeps ids
        // unique.
        if(viewId == null) return;
        Iterator<Floating> iterator =floatings.iterator();
        while (iterator.hasNext()){
            Floating floatingSource = iterator.next();
            if(floatingSource.getId().equals(viewId)){
                iterator.remove();
                // Listeners run before the view leaves its parent. They run even when no parent is
                // set, although onDetached is then skipped.
                notifyOnFloatingRemoveListeners(floatingSource);
                internalDetachedTo(floatingParent,floatingSource);
                break;
            }
        }
    }

    /**
     *
     * 获取 {@link  Floating } 获取不到返回null
     * @param viewId 获取的 {@link Floating}
     * @return {@link Floating} 未获取到返回null
     */
    public final Floating get(String viewId){
        Floating result= null;
        for(Floating floating:Collections.unmodifiableList(floatings)){
            if(floating.getId().equals(viewId)){
                result =floating;
                break;
            }
        }
        return result;
    }

    /**
     * 绑定至父布局
     * 可以每次实现 {@link android.app.Activity#getWindow()}  {@link  android.view.Window#getDecorView()}
     * @param floatingParent  悬浮 的父布局
     */
    public void attachedTo(ViewGroup floatingParent){
        // count is static and shared by every manager. It only numbers log lines.
        Log.d(TAG, "attachedTo() called="+(count++));
        // detachedTo clears this field for the same parent, so floatings added while detached
        // wait for the next attachedTo.
        this.floatingParent =floatingParent;
        // onAttached must not add or remove floatings here, because this loop iterates the live
        // list through a read-only view.
        for(Floating floating:Collections.unmodifiableList(floatings)){
            internalAttachedTo(floatingParent,floating);
        }
    }



    /**
     * 悬浮 移除活动页
     * @param floatingParent 当前悬浮 的工作的父布局
     */
    public void detachedTo(ViewGroup floatingParent){
        Log.d(TAG, "detachedTo() called"+(count++));
        // Floatings stay registered and only their views leave the parent, so the next attachedTo
        // adds all of them again.
        for(Floating floating:Collections.unmodifiableList(floatings)){
            internalDetachedTo(floatingParent,floating);
        }
        if(this.floatingParent == floatingParent){
            this.floatingParent = null;
        }
    }
    static int count;
    /**
     * 绑定到 activity
     * @param activity 需要绑定的 activity
     */
    public void attachedTo(Activity activity){
        // android.R.id.content is the activity's content container, so floatings are drawn above
        // the activity's own layout.
        attachedTo((ViewGroup) activity.findViewById(android.R.id.content));
    }

    /**
     * 从 activity 移除
     * @param activity 需要解绑的 activity
     */
    public void detachedTo(Activity activity){
        detachedTo((ViewGroup) activity.findViewById(android.R.id.content));
    }

    /**
     * 内部实现 ，新增 布局至父布局
     * @param floatingParent 需要 绑定的 父布局
     * @param floating  绑定的 悬浮
     */
    private void internalAttachedTo(ViewGroup floatingParent,Floating floating){
        // A view can have only one parent, and addView throws if it already has one. Removing it
        // first lets a floating move straight to another activity without detachedTo.
        if(floating.getFloatingView().getParent()!=null){
            ((ViewGroup)floating.getFloatingView().getParent()).removeView(floating.getFloatingView());
        }
        floatingParent.addView(floating.getFloatingView());
        // Layout params are read only after addView, which supplies defaults when the view had
        // none. They are then forced to wrap content so the floating does not fill the parent.
        ViewGroup.LayoutParams layoutParams = floating.getFloatingView().getLayoutParams();
        layoutParams.width= FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height= FrameLayout.LayoutParams.WRAP_CONTENT;
        floating.getFloatingView().setLayoutParams(layoutParams);
        floating.onAttached();
    }

    /***
     * 内部 实现    悬浮  解绑  activity 布局  派发事件
     * @param floatingParent  需要解绑工作的 悬浮 的容器布局
     * @param floating  悬浮
     ***/
    private void internalDetachedTo(ViewGroup floatingParent,Floating floating){
        // With no parent, nothing is removed and onDetached is not called.
        if(floatingParent ==null)return;
        floatingParent.removeView(floating.getFloatingView());
        floating.onDetached();
    }
    public static class Floating {
        /**悬浮 viewId 区分**/
        private final String floatingId;
        /**继承 自 {@link  FloatingView } 的悬浮 target**/
        private final FloatingView floatingView;

        /***
         *
         * 管理
         */
        private FloatingManager floatingManager;

        /**
         * 悬浮
         * @param floatingId 需要添加的 悬浮
         * @param floatingView 悬浮 的view
         */
        public Floating(String floatingId, FloatingView floatingView){
            this.floatingId = floatingId;
            this.floatingView = floatingView;
        }

        /**
         * 悬浮
         * @param floatingView 悬浮 的view
         */
        public Floating(FloatingView floatingView){
            // The random UUID keeps the id unique. Callers need getId to find this floating again.
            this(UUID.randomUUID().toString(),floatingView);
        }

        /**
         *
         * 获取{@link FloatingView}
         * @return 悬浮 对应的{@link FloatingView}
         */
        public FloatingView getFloatingView() {
            return floatingView;
        }

        /**
         * 悬浮 移除自身
         */
        public final void removeSelf(){
            // A floating that was never added to a manager ignores this call.
            if(floatingManager == null) return;
            floatingManager.removeFloating(floatingId);
        }

        /***
         * @return  悬浮 view 对应的 id
         ***/
        public final String getId(){
            return floatingId;
        }

        /***
         * 悬浮 被增 派发作用
         ***/
        public void onAttached() {
        }

        /***
         * 悬浮 被移除  派发作用
         *
         ***/
        public void onDetached() {
        }
    }

    public interface OnFloatingRemoveListener{
        /**悬浮 被移除的监听**/
        void onFloatingRemoved(Floating floating);
    }
}
