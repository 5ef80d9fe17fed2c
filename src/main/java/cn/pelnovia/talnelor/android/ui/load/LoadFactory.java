package cn.pelnovia.talnelor.android.ui.load;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Creates the view for each load state. Each call should return a view without a parent, because
 * LazyLayout adds it as a child unconditionally.
 */
public interface LoadFactory {

    /**
     * 生成显示内容
     */
    View onCreateContentView(LayoutInflater inflater, ViewGroup parent);

    /**
     * 生成空界面
     */
    View onCreateEmptyView(LayoutInflater inflater, ViewGroup parent);

    /**
     * 生成错误界面
     */
    View onCreateErrorView(LayoutInflater inflater, ViewGroup parent);

    /**
     * 生成UnError界面
     */
    View onCreateUnErrorView(LayoutInflater inflater, ViewGroup parent);

    /**
     * 生成加载界面
     */
    View onCreateLoadingView(LayoutInflater inflater, ViewGroup parent);
}
