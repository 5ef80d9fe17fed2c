/*
 * A bottom-sheet dialog for picking a year and month, used as a date filter, on two wheels. Each
 * wheel gets one extra trailing "unlimited" item, and that item is selected by default. When the
 * year wheel rests on unlimited, the month wheel is snapped back to unlimited after either wheel
 * stops scrolling. The right title button builds a Result, hands it to the callback registered
 * with setOnYearMonthCallback, and then dismisses. The left button only dismisses. Result fields
 * stay null for any part left unlimited.
 */
package so.ttq.ui.dlgs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.widget.OnWheelScrollListener;
import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import java.util.Calendar;

import so.ttq.R;
import so.ttq.v3.app.dialogfragment.AppBottomDialogFragment;
import so.ttq.v3.include.DialogTitlebar01Includer;

public class CommunityPostDateFilterDlg extends AppBottomDialogFragment {
    private DialogTitlebar01Includer mTitlebar;
    private WheelView yearV, monthV;
    private NumericWheelAdapter yearAdapter, monthAdapter;
    private OnDateChoosedLsitener mOnDateChoosedLsitener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_dlg_year_month, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitlebar = DialogTitlebar01Includer.Builder.build(view);
        yearV = view.findViewById(R.id.app_dlg_year_view);
        monthV = view.findViewById(R.id.app_dlg_month_view);

        Calendar calendar = Calendar.getInstance();
        // The year range runs from 1915 to the current year Y, so the base adapter has Y-1914
        // items at indexes 0..Y-1915. The override adds one more at index Y-1914, which is the
        // unlimited sentinel.
        yearAdapter = new NumericWheelAdapter(getContext(), 1915, calendar.get(Calendar.YEAR), "%s年") {
            @Override
            public int getItemsCount() {
                return super.getItemsCount() + 1;
            }

            @Override
            public CharSequence getItemText(int index) {
                // getItemsCount() here resolves to the overridden count, so the last index (the
                // extra one) shows the unlimited label, and every other index falls through to the
                // numeric text.
                if (getItemsCount() - 1 == index) {
                    return getString(R.string.m_community_search_filter_unlimited);
                }
                return super.getItemText(index);
            }
        };
        // Months 1..12 fill indexes 0..11, and index 12 is the unlimited sentinel.
        monthAdapter = new NumericWheelAdapter(getContext(), 1, 12, "%s月") {
            @Override
            public int getItemsCount() {
                return super.getItemsCount() + 1;
            }

            @Override
            public CharSequence getItemText(int index) {
                if (getItemsCount() - 1 == index) {
                    return getString(R.string.m_community_search_filter_unlimited);
                }
                return super.getItemText(index);
            }
        };
        yearAdapter.setGravity(Gravity.CENTER);
        monthAdapter.setGravity(Gravity.CENTER);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitlebar.showTitle("");
        mTitlebar.showLeft("取消");
        mTitlebar.showRight("确定");

        yearV.setViewAdapter(yearAdapter);
        monthV.setViewAdapter(monthAdapter);

        // 默认不限时间
        yearV.setCurrentItem(yearAdapter.getItemsCount() - 1);
        monthV.setCurrentItem(monthAdapter.getItemsCount() - 1);


        yearV.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // 时间不限 即默认哨兵时间的年份 之后的月份设置为不限 即月份哨兵项 如果不限时间则返回数据均为空
                if (internalYearIsUnlimited()) {
                    // The month is animated back to its sentinel so that no month can be chosen
                    // without a year.
                    monthV.setCurrentItem(monthAdapter.getItemsCount() - 1, true);
                }
            }
        });
        monthV.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Whatever month the wheel stops on, internalDisposeMonth resets it to the
                // sentinel while the year is unlimited.
                internalDisposeMonth(Calendar.MONTH, monthV.getCurrentItem());
            }
        });

        mTitlebar.setClickListener(new DialogTitlebar01Includer.ClickListener() {
            @Override
            public void clickRight() {
                disposeCommit();
                dismiss();
            }

            @Override
            public void clickLeft() {
                dismiss();
            }
        });
    }

    private void internalDisposeMonth(int field, int month) {
        if (internalYearIsUnlimited()) {
            monthV.setCurrentItem(monthAdapter.getItemsCount() - 1, true);
        }
    }


    /**
     * True when the year wheel sits on its trailing sentinel index.
     */
    private boolean internalYearIsUnlimited() {
        return yearV.getCurrentItem() == yearAdapter.getItemsCount() - 1;
    }


    /**
     * Does nothing without a callback. A year index maps to its value by adding the adapter
     * minimum: index 0 gives "1915" and index 5 gives "1920". A month index is padded to two
     * digits after adding one: index 0 gives "01" and index 11 gives "12". The month is filled
     * only when the year is set and the month wheel is off its sentinel, index 12.
     */
    private void disposeCommit() {
        if (mOnDateChoosedLsitener != null) {
            CommunityPostDateFilterDlg.Result result = new CommunityPostDateFilterDlg.Result();
            int itemCurrent;
            if ((itemCurrent = yearV.getCurrentItem()) != yearAdapter.getItemsCount() - 1) {
                result.year = (itemCurrent + yearAdapter.getMinValue()) + "";
            }
            // 时间不限 即默认哨兵时间的年份 之后的月份设置为不限 即月份哨兵项 如果不限时间则返回数据均为空
            if (!internalYearIsUnlimited() && (itemCurrent = monthV.getCurrentItem()) != monthAdapter.getItemsCount() - 1) {
                result.month = (String.format("%02d", itemCurrent + 1));
            }
            mOnDateChoosedLsitener.onDateChoosed(result);
        }
    }


    public final void setOnYearMonthCallback(OnDateChoosedLsitener callback) {
        this.mOnDateChoosedLsitener = callback;
    }

    public interface OnDateChoosedLsitener {
        void onDateChoosed(Result chooseResult);
    }

    /**
     * Either field is null when its wheel was left on unlimited. The month is always null when the
     * year is.
     */
    public static class Result {
        /**
         * 4 digit, such as 2080
         */
        public String year;
        /**
         * value between 01 -12 if not chose then 均保持为空
         */
        public String month;

        @Override
        public String toString() {
            return "Result{" +
                    "year='" + year + '\'' +
                    ", month='" + month + '\'' +
                    '}';
        }
    }

}
