/*
 * A small menu dialog pinned to the top-right corner, offering member center, customer service,
 * coupons, free shipping card, orders and review entries. The constructor installs a default
 * Operation. Each of its handlers records a user action through ActionEntryHelper and then starts
 * the matching screen, mostly a web page. onCreate inflates the layout, positions the panel and
 * routes every row's click through GuestOnClickListenerDecorator to onClick. onClick picks the
 * Operation method by view id and then dismisses. The badge setters use views found in onCreate,
 * so they only work once the dialog has been created.
 */
package so.ttq.tv3.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.VipConfig;
import so.ttq.activites.WebActivityTest;
import so.ttq.constants.WebStoreConstant;
import so.ttq.tv3.mall.activites.pinkage.PinkageBuyAty;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.utils.DeminUtils;
import so.ttq.v3.activites.chat.msgs2.ChatRoomsAty2;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v4.tools.CommonTools;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class HomeAppbarDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private LinearLayout ly_dialog, ly_dialog_vip, ly_dialog_kefu, ly_dialog_quan, ly_dialog_free_card, ly_dialog_ordel, ly_dialog_review;
    private Operation operation;
    private NotifyCountTextView mess_notify_count, quan_notify_count, ordel_notify_count;
    /**
     * Vertical offset in pixels, applied in onCreate as the panel's top margin.
     */
    private int top;

    public HomeAppbarDialog(Context context, int top) {
        super(context, R.style.Dialog);
        mContext = context;
        this.top = top;

        // Every default handler logs its action with source OTHER, id 0 and page SHOP_MORE before
        // it starts the screen, so the log entry is written even if the start fails.
        setClicklistener(new Operation() {
            @Override
            public void vip() {
                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L,
                        PageCode.SHOP_MORE, ActionCode.SHOP_MORE_CLICK_MEMBER_CENTER);
                Intent intent = WebActivityTest.createIntoIntent(getContext(), CommonTools.myMemberCenterUrl());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the dialog's context is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }

            @Override
            public void kefu() {
                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L,
                        PageCode.SHOP_MORE, ActionCode.SHOP_PAGE_CLICK_CUSTOMER_SERVICE);
                // The identity falls back to 0 when unset, which sends the user to the transfer
                // chat. For example, identity 128 gives (128 >> 7) & 1 = 1 and opens the list,
                // while 127 gives 0.
                int identity = Config.User.createMemberHelper().get("identity", 0);
                // bit 7 of the identity flags selects the customer service list
                if(((identity >> 7) & 1)>0){
                    // This branch starts from the constructor's context, while the other branch
                    // uses getContext().
                    ChatRoomsAty2.into(context, "客服列表", 2);
                }else{
                    ChatingTransferAty.intoCustomerServiceChating(getContext());
                }
            }

            @Override
            public void quan() {
                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L,
                        PageCode.SHOP_MORE, ActionCode.SHOP_PAGE_CLICK_COUPON);

                Intent intent = WebActivityTest.createIntoIntent(getContext(), WebStoreConstant.getCouponUrl(2), "优惠券");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }

            @Override
            public void freeCard() {
                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L,
                        PageCode.SHOP_MORE, ActionCode.SHOP_MORE_CLICK_FREE_SHIPPING_CARD);

                Intent intent = PinkageBuyAty.enterIntent(getContext());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent is built from getContext() but started from the constructor's
                // context.
                context.startActivity(intent);
            }

            @Override
            public void ordel() {
                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L,
                        PageCode.SHOP_MORE, ActionCode.SHOP_MORE_CLICK_MY_ORDERS);

                Intent intent = WebActivityTest.createIntoIntent(getContext(), WebStoreConstant.getMyOrderUrl(), "我的订单");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }

            @Override
            public void review() {
                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L,
                        PageCode.SHOP_MORE, ActionCode.SHOP_MORE_CLICK_REVIEW_CENTER);

                Intent intent = WebActivityTest.createIntoIntent(getContext(), WebStoreConstant.getReviewUrl(), "评价中心");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater.from(mContext);
        setContentView(R.layout.dialog_home_appbar);

        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // TOP|RIGHT anchors the window to the top-right corner; the panel's own margins set in
        // onCreate then offset it from that corner.
        dialogWindow.setGravity(Gravity.TOP|Gravity.RIGHT);
        dialogWindow.setAttributes(lp);
        ly_dialog = findViewById(R.id.id_dialog);
        ly_dialog_vip = findViewById(R.id.id_dialog_vip);
        ly_dialog_kefu = findViewById(R.id.id_dialog_kefu);
        ly_dialog_quan = findViewById(R.id.id_dialog_quan);
        ly_dialog_free_card = findViewById(R.id.id_dialog_free_card);
        ly_dialog_ordel = findViewById(R.id.id_dialog_ordel);
        ly_dialog_review = findViewById(R.id.id_dialog_review);
        mess_notify_count = findViewById(R.id.id_dialog_mess_notify_count);
        quan_notify_count = findViewById(R.id.id_dialog_quan_notify_count);
        ordel_notify_count = findViewById(R.id.id_dialog_ordel_notify_count);
        // Each row gets its own decorator around this dialog, so clicks reach onClick only after
        // passing through the decorator.
        ly_dialog_vip.setOnClickListener(new GuestOnClickListenerDecorator(this));
        ly_dialog_kefu.setOnClickListener(new GuestOnClickListenerDecorator(this));
        ly_dialog_quan.setOnClickListener(new GuestOnClickListenerDecorator(this));
        ly_dialog_ordel.setOnClickListener(new GuestOnClickListenerDecorator(this));
        ly_dialog_review.setOnClickListener(new GuestOnClickListenerDecorator(this));
        ly_dialog_free_card.setOnClickListener(new GuestOnClickListenerDecorator(this));
        // The panel is fixed at 122dp wide, converted to pixels. It sits top pixels down and 8dp
        // in from the right edge.
        FrameLayout.LayoutParams lp_ = new FrameLayout.LayoutParams(
                DeminUtils.dip2px(mContext, 122), FrameLayout.LayoutParams.WRAP_CONTENT);

        lp_.topMargin = this.top;
        lp_.rightMargin = DeminUtils.dip2px(mContext, 8);
        ly_dialog.setLayoutParams(lp_);

        // All three badges are reset to a zero count on creation, so the quan and ordel badges
        // start hidden until the caller reports real counts.
        setQuanNotifyCount(0);
        setOrdelNotifyCount(0);
        setMessNotifyCount(0);

        // VIP users do not see the free shipping card row.
        if (VipConfig.getInstance().isVip()) {
            ly_dialog_free_card.setVisibility(View.GONE);
        }
    }

    /**
     * The count is passed straight to the badge view. This needs onCreate to have run, because
     * mess_notify_count is null before that.
     */
    public void setMessNotifyCount(int messNotifyCount) {
        mess_notify_count.show(messNotifyCount);
    }

    /**
     * Only zero versus non-zero matters here and the number itself is not displayed. For example,
     * 3 or -1 shows the badge and 0 hides it. Like the other setters, this works only after
     * onCreate.
     */
    public void setQuanNotifyCount(int quanNotifyCount) {
        if (quanNotifyCount != 0)
            quan_notify_count.show();
        else
            quan_notify_count.hide();
    }

    public void setOrdelNotifyCount(int ordelNotifyCount) {
        if (ordelNotifyCount != 0)
            ordel_notify_count.show();
        else
            ordel_notify_count.hide();
    }

    @Override
    public void onClick(View v) {
        // Each branch does nothing when operation is null, and then the dialog stays open.
        // Otherwise the action runs first and the dialog closes afterwards.
        if (v.getId() == R.id.id_dialog_vip) {
            if (null != operation) {
                operation.vip();
                this.dismiss();
            }
        }

        if (v.getId() == R.id.id_dialog_kefu) {
            if (null != operation) {
                operation.kefu();
                this.dismiss();
            }
        }

        if (v.getId() == R.id.id_dialog_quan) {
            if (null != operation) {
                operation.quan();
                this.dismiss();
            }
        }

        if (v.getId() == R.id.id_dialog_free_card) {
            if (null != operation) {
                operation.freeCard();
                this.dismiss();
            }
        }

        if (v.getId() == R.id.id_dialog_ordel) {
            if (null != operation) {
                operation.ordel();
                this.dismiss();
            }
        }

        if (v.getId() == R.id.id_dialog_review) {
            if (null != operation) {
                operation.review();
                this.dismiss();
            }
        }
    }

    /**
     * This replaces the default Operation installed by the constructor. Passing null makes every
     * row do nothing.
     */
    public void setClicklistener(Operation operation) {
        this.operation = operation;
    }

    /**
     * One callback per menu row, called from onClick before the dialog dismisses.
     */
    public interface Operation {
        public void vip();
        public void kefu();
        public void quan();
        public void freeCard();
        public void ordel();
        public void review();
    }

}
