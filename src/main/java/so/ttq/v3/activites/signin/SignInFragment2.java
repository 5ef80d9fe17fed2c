/*
 * Drives the sign-in screen as the view half of SignInContract2: the presenter pushes the total
 * score, streak, two task lists, sign history, daily lucky-draw data and the sign dialog in
 * through the show methods. On creation it binds the widgets, shows the daily task group and
 * fetches goods on a worker thread. Once goods arrive, setGood and switchGood form a loop: each
 * item stays for 2 seconds, then the product banner and the lucky-draw line slide out, advance the
 * shared counters index and indexd, and slide back in. Task rows are built by ItemHolder, which
 * stores each task tag on its view and forwards clicks to one of two listeners that map the tag to
 * a destination screen.
 */
package so.ttq.v3.activites.signin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import pellavia.MediaManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.HoldBloodSugarRecord;
import so.ttq.activites.SearchTypeActivity;
import so.ttq.activites.SendShare;
import so.ttq.activites.WebActivityTest;
import so.ttq.domain.bean.GoodBean;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.protocol.iprivate.post.PostGoodsProtocol;
import so.ttq.tv3.mall.activites.editEvaluation.EvaluationCenterActivity;
import so.ttq.tv3.mall.activites.myintegral.MyIntegralActivity;
import so.ttq.tv3.sweetclass.activites.SweetClassActivity;
import so.ttq.ui.layout.WrapContentLinearLayoutManager;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.accountmssage.AccountMessageActivity;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.signin.adapter.SignHistoryCAdapter;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.text.span.TextColorSpan;
import so.ttq.v4.ui.dlgs.sign.SignDlg;
import so.ttq.v4.ui.dlgs.sign.SignDlgFgmt;
import so.ttq.v4.ui.dlgs.sign.SignViewModel;

