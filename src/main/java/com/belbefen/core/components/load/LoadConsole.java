/*
 * Holds one integer page state, starting at STATE_IDLE, and controls how it changes. A non-forced
 * alterState asks each interceptor in turn and drops the change if any returns true; otherwise the
 * state is stored and, if notification is on, UI consoles are notified before plain listeners.
 * Callbacks are wrapped in LoadObservable.InnerObserver, and the maps keep the wrapper for each
 * callback so it can be removed later.
 */
package com.belbefen.core.components.load;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 来源于“页面”的所有状态
 * <p>
 * 包含加载动作发起与结束，所有依赖此状态的所有逻辑，包括View的刷新
 */

public final class LoadConsole {
	
	/**
	 * 错误
	 */
	public final static int STATE_ERROR = -1;
	/**
	 * 闲置
	 */
	public final static int STATE_IDLE = 0;
	/**
	 * 加载
	 */
	public final static int STATE_LOAD = 1;
	/**
	 * 完成
	 */
	public final static int STATE_COMPLETE = 2;
	/**
	 * 空数据
	 */
	public final static int STATE_EMPTY = 3;
	/**
	 * 未登录
	 */
	public final static int STATE_NOT_LOGIN = 4;
	/**
	 * 拦截器
	 */
	private final List<Interceptor> mInterceptors = new ArrayList<>();
	/**
	 * 用户监听器 Observable
	 */
	private final LoadObservable mListenerObservable = new LoadObservable();
	/**
	 * Console Observable
	 */
	private final LoadObservable mUiConsoleObservable = new LoadObservable();
	/**
	 * 用户接口映射表
	 */
	private final Map<OnStateCallback, LoadObservable.InnerObserver> mListenerMapping = new HashMap<>();
	/**
	 * Console接口映射表
	 */
	private final Map<OnStateCallback, LoadObservable.InnerObserver> mUiConsoleMapping = new HashMap<>();
	/**
	 * 状态
	 */
	private int state = 0;
	
	/**
	 * 储存新的状态
	 *
	 * @param newState 状态数值
	 */
	private void setState(final int newState) {
		state = newState;
	}
	
