// Stand-in for WheelPicker (com.itheima.wheelpicker), not served here; see the class comment.
package com.itheima.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;

import com.widget.OnWheelScrollListener;
import com.widget.WheelView;
import com.widget.adapters.ListWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WheelPicker (com.itheima.wheelpicker; library not served): a wheel of the given
 * items, built on the com.widget wheel stand-in; the listener hears the scroll state and the item
 * the wheel settles on.
 */
public class WheelPicker extends WheelView {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SCROLLING = 2;

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<?> data) {
        setViewAdapter(new ListWheelAdapter<>(getContext(), new ArrayList<Object>(data)));
    }

    public void setSelectedItemPosition(int position) {
        setCurrentItem(position);
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                listener.onWheelScrollStateChanged(SCROLL_STATE_SCROLLING);
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                listener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
                listener.onWheelSelected(getCurrentItem());
            }
        });
    }
}
