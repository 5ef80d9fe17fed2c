/*
 * Gives typed, ready-made references to the views of the activity_sign_in layout, so screen code
 * can reach them without looking up ids itself. A caller gets an instance in one of two ways:
 * inflate builds the layout from the resource and passes its root to bind, or the caller calls
 * bind directly on a root it already has. bind looks up twenty-nine child views by id in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names that
 * id. So any instance that is returned has every field filled, and none of the references changes
 * after construction.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * The fields, the constructor parameters, the assignments, the lookups in bind and the arguments
 * of the constructor call must all list the same views in the same order. Adding or removing a
 * view means editing all five places together.
 */
public final class ActivitySignInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ConstraintLayout clDateLayout;
    @NonNull
    public final TextView continuousSignCount;
    @NonNull
    public final ImageView dayTask;
    @NonNull
    public final ConstraintLayout head;
    @NonNull
    public final ImageView icSignListLeftArrow;
    @NonNull
    public final ImageView icSignListRightArrow;
    @NonNull
    public final TextView idDailyChance;
    @NonNull
    public final TextView idDailyPrizeName;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivLucky;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final FrameLayout luckyDraw;
    @NonNull
    public final ImageView luckyDrawBanner;
    @NonNull
    public final ImageView luckyDrawGo;
    @NonNull
    public final ImageView newcomerTask;
    @NonNull
    public final TextView productInfo;
    @NonNull
    public final RelativeLayout rlToolbar;
    @NonNull
    public final RecyclerView rvSignList;
    @NonNull
    public final RecyclerView rvSignPointTask;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView signArrow;
    @NonNull
    public final ImageView signCoin;
    @NonNull
    public final TextView signVictory;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView toCreditExchangeBt;
    @NonNull
    public final TextView totalCredit;
    @NonNull
    public final TextView tvwGoShopping;

    /**
     * Only bind calls this constructor, and only once every lookup has succeeded, so none of the
     * arguments can be null. It does nothing but store the references.
     */
    private ActivitySignInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull ConstraintLayout clDateLayout, @NonNull TextView continuousSignCount, @NonNull ImageView dayTask, @NonNull ConstraintLayout head, @NonNull ImageView icSignListLeftArrow, @NonNull ImageView icSignListRightArrow, @NonNull TextView idDailyChance, @NonNull TextView idDailyPrizeName, @NonNull ImageView ivArrow, @NonNull ImageView ivLucky, @NonNull ImageView ivProduct, @NonNull FrameLayout luckyDraw, @NonNull ImageView luckyDrawBanner, @NonNull ImageView luckyDrawGo, @NonNull ImageView newcomerTask, @NonNull TextView productInfo, @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvSignList, @NonNull RecyclerView rvSignPointTask, @NonNull NestedScrollView scrollView, @NonNull ImageView signArrow, @NonNull ImageView signCoin, @NonNull TextView signVictory, @NonNull TextView title, @NonNull TextView title1, @NonNull TextView toCreditExchangeBt, @NonNull TextView totalCredit, @NonNull TextView tvwGoShopping) {
        this.rootView = rootView;
        this.back = back;
        this.clDateLayout = clDateLayout;
        this.continuousSignCount = continuousSignCount;
        this.dayTask = dayTask;
        this.head = head;
        this.icSignListLeftArrow = icSignListLeftArrow;
        this.icSignListRightArrow = icSignListRightArrow;
        this.idDailyChance = idDailyChance;
        this.idDailyPrizeName = idDailyPrizeName;
        this.ivArrow = ivArrow;
        this.ivLucky = ivLucky;
        this.ivProduct = ivProduct;
        this.luckyDraw = luckyDraw;
        this.luckyDrawBanner = luckyDrawBanner;
        this.luckyDrawGo = luckyDrawGo;
        this.newcomerTask = newcomerTask;
        this.productInfo = productInfo;
        this.rlToolbar = rlToolbar;
        this.rvSignList = rvSignList;
        this.rvSignPointTask = rvSignPointTask;
        this.scrollView = scrollView;
        this.signArrow = signArrow;
        this.signCoin = signCoin;
        this.signVictory = signVictory;
        this.title = title;
        this.title1 = title1;
        this.toCreditExchangeBt = toCreditExchangeBt;
        this.totalCredit = totalCredit;
        this.tvwGoShopping = tvwGoShopping;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root view that was passed to bind. When the binding came from inflate,
        // this is the top view of the inflated layout and not the parent it may have been added
        // to.
        return rootView;
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the layout is inflated without layout params from any
        // parent. The caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when the caller asked to attach. With true, LayoutInflater would
        // return the parent instead of the layout's own root, and bind would search the wrong
        // view. The parent is still passed so that the root's layout params are built for it.
        View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly. The view is added before bind runs, so if a lookup then fails, the root stays
        // attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws from bind if the layout resource lacks any of the required ids.
        return bind(root);
    }

    @NonNull
    public static ActivitySignInBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below, with its id left in "id".
        int id;
        missingId: {
            // The lookups run in this fixed order, and the first one that fails ends the search.
            // If both cl_date_layout and title are absent, for example, the error names
            // cl_date_layout, and title is never checked.
            id = R.id.back;
            // findChildViewById searches the views beneath rootView and returns an unchecked
            // generic type. A view that has this id but a different class makes the assignment
            // throw ClassCastException, not the missing-view error.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.cl_date_layout;
            ConstraintLayout clDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (clDateLayout == null) {
                break missingId;
            }

            id = R.id.continuous_sign_count;
            TextView continuousSignCount = ViewBindings.findChildViewById(rootView, id);
            if (continuousSignCount == null) {
                break missingId;
            }

            id = R.id.day_task;
            ImageView dayTask = ViewBindings.findChildViewById(rootView, id);
            if (dayTask == null) {
                break missingId;
            }

            id = R.id.head;
            ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.ic_sign_list_left_arrow;
            ImageView icSignListLeftArrow = ViewBindings.findChildViewById(rootView, id);
            if (icSignListLeftArrow == null) {
                break missingId;
            }

            id = R.id.ic_sign_list_right_arrow;
            ImageView icSignListRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (icSignListRightArrow == null) {
                break missingId;
            }

            id = R.id.id_daily_chance;
            TextView idDailyChance = ViewBindings.findChildViewById(rootView, id);
            if (idDailyChance == null) {
                break missingId;
            }

            id = R.id.id_daily_prize_name;
            TextView idDailyPrizeName = ViewBindings.findChildViewById(rootView, id);
            if (idDailyPrizeName == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_lucky;
            ImageView ivLucky = ViewBindings.findChildViewById(rootView, id);
            if (ivLucky == null) {
                break missingId;
            }

            id = R.id.iv_product;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.lucky_draw;
            FrameLayout luckyDraw = ViewBindings.findChildViewById(rootView, id);
            if (luckyDraw == null) {
                break missingId;
            }

            id = R.id.lucky_draw_banner;
            ImageView luckyDrawBanner = ViewBindings.findChildViewById(rootView, id);
            if (luckyDrawBanner == null) {
                break missingId;
            }

            id = R.id.lucky_draw_go;
            ImageView luckyDrawGo = ViewBindings.findChildViewById(rootView, id);
            if (luckyDrawGo == null) {
                break missingId;
            }

            id = R.id.newcomer_task;
            ImageView newcomerTask = ViewBindings.findChildViewById(rootView, id);
            if (newcomerTask == null) {
                break missingId;
            }

            id = R.id.product_info;
            TextView productInfo = ViewBindings.findChildViewById(rootView, id);
            if (productInfo == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            // Both list views must exist even if one list is empty at run time. An empty list
            // still needs its RecyclerView in the layout.
            id = R.id.rv_sign_list;
            RecyclerView rvSignList = ViewBindings.findChildViewById(rootView, id);
            if (rvSignList == null) {
                break missingId;
            }

            id = R.id.rv_sign_point_task;
            RecyclerView rvSignPointTask = ViewBindings.findChildViewById(rootView, id);
            if (rvSignPointTask == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sign_arrow;
            ImageView signArrow = ViewBindings.findChildViewById(rootView, id);
            if (signArrow == null) {
                break missingId;
            }

            id = R.id.sign_coin;
            ImageView signCoin = ViewBindings.findChildViewById(rootView, id);
            if (signCoin == null) {
                break missingId;
            }

            id = R.id.sign_victory;
            TextView signVictory = ViewBindings.findChildViewById(rootView, id);
            if (signVictory == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.to_credit_exchange_bt;
            TextView toCreditExchangeBt = ViewBindings.findChildViewById(rootView, id);
            if (toCreditExchangeBt == null) {
                break missingId;
            }

            id = R.id.total_credit;
            TextView totalCredit = ViewBindings.findChildViewById(rootView, id);
            if (totalCredit == null) {
                break missingId;
            }

            id = R.id.tvw_go_shopping;
            TextView tvwGoShopping = ViewBindings.findChildViewById(rootView, id);
            if (tvwGoShopping == null) {
                break missingId;
            }

            // This line is reached only after all twenty-nine lookups have succeeded. The cast
            // needs the layout's root element to be a ConstraintLayout, and any other root class
            // throws ClassCastException here.
            return new ActivitySignInBinding((ConstraintLayout) rootView, back, clDateLayout, continuousSignCount, dayTask, head, icSignListLeftArrow, icSignListRightArrow, idDailyChance, idDailyPrizeName, ivArrow, ivLucky, ivProduct, luckyDraw, luckyDrawBanner, luckyDrawGo, newcomerTask, productInfo, rlToolbar, rvSignList, rvSignPointTask, scrollView, signArrow, signCoin, signVictory, title, title1, toCreditExchangeBt, totalCredit, tvwGoShopping);
        }
        // This line is reached only through a break, so id still holds the id that failed. If the
        // lookup for R.id.head returned null, for example, getResourceName turns that number into
        // the resource's full name, which ends in head, and the message carries it.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is an unchecked NullPointerException, so callers are not made to catch it. It
        // usually means the layout and the binding list different ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