	/**
	 * 遍历拦截器，判断是否拦截状态变更
	 *
	 * @param newState 新的状态
	 * @param oldState 旧的状态
	 * @return 是否进行拦截
	 */
	private boolean onItercept(final int newState, final int oldState) {
		// Iterating a copy lets an interceptor add or remove interceptors during the check without
		// a ConcurrentModificationException.
		final Interceptor[] arrays = mInterceptors.toArray(new Interceptor[0]);
		for (Interceptor array : arrays) {
			// Interceptors run in insertion order and the first true stops the loop; with no
			// interceptors nothing is blocked.
			if (array.onIntercept(newState, oldState)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 内部：通知状态已变更
	 *
	 * @param newState 新的状态
	 */
	private void internalNotifyStateChange(final int newState) {
		// Observable only notifies after setChanged, so each observable is marked right before its
		// notify call.
		mUiConsoleObservable.setChanged();
		mUiConsoleObservable.notifyObservers(newState);
		mListenerObservable.setChanged();
		mListenerObservable.notifyObservers(newState);
	}
	
	/**
	 * 外部：获取当前状态
	 *
	 * @return 状态
	 */
	public final int state() {
		return state;
	}
	
	/**
	 * 外部：变更状态
	 *
	 * @param newState 新的状态
	 */
	public final void alterState(final int newState) {
		// Same as alterState(newState, false, true): checked by interceptors and notified.
		alterState(newState, false, true);
	}
	
	/**
	 * 外部：变更状态
	 *
	 * @param newState 新的状态
	 * @param isNotify 是否进行消息通知
	 */
	public final void alterStateForce(final int newState, final boolean isNotify) {
		alterState(newState, true, isNotify);
	}
	
	/**
	 * 外部：变更状态
	 *
	 * @param newState 新的状态
	 * @param isForce  是否强制触发状态（不进行拦截器校验）
	 * @param isNotify 是否进行消息通知
	 */
	public final void alterState(final int newState, final boolean isForce, final boolean isNotify) {
		final int oldState = state;
		// Example with RepeatInterceptor and OldStateSpecifiedInterceptor(STATE_COMPLETE): from
		// state 2, alterState(1) is blocked, while alterStateForce(1, true) stores 1 and notifies.
		if (!isForce) {
			if (onItercept(newState, oldState)) return;
		}
		setState(newState);
		// With isNotify false the state still changes, but no observer sees it until a later
		// notified change.
		if (isNotify) {
			internalNotifyStateChange(newState);
		}
	}
	
	/**
	 * 外部：添加监听器
	 *
	 * @param listener 监听器
	 */
	public final void registerOnStateChangeListener(final OnStateChangeListener listener) {
		// Registering the same listener twice is ignored, so it is notified once per change.
		if (!mListenerMapping.containsKey(listener)) {
			LoadObservable.InnerObserver o = new LoadObservable.InnerObserver(listener);
			mListenerMapping.put(listener, o);
			mListenerObservable.addObserver(o);
		}
	}
	
	/**
	 * 外部：移除监听器
	 *
	 * @param listener 监听器
	 */
	public final void unregisterOnStateChangeListener(final OnStateChangeListener listener) {
		if (mListenerMapping.containsKey(listener)) {
			final LoadObservable.InnerObserver o = mListenerMapping.remove(listener);
			mListenerObservable.deleteObserver(o);
		}
	}
	
	/**
	 * 外部：清空监听器
	 */
	public final void clearOnStateChangeListeners() {
		// Both the map and the observable are emptied so they stay in step.
		mListenerMapping.clear();
		mListenerObservable.deleteObservers();
	}
	

	/**
	 * 外部：添加Console监听器
	 *
	 * @param loadUIConsole Console监听器
	 */
	public final void registerLoadUIConsole(final LoadUIConsole loadUIConsole) {
		// UI consoles go to their own observable so they are notified before user listeners.
		if (!mUiConsoleMapping.containsKey(loadUIConsole)) {
			LoadObservable.InnerObserver o = new LoadObservable.InnerObserver(loadUIConsole);
			mUiConsoleMapping.put(loadUIConsole, o);
			mUiConsoleObservable.addObserver(o);
		}
	}
	
	/**
	 * 外部：移除Console监听器
	 *
	 * @param loadUIConsole Console监听器
	 */
	public final void unregisterLoadUIConsole(final LoadUIConsole loadUIConsole) {
		if (mUiConsoleMapping.containsKey(loadUIConsole)) {
			final LoadObservable.InnerObserver o = mUiConsoleMapping.remove(loadUIConsole);
			mUiConsoleObservable.deleteObserver(o);
		}
	}
	
	/**
	 * 外部：清空Console监听器
	 */
	public final void clearLoadUIConsoles() {
		mUiConsoleMapping.clear();
		mUiConsoleObservable.deleteObservers();
	}
	
	/**
	 * 外部：添加拦截器
	 *
	 * @param interceptor 拦截器
	 */
	public final void addInterceptor(final Interceptor interceptor) {
		// Duplicates are allowed; removeInterceptor removes one occurrence.
		mInterceptors.add(interceptor);
	}
	
	/**
	 * 外部：移除拦截器
	 *
	 * @param interceptor 拦截器
	 */
	public final void removeInterceptor(final Interceptor interceptor) {
		mInterceptors.remove(interceptor);
	}
	
	/**
	 * 外部：清空拦截器
	 */
	public final void clearInterceptors() {
		mInterceptors.clear();
	}
	
	/**
	 * 状态改变监听器 接口
	 */
	public interface OnStateChangeListener extends OnStateCallback {
	
	}
	
	/**
	 * 拦截动作接口
	 */
	public interface Interceptor {
		/**
		 * Return true to block the change from oldState to newState.
		 */
		boolean onIntercept(int newState, int oldState);
	
	}
	
}
