/*
 * Translates each state code it receives into exactly one LoadUI call, so a page only implements
 * the show methods.
 */
package com.belbefen.core.components.load;

/**
 * U.I.接口控制台.
 * 状态转UI操作步骤
 */
public class LoadUIConsole implements OnStateCallback {

	private final LoadUI mLoadUi;

	/**
	 * 构造
	 *
	 * @param loadUi LoadUI回接口
	 */
	public LoadUIConsole(final LoadUI loadUi) {
		this.mLoadUi = loadUi;
	}

	@Override
	public final void onStateChange(final int stateCode) {
		// Every negative code goes to showError, not only STATE_ERROR, and the code is passed
		// along.
		if (stateCode < 0) {
			mLoadUi.showError(stateCode);
		} else if (stateCode == LoadConsole.STATE_IDLE) {
			mLoadUi.showIdle();
		} else if (LoadConsole.STATE_LOAD == stateCode) {
			mLoadUi.showLoad();
		} else if (LoadConsole.STATE_COMPLETE == stateCode) {
			mLoadUi.showComplete();
		} else if (LoadConsole.STATE_EMPTY == stateCode) {
			mLoadUi.showEmpty();
		} else if (LoadConsole.STATE_NOT_LOGIN == stateCode) {
			mLoadUi.showNotLogin();
		} else {
			// Codes above STATE_NOT_LOGIN fall through here with the raw code, e.g. 7 calls
			// showOther(7).
			mLoadUi.showOther(stateCode);
		}
	}

	/**
	 * 接口：实现各个状态下的UI操作
	 */
	public interface LoadUI {

		/**
		 * 错误状态
		 */
		void showError(int stateCode);

		/**
		 * 闲置状态
		 */
		void showIdle();

		/**
		 * 加载状态
		 */
		void showLoad();

		/**
		 * 空数据状态
		 */
		void showEmpty();
		/**
		 * 未登录状态
		 */
		void showNotLogin();

		/**
		 * 其他状态
		 *
		 * @param stateCode 状态code
		 */
		void showOther(int stateCode);

		/**
		 * 完成状态
		 */
		void showComplete();

	}
}