public class SignInFragment2 extends MvpFragment<SignInContract2.Presenter>
        implements SignInContract2.View, View.OnClickListener {

    private TextView bt_jfmall;
    private TextView mTotalScore;
    private TextView mContinueDay; //连续签到天数
    private TextView mParentRank; //超过亲子百分比
    private ImageView img_arr;
    private RecyclerView mRecyclerView;
    private ViewGroup mTaskGroup;
    private ViewGroup mTaskGroup2;
    private ImageView img_signin_draw;
    private FrameLayout fl;
    private ImageView ivw_product;
    private TextView tvw_product_info;
    private LinearLayout layoutev;
    private LinearLayout layoutnew;
    private ImageView imageViewev;
    private ImageView imageViewnew;
    private TextView textViewev;
    private TextView textViewnew;

    private LinearLayout ly_daily_root;
    private TextView daily_prize_name;
    private TextView daily_prize_chance;
    private DailyLuckyDrawBean dailyLuckyDrawBean;


    private Activity mContext;


    /**
     * Starts true, so a click on the sign-in task calls disposeSignin only once this has been set
     * to false.
     */
    private boolean isTadaySignIn = true;//判断今天是否已经签到

    /**
     * Values of AllTaskBean.Task.tag matched in the two click listeners. The same number means
     * different tasks per group: 1 is sign-in for daily tasks and add-icon for new-user tasks, so
     * values repeat across names.
     */
    static final int TASK_SIGNIN = 1; //注意元素组和下面icon的
    static final int TASK_ADDICON = 1; // 顺序一致哟
    static final int TASK_ADDRECORD = 2;
    static final int TASK_ALTERNICKNAME = 2;
    static final int TASK_FILLHOLDFILE = 3;
    static final int TASK_LISTENTIANMICLASS = 4; //—听健糖课堂
    static final int TASK_CHECKNICE = 5;
    static final int TASK_SEEFOOD = 5;
    static final int TASK_SENDANONYMITYSHARE = 6;
    static final int TASK_FOUSCUSER = 7;
    static final int TASK_BUYGOODS = 8;
    static final int TASK_EVALUATEGOODS = 9;
    static final int TASK_SENDSHARE = 3;
    static final int TASK_SENDEVALUATE = 4;
    /**
     * Replaced as a whole on the UI thread by getGoods; setGood reads it by index.
     */
    List<GoodBean> goods = new ArrayList<>();

    /**
     * Five sounds; playMusic draws an index from nextInt(5), which covers exactly 0 to 4.
     */
    int[] musices = {R.raw.encourage1_sound_1,R.raw.encourage1_sound_2,R.raw.encourage1_sound_3,
    R.raw.encourage1_sound_4,R.raw.encourage1_sound_5};
    /**
     * Indexed by each daily task's position in the list, so at most five daily tasks can be shown.
     */
    int[] icon1 = {R.drawable.icon_renwu_sign, R.drawable.icon_renwu_add, R.drawable.icon_renwu_sendshare,
            R.drawable.icon_renwu_send_pinglu, R.drawable.icon_renwu_nice};

    /**
     * Indexed by each new-user task's position; the entry at index 2 (icon_renwu_dangan) makes
     * showAllTask skip the task at that position.
     */
    int[] icon2 = {R.drawable.icon_renwu_nickname, R.drawable.icon_renwu_edit_icon, R.drawable.icon_renwu_dangan,
            R.drawable.icon_renwu_jiantang, R.drawable.icon_renwu_serch_food, R.drawable.icon_renwu_ni_share,
            R.drawable.icon_renwu_focice, R.drawable.icon_renwu_buy, R.drawable.icon_renwu_pingjia};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();

        View view = inflater.inflate(R.layout.v3_fragment_signin_v1, null);
        bt_jfmall = (TextView) V.$(view, R.id.tvw_go_shopping);
        mTotalScore = (TextView) V.$(view, R.id.v3_signin_totalscore);
        img_arr = (ImageView) V.$(view, R.id.id_imageview_arr);
        mRecyclerView = (RecyclerView) V.$(view, R.id.v3_signin_recyclerview);
        // Sign history scrolls horizontally.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false)); // 设置sign横向排列
        mContinueDay = (TextView) V.$(view, R.id.v3_signin_continueday);
        mParentRank = (TextView) V.$(view, R.id.v3_signin_percent);
        mTaskGroup = (ViewGroup) V.$(view, R.id.v3_signin_itemgroup);
        mTaskGroup2 = (ViewGroup) V.$(view, R.id.v3_signin_itemgroup2);
        bt_jfmall.setOnClickListener(this);
        fl = (FrameLayout) V.$(view, R.id.fl_1);

        ivw_product = (ImageView) V.$(view, R.id.ivw_product);
        tvw_product_info = (TextView) V.$(view, R.id.tvw_product_info);
        layoutev = (LinearLayout) V.$(view, R.id.id_linearlayout_01);
        layoutnew = (LinearLayout) V.$(view, R.id.id_linearlayout_02);
        imageViewev = (ImageView) V.$(view, R.id.id_imageview_01);
        imageViewnew = (ImageView) V.$(view, R.id.id_imageview_02);
        textViewev = (TextView) V.$(view, R.id.id_textview_01);
        textViewnew = (TextView) V.$(view, R.id.id_textview_02);
        daily_prize_name = (TextView) V.$(view, R.id.id_daily_prize_name);
        daily_prize_chance = (TextView) V.$(view, R.id.id_daily_chance);
        ly_daily_root = (LinearLayout) V.$(view, R.id.id_daily_root);

        img_signin_draw = (ImageView) V.$(view, R.id.img_signin_draw);
        img_signin_draw.setOnClickListener(this);
        mTotalScore.setOnClickListener(this);
        ly_daily_root.setOnClickListener(this);
        layoutev.setOnClickListener(this);
        layoutnew.setOnClickListener(this);

        // The daily tab is the default; the second tab's group stays hidden until its header is
        // tapped.
        mTaskGroup.setVisibility(View.VISIBLE);
        mTaskGroup2.setVisibility(View.GONE);
        // Starts the goods fetch, whose result begins the banner rotation.
        getGoods();
        return view;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tvw_go_shopping) { //转向玩家积分商城的网页。
            // The statistics event is logged before opening the points mall page.
            TTQStatisticsManager.onEvent(v.getContext(), TTQStatisticsManager.NUM_HOME_SIGN_SCORE);
            WebH5Activity.into(mContext, 1001);
        } else if (v.getId() == R.id.id_linearlayout_01) {
            layoutev.setBackgroundResource(R.drawable.bg_new_renwu);
            imageViewev.setImageResource(R.drawable.icon_ev_renwu_w);
            textViewev.setTextColor(Color.parseColor("#FFFFFF"));
            layoutnew.setBackgroundResource(R.drawable.bg_ev_renwu);
            imageViewnew.setImageResource(R.drawable.icon_new_renwu_b);
            textViewnew.setTextColor(Color.parseColor("#00B9CD"));
            mTaskGroup.setVisibility(View.VISIBLE);
            mTaskGroup2.setVisibility(View.GONE);
        } else if (v.getId() == R.id.id_linearlayout_02) {
            layoutnew.setBackgroundResource(R.drawable.bg_new_renwu);
            imageViewnew.setImageResource(R.drawable.icon_new_renwu_w);
            textViewnew.setTextColor(Color.parseColor("#FFFFFF"));
            layoutev.setBackgroundResource(R.drawable.bg_ev_renwu);
            imageViewev.setImageResource(R.drawable.icon_ev_renwu_b);
            textViewev.setTextColor(Color.parseColor("#00B9CD"));

            mTaskGroup.setVisibility(View.GONE);
            mTaskGroup2.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.img_signin_draw) {
            // 抽奖入口不响应点击
        }else if(v.getId() == R.id.id_daily_root){
            // The event is logged on every tap, but navigation happens only after showDailyLucky
            // has stored the draw data.
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_HOME_SIGN_LOTTERY);
            if (dailyLuckyDrawBean!=null)
                WebActivityTest.into(mContext, dailyLuckyDrawBean.lucky_draw_url,"");
        }
        else if(v.getId() == R.id.v3_signin_totalscore){
            MyIntegralActivity.into(mContext);
        }
    }


    /**
     * Asks the presenter to reload the screen data first, then to re-run the sign-in flow.
     */
    public void loadData() {
        getPresenter().reLoad();
        getPresenter().reSignin();

    }

    @Override
    public void showTotalScore(String tadayScore) {
        String tmp = String.format("总积分：%s", tadayScore);
        mTotalScore.setText(tmp);
    }

    @Override
    public void showContinueDay(int signInContinueCount, int percentRanking) {
        // Concatenation with an empty string turns the int into text.
        mContinueDay.setText("" + signInContinueCount);
        mParentRank.setText(percentRanking + "%");

    }


    /**
     * Handles daily-task rows. The tag comes from ItemHolder; Integer.MIN_VALUE marks a tag that
     * is not an Integer, and such clicks are ignored.
     */
    private View.OnClickListener mEveryDayItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag = Integer.MIN_VALUE;
            try {
                tag = (int) v.getTag();
            } catch (ClassCastException e) {
                // not to do
            }
            if (Integer.MIN_VALUE == tag) { // not to response click
                return;
            }

            // 1 signs in, 2 opens a new record stamped with the current time, 4 and 5 both open
            // the main navigation's tang tab, 3 opens sharing, and any other tag does nothing.
            switch (tag) {
                case TASK_SIGNIN:
                    if (!isTadaySignIn) { //今天是否已经签到
                        getPresenter().disposeSignin();
                    }
                    break;
                case TASK_ADDRECORD:
                    EditRecordv3.intoEventInsert(mContext, System.currentTimeMillis());
                    break;
                case TASK_CHECKNICE:
                case TASK_LISTENTIANMICLASS:
                    BottomNavigationMainActivity.tangInto(mContext);
                    break;
                case TASK_SENDSHARE:
                    SendShare.into(mContext, mContext);
                    break;
                default:

            }

        }
    };

    /**
     * Handles new-user rows with the same tag sentinel as the daily listener.
     */
    private View.OnClickListener mNewUserItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag = Integer.MIN_VALUE;
            try {
                tag = (int) v.getTag();
            } catch (ClassCastException e) {
                // not to do
            }
            if (Integer.MIN_VALUE == tag) { // not to response click
                return;
            }

            // 1 and 2 both open account messages; 5 and 7 open SearchTypeActivity with types 2 and
            // 3; tags with no case do nothing.
            switch (tag) {
                case TASK_ADDICON:
                case TASK_ADDRECORD:
                    AccountMessageActivity.into(mContext);
                    break;

                case TASK_FILLHOLDFILE:
                    HoldBloodSugarRecord.into(mContext, false);
                    break;
                case TASK_LISTENTIANMICLASS:
                    SweetClassActivity.into(mContext);
                    break;
                case TASK_SEEFOOD:
                    SearchTypeActivity.into(mContext, 2);
                    break;
                case TASK_SENDANONYMITYSHARE:
                    SendShare.into(mContext, true);
                    break;
                case TASK_FOUSCUSER:
                    SearchTypeActivity.into(mContext, 3);
                    break;
                case TASK_BUYGOODS:
                    BottomNavigationMainActivity.mallInto(mContext);
                    break;
                case TASK_EVALUATEGOODS:
                    EvaluationCenterActivity.into(mContext);
                    break;
            }
        }
    };


    @Override
    public void showAllTask(List<AllTaskBean.Task> everyDayTasks, List<AllTaskBean.Task> newUserTasks) {// 显示列表任务。


        // step1,-------显示日常任务
        mTaskGroup.removeAllViews();
        // Children are cleared first, so repeated calls rebuild the list instead of appending to
        // it.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < everyDayTasks.size(); i++) {
            AllTaskBean.Task task = everyDayTasks.get(i);
            // The constructor adds the row to mTaskGroup itself; the setters after it only fill in
            // the row.
            ItemHolder item = new ItemHolder(inflater, mTaskGroup, task.taskName, task.tag);
            item.setOnClickListener(mEveryDayItemClickListener);
            item.showIcon(icon1[i]);
            item.showAward(task.taskAward);
            item.showmFishStatus(task.taskStatus);
            item.showFinshProgress(task.taskProgress);
            // Colours the status text from task.status; see chooseColor.
            chooseColor(item, task.status);
        }

        // Requests a layout pass after the rows have been added.
        mTaskGroup.requestLayout();


        // step2,-------显示新手任务
        mTaskGroup2.removeAllViews();
        // The loop index drives both icon2 and newUserTasks, so at most nine tasks fit, and
        // position 2 is skipped before its task is read; nine tasks give eight rows. New-user rows
        // never get a progress value.
        for (int i = 0; i < newUserTasks.size(); i++) {
            if (icon2[i] == R.drawable.icon_renwu_dangan) continue;
            AllTaskBean.Task task = newUserTasks.get(i);
            ItemHolder item = new ItemHolder(inflater, mTaskGroup2, task.taskName, task.tag);
            item.setOnClickListener(mNewUserItemClickListener);
            item.showIcon(icon2[i]);
            item.showAward(task.taskAward);
            item.showmFishStatus(task.taskStatus);
            chooseColor(item, task.status);
        }

        mTaskGroup2.requestLayout();
    }

    @Override
    public void showDailyLucky(DailyLuckyDrawBean dailyLuckyDrawBean) {

        this.dailyLuckyDrawBean = dailyLuckyDrawBean;
        // Zero chances uses INVISIBLE rather than GONE, so the line keeps its space; otherwise the
        // text shows the count, for example 3 gives "可免费抽奖3次".
        if (dailyLuckyDrawBean.lucky_draw_chance == 0) {
            daily_prize_chance.setVisibility(View.INVISIBLE);
        } else {
            daily_prize_chance.setVisibility(View.VISIBLE);
            daily_prize_chance.setText("可免费抽奖" + dailyLuckyDrawBean.lucky_draw_chance + "次");
        }
        // Shows the first winner; switchGood advances the rotation later through indexd.
        setDaily(0);
    }

    @Override
    public void showRecyclerView(List<SignHistoryBean> signHistoryBeans) {
        // Fewer than seven entries hide the scroll arrow; nothing here makes it visible again.
        if (signHistoryBeans.size() < 7) {
            img_arr.setVisibility(View.INVISIBLE);
        }
        // A new adapter is built on every call, and this fragment is passed to it as well.
        mRecyclerView.setAdapter(new SignHistoryCAdapter(mContext, this, signHistoryBeans));
    }

    @Override
    public void showSigninDialog(String str, int getScoreTody) {

        Config.User.createMemberHelper().get("level", 0);
        // The ViewModel is scoped to this fragment, and the sign data with today's score is put
        // into it before the dialog is shown in the child fragment manager.
        final SignViewModel model= ViewModelProviders.of(this).get(SignViewModel.class);
        model.setSign(new SignDlg(getScoreTody));
        new SignDlgFgmt().show(getChildFragmentManager(),null);

    }
    @Override
    public void playMusic() {
        MediaManager mediaManager=MediaManager.getInstance(getContext());
        // A new Random is created on every call; the index falls in 0 to 4.
        int index=new Random().nextInt(5);
        mediaManager.play(musices[index]);
    }

    /**
     * Inflates a title row, sets its text and appends it to the given group.
     */
    private static class TitleItemHolder {
        TitleItemHolder(LayoutInflater inflater, ViewGroup taskGroup, String title) {
            View view = inflater.inflate(R.layout.v3_item_signintitle, null);
            TextView mTitle = view.findViewById(R.id.v3_textview_signintitle);
            mTitle.setText("" + title);
            taskGroup.addView(view);
        }
    }

    /**
     * One task row. Its own click handler forwards to whatever listener was set afterwards, so the
     * listener may be attached after construction, and with no listener clicks are dropped.
     */
    private static class ItemHolder implements View.OnClickListener {
        private final TextView mTitle;
        private final TextView mFinshProgress;
        private final TextView mAward;
        private final TextView mFinshStatus;
        private ImageView mIcon;
        private View.OnClickListener mClickListener;

        ItemHolder(LayoutInflater inflater, ViewGroup group, String taskName, int tag) {

            View view = inflater.inflate(R.layout.v3_item_signin, null);

            mIcon = (ImageView) V.$(view, R.id.v3_item_signin_renwuicon);

            mFinshProgress = (TextView) V.$(view, R.id.v3_item_signin_finshprogress);
            mAward = (TextView) V.$(view, R.id.v3_item_signin_award);
            mFinshStatus = (TextView) V.$(view, R.id.v3_item_signin_finshstatus);
            mTitle=(TextView) V.$(view, R.id.v3_item_signin_title);
            mTitle.setText( ""+ taskName);
            // The tag is boxed as an Integer, which the listeners cast back to int.
            view.setTag(tag);
            view.setOnClickListener(this);
            group.addView(view);
        }

        public final void setOnClickListener(View.OnClickListener l) {
            mClickListener = l;
        }

        public final void showIcon(int resId) {
            mIcon.setImageResource(resId);
        }


        public final void showFinshProgress(String finshprogress) {
            // The row is forced visible because progress is shown only for daily tasks; new-user
            // rows keep the layout's default visibility.
            mFinshProgress.setVisibility(View.VISIBLE);
            mFinshProgress.setText(""+finshprogress);
        }

        public final void showAward(String m) {

            mAward.setText(m);
        }

        public final void showmFishStatus(String finshstatus) {

            mFinshStatus.setText(""+finshstatus);
        }

        @Override
        public void onClick(View v) {
            // A local copy is read so the null check and the call use the same listener.
            View.OnClickListener l = mClickListener;
            if (null != l) {
                l.onClick(v);
            }
        }

    }

    /**
     * Statuses -1, 0 and 1 map to three colours; any other status leaves the layout's default text
     * colour.
     */
    private void chooseColor(ItemHolder item, int status) {
        switch (status) {
            case -1:
                item.mFinshStatus.setTextColor(Color.parseColor("#c0d89c"));
                break;
            case 0:
                item.mFinshStatus.setTextColor(Color.parseColor("#bcbcbc"));
                break;
            case 1:
                item.mFinshStatus.setTextColor(Color.parseColor("#f18c19"));
                break;
        }
    }

    /**
     * The goods request runs on a worker thread through ThreadUtil. A failed submit, a null list
     * or an empty list changes nothing. Otherwise the list is swapped in on the activity's UI
     * thread, and setGood(0) starts the rotation.
     */
    public void getGoods() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                PostGoodsProtocol protocol = new PostGoodsProtocol(mContext, null);
                if (protocol.submit()) {
                    // The protocol data is cast without a check to a list of goods.
                    final List<GoodBean> list = (List<GoodBean>) protocol.getData();
                    if (list != null && list.size() > 0)
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goods = list;
                                setGood(0);
                            }
                        });
                }
            }
        });

    }

    /**
     * Returns without a change when there is no draw data or no winners. The index wraps modulo
     * the winner count, so with 3 winners indexd 4 shows entry 1. Only the nickname part, from 0
     * to its length, gets the #00b9cd span.
     */
    public void setDaily(int index){
        if(dailyLuckyDrawBean == null || dailyLuckyDrawBean.lucky_guys==null|| dailyLuckyDrawBean.lucky_guys.size()==0)return;
        index = index % dailyLuckyDrawBean.lucky_guys.size();
        final DailyLuckyDrawBean.LuckyGuys bean = dailyLuckyDrawBean.lucky_guys.get(index);
        SpannableStringBuilder ss = new SpannableStringBuilder(bean.nickname + bean.prize_name);
        int color1 = Color.parseColor("#00b9cd");
        ss.setSpan(new TextColorSpan(color1), 0, bean.nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        daily_prize_name.setText(ss);
    }

    public void setGood(int index) {
        if(goods == null || goods.size()==0)return;
        // Wraps the ever-growing counter; with 4 goods, index 6 shows item 2.
        index = index % goods.size();
        final GoodBean bean = goods.get(index);
        GlideHelper.displaySpecial(mContext, bean.goods_img, ivw_product);
        tvw_product_info.setText(bean.name);
        // Schedules the next switch 2 seconds after this item is shown, on the text view's
        // handler. Together with switchGood this forms the repeating cycle.
        tvw_product_info.postDelayed(new Runnable() {
            @Override
            public void run() {
                switchGood();
            }
        }, 2000);
    }

    /**
     * Rotation counters for goods and lucky-draw winners. They are only ever incremented, and the
     * modulo in setGood and setDaily keeps them in range.
     */
    int index = 0;
    int indexd = 0;

    /**
     * Moves a view from its own position up by its full height (toY -1.0 relative to itself);
     * anim_in below brings it back from one height below. Both instances are shared by three
     * views.
     */
    final Animation anim_out = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
    final Animation anim_in = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
            1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

    public void switchGood() {

        // Durations and the listener are set on each call; the new listener replaces the old one,
        // so only one end callback fires.
        anim_out.setDuration(500);
        anim_in.setDuration(500);
        anim_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The content is swapped while the views are off-screen, then they slide back in.
                // setGood here also schedules the next cycle.
                setGood(++index);
                setDaily(++indexd);
                fl.startAnimation(anim_in);
                tvw_product_info.startAnimation(anim_in);
                daily_prize_name.startAnimation(anim_in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The same animation instance is started on all three views, so they move together.
        fl.startAnimation(anim_out);
        tvw_product_info.startAnimation(anim_out);
        daily_prize_name.startAnimation(anim_out);
    }
}
