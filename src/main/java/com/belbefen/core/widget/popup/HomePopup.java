/*
 * Shows a list of strings in a popup, highlighting one row and reporting which row was tapped.
 * createChoice stores the data, selection and callback, builds the adapter, and then builds the
 * window. The window's view callback attaches that adapter to the RecyclerView in the layout.
 * Tapping a row closes the window and passes the row position to the callback.
 */
package com.belbefen.core.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import so.ttq.R;
import so.ttq.v4.ui.widgets.MyPopupWindow;

/**
 * Description : 列表选择弹窗
 */

public class HomePopup {


    private final Context context;
    private MyPopupWindow popupWindow;
    /**
     * Position of the highlighted row; it is compared with each row's layout position, so a value
     * outside the list highlights nothing.
     */
    private int selected;
    private List<String> mData;
    private BaseQuickAdapter mAdapter;
    private OnPopupChoiceClickListener popupChoiceClickListener;

    public HomePopup(Context context) {
        this.context = context;
    }

    public MyPopupWindow createChoice(List<String> mData, int selected, OnPopupChoiceClickListener popupChoiceClickListener) {
        this.mData = mData;
        this.selected = selected;
        this.popupChoiceClickListener = popupChoiceClickListener;
        // The adapter is built before the window so that getChildView has one to attach if the
        // builder hands the view back while creating the window.
        initAdapter();
        popupWindow = new MyPopupWindow
                .Builder(context)
                .setView(R.layout.popup_home)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.popup_view_anim_style)
                .setViewOnclickListener(listener)
                .setOutsideTouchable(true)
                .create();
        return popupWindow;
    }

    private void initAdapter() {
        (mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home, mData) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
                // Example: with selected 1, the second row gets the highlight color and every
                // other row is set transparent, which also clears the color from a recycled row.
                if (helper.getLayoutPosition() == selected) {
                    helper.itemView.setBackgroundColor(Color.parseColor("#e5f8fa"));
                } else {
                    helper.itemView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The window is closed before the callback runs; the callback receives the adapter
                // position, and selected is not changed here.
                if (popupWindow != null){
                    popupWindow.dismiss();
                }
                if(popupChoiceClickListener != null){
                    popupChoiceClickListener.choice(position);
                }
            }
        });
    }

    public interface OnPopupChoiceClickListener {
        void choice(int number);
    }

    private MyPopupWindow.ViewInterface listener = new MyPopupWindow.ViewInterface() {

        @Override
        public void getChildView(View view, int layoutResId) {
            switch (layoutResId) {
                case R.layout.popup_home:
                    RecyclerView recycler_view = view.findViewById(R.id.rv_view);
                    recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    recycler_view.setAdapter(mAdapter);
                    break;

            }
        }
    };
}
