/*
 * Shows the replies under one live-lecture message and lets the user post new ones. onCreate reads
 * the lecture and message ids from the launching Intent, attaches the reply editor fragment and
 * calls getReplyData. getReplyData fetches the list on a worker thread, puts the original message
 * first and gives the list to VlReplyAdapter on the UI thread. Tapping a row stores its id in
 * msg_id1 so the next reply targets that message. The editor reports typed text through
 * onCallbackResult, and disposeSendContent posts it and appends the returned reply to the adapter;
 * loading, row taps and sending all share msg_id1, so whichever of them ran last decides the reply
 * target.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pelnovia.talnelor.android.tools.utils.BitmapUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.pool.PlanPool;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.activites.voicelessons.MemberHelper;
import so.ttq.v3.activites.voicelessons.OnFrgmentCallback;
import so.ttq.v3.activites.voicelessons.protocol.GetReplyListByMsgIdProtocol;
import so.ttq.v3.activites.voicelessons.protocol.ReplyLectureMsgProtocol;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.helper.imageload.ImageHelperFactory;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v4.tools.CommonTools;

/**
 * The activity is also the OnFrgmentCallback of its edit fragment, which is how typed replies
 * reach it.
 */
public class VoiceLessonsReplyAty extends AppActivity implements OnFrgmentCallback {

    public final static String DATA_TITLE = VoiceLessonsReplyAty.class.getCanonicalName() + ".Data:Title";//标题

    public final static String DATA_LECTUREID = VoiceLessonsReplyAty.class.getCanonicalName() + ".Data:LectureId";//直播id

    public final static String DATA_MSGID = VoiceLessonsReplyAty.class.getCanonicalName() + ".Data:MsgId";//直播帖子id

    /**
     * The edit fragment is registered under this tag. onCreate looks the tag up first so a
     * fragment restored by the system is reused, and onCallbackResult uses it to accept only the
     * editor's callbacks.
     */
    public final static String TAG_PAGE_EDIT = VoiceLessonsReplyAty.class.getCanonicalName() + ".TagPager:Edit";

    private TextView tvTitle;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageHelper mImageHelper;
    private VlReplyAdapter vlReplyAdapter;
    /**
     * Set in onCreate; the null checks in the touch and key handlers cover events that arrive
     * before it is set.
     */
    private EditFgmt_Base mEditFgmt;

    private String title;
    private long lecture_id;
    private long msg_id;
    private long msg_id1;//回复要修改的msg_id

    /**
     * Starts this screen with the three extras that onCreate reads back under the DATA_ keys
     * above.
     */
    public static void into(Context mContext, String title, long lecture_id, long msg_id) {
        Intent intent = new Intent();
        intent.setClass(mContext, VoiceLessonsReplyAty.class);
        intent.putExtra(DATA_TITLE, title);
        intent.putExtra(DATA_LECTUREID, lecture_id);
        intent.putExtra(DATA_MSGID, msg_id);
        mContext.startActivity(intent);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Gives the editor the first look at every touch; when it returns true, the activity's
        // normal dispatch is skipped.
        if (mEditFgmt != null && mEditFgmt.dispatchTouchEvent(ev))
            return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses the same pattern for keys: the editor sees each key first, and only keys it does
        // not consume reach the default handling.
        if (mEditFgmt != null && mEditFgmt.onKeyDown(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_vl_reply);

        title = getIntent().getStringExtra(DATA_TITLE);
        // Missing extras fall back to -1, which is then sent unchanged in the list request.
        lecture_id = getIntent().getLongExtra(DATA_LECTUREID, -1L);
        msg_id = getIntent().getLongExtra(DATA_MSGID, -1L);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        tvTitle = (TextView) findViewById(R.id.title_tv);
        findViewById(R.id.toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mImageHelper = ImageHelperFactory.FACTORY_GLIDE.create(this);

        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the fragment manager already holds the editor, so a new one
        // is created and committed only when none is found.
        mEditFgmt = (EditFgmt_Base) fm.findFragmentByTag(TAG_PAGE_EDIT);
        if (mEditFgmt == null) {
            mEditFgmt = new EditFgmt_Reply();

            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment_edit, mEditFgmt, TAG_PAGE_EDIT);
            ft.commit();
        }
        // A re-created edit fragment starts inactive unless told again.
        mEditFgmt.setInitActivate(true);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getReplyData();
            }

        });
        getReplyData();
    }

    /**
     * Loads the whole reply list again on every call, both on first open and on pull-to-refresh,
     * and builds a fresh adapter each time rather than updating the old one.
     */
    private void getReplyData() {
        ThreadUtil.execute(new Runnable() {

            @Override
            public void run() {
                GetReplyListByMsgIdProtocol protocol = new GetReplyListByMsgIdProtocol(lecture_id, msg_id);
                try {
                    // submit is called on the ThreadUtil worker, and every view change below goes
                    // back through runOnUiThread.
                    final AppDataParcel parcel = ((AppDataParcel) protocol.submit());

                    if (parcel.isSucceed()) {
                        final ReplyBean replyBean = GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<ReplyBean>() {
                        }.getType());
                        // Each successful load resets the reply target to the original message, so
                        // a target picked from a row before a refresh is dropped.
                        msg_id1 = replyBean.origin_msg.msg_id;
                        // The original message is placed at index 0 so it shows as the first row;
                        // the list therefore holds one more entry than there are replies.
                        replyBean.reply_list.add(0, replyBean.origin_msg);

                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // Subtracts that extra first row: 4 entries (the original plus 3
                                // replies) give a count of 3.
                                tvTitle.setText("共" + (replyBean.reply_list.size() - 1) + "回复");
                                mRecyclerView.setAdapter(vlReplyAdapter = new VlReplyAdapter(VoiceLessonsReplyAty.this, replyBean.reply_list, mImageHelper));
                                if (mSwipeRefreshLayout.isRefreshing())
                                    mSwipeRefreshLayout.setRefreshing(false);
                            }
                        });
                    } else {
                        // On a failed response the spinner stops and the server's message is
                        // shown; the list already on screen stays as it was.
                        stopRefreshing();
                        THintUtil.t(parcel.message());
                    }
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                    // On a protocol exception the same happens, but with a fixed "load failed"
                    // hint.
                    stopRefreshing();
                    THintUtil.t("加载失败");
                }

            }
        });
    }

    /**
     * Posts to the UI thread because its callers run on the worker.
     */
    private void stopRefreshing() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Called from a tapped row. Later replies go to that message id, the editor hint names the
     * person being answered, and focus plus the keyboard open the editor.
     */
    public void setReplyItem(long msg_id, String nickName) {
        this.msg_id1 = msg_id;
        mEditFgmt.getEdit().setHint("回复:" + nickName);
        mEditFgmt.getEdit().requestFocus();
        mEditFgmt.showKeyboard();
    }

    @Override
    public void onCallbackResult(String tag, int callbackCode, int callbackResult, Intent data) {
        // Only callback code 4 from the edit fragment counts as a send request; other tags or
        // codes are ignored.
        if (TAG_PAGE_EDIT.equals(tag) && callbackCode == 4) {
            String dataType = data.getType();
            // Only plain text is sent. It is wrapped in a LiveContent and serialized to JSON
            // before going to the server.
            if ("text/plain".equals(dataType)) {
                LiveContent liveContent = new LiveContent();
                liveContent.createText(data.getStringExtra(EditFgmt_Reply.CALLBACK_DATA_TEXT));
                String text = GsonSupport.IMPL.toJson(liveContent);
                disposeSendContent(text);
            }
        }
    }

    /**
     * Sends the reply on a worker thread to whatever message msg_id1 names at the moment the
     * request is built.
     */
    private void disposeSendContent(final String text) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                ReplyLectureMsgProtocol protocol = new ReplyLectureMsgProtocol(lecture_id, msg_id1, text);
                try {
                    final AppDataParcel appDataParcel = (AppDataParcel) protocol.submit();
                    if (appDataParcel.isSucceed()) {
                        final LiveMsg.ReplyInfo replyInfo = GsonSupport.IMPL.parseJson(appDataParcel.getDataString(), new TypeToken<LiveMsg.ReplyInfo>() {
                        }.getType());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If no list has loaded yet, there is no adapter to append to, so
                                // the whole list is fetched instead.
                                if (vlReplyAdapter != null)
                                    vlReplyAdapter.addItem(replyInfo);
                                else
                                    getReplyData();
                            }
                        });
                    }
                    // The server's message is shown whether or not the send succeeded; a protocol
                    // exception only prints its stack trace.
                    THintUtil.t(appDataParcel.message());
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Adapter over the reply list whose first entry is the original message; it keeps the list it
     * is given and appends to it in addItem.
     */
    class VlReplyAdapter extends RecyclerView.Adapter<VlReplyAdapter.VlReplyHolder> {

        private Context mContext;
        private ImageHelper mHelper;
        private List<LiveMsg.ReplyInfo> replyInfoList;

        public VlReplyAdapter(Context mContext, List<LiveMsg.ReplyInfo> replyInfoList, ImageHelper mImageHelper) {
            this.mContext = mContext;
            this.replyInfoList = replyInfoList;
            this.mHelper = mImageHelper;
        }

        @Override
        public VlReplyHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // Each holder gets the activity's ImageHelper, so avatars load through it.
            VlReplyHolder holder = new VlReplyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vl_reply, parent, false));
            holder.bindImageHelper(mHelper);
            return (holder);
        }

        @Override
        public void onBindViewHolder(final VlReplyHolder holder, int position) {
            final LiveMsg.ReplyInfo replyInfo = replyInfoList.get(position);
            holder.bind(replyInfo);
            holder.refresh();
        }

        @Override
        public int getItemCount() {
            return replyInfoList.size();
        }

        /**
         * Appends a newly posted reply at the bottom and updates the title with the same minus-one
         * rule as getReplyData; for example, 4 entries become 5 and the title shows 4.
         */
        public void addItem(LiveMsg.ReplyInfo replyInfo) {
            this.replyInfoList.add(replyInfo);
            tvTitle.setText("共" + (replyInfoList.size() - 1) + "回复");
            notifyDataSetChanged();
        }


        @Override
        public long getItemId(int position) {
            // The item id is simply the position.
            return position;
        }

        //直播回复信息holder
        public class VlReplyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private ImageHelper mHelper;
            private ImageView mIcon;
            private ImageView mVipLevel;
            private TextView mName;
            private TextView mRole;
            private TextView mDatetime;
            private TextView mContent;
            private GenderView gender;
            private TextView age;
            private TextView plan;
            private IdentityView identity;


            /**
             * DATE_TIME_FORMAT puts the date and the time on two lines through the \r\n; each
             * holder has its own pair of formatters.
             */
            final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd\r\nHH:mm");
            final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

            Object mObj;
            /**
             * Placeholder text prefixed to question content; refresh covers it with an icon span.
             */
            final String IMAGE_TAG = "[question]";

            public VlReplyHolder(View view) {
                super(view);

                // The whole row is clickable, as are the avatar, the VIP badge and the name;
                // onClick tells them apart by view id.
                view.setOnClickListener(this);
                mIcon = (ImageView) view.findViewById(R.id.id_imageview_icon);
                mVipLevel = (ImageView) view.findViewById(R.id.id_vip_level);
                mName = (TextView) view.findViewById(R.id.id_textview_name);
                mRole = (TextView) view.findViewById(R.id.id_textview_role);
                mDatetime = (TextView) view.findViewById(R.id.id_textview_time);
                mContent = (TextView) view.findViewById(R.id.id_textview_content);
                gender = (GenderView) view.findViewById(R.id.id_text_genderview);
                age = (TextView) view.findViewById(R.id.id_text_age);
                plan = (TextView) view.findViewById(R.id.id_text_plan);
                identity = (IdentityView) view.findViewById(R.id.id_text_identity);

                mIcon.setOnClickListener(this);
                mVipLevel.setOnClickListener(this);
                mName.setOnClickListener(this);
            }

            public void bind(final Object obj) {
                // The item is kept as an Object and cast back to LiveMsg.ReplyInfo in onClick and
                // refresh, so only that type may be bound.
                mObj = obj;
            }

            @Override
            public void onClick(View paramView) {
                LiveMsg.ReplyInfo replyInfo = (LiveMsg.ReplyInfo) mObj;
                // The avatar or the name opens the sender's profile, and the VIP badge opens the
                // member center at that level. Any other click, which means the row itself, makes
                // this row the reply target.
                if (paramView.getId() == R.id.id_imageview_icon || paramView.getId() == R.id.id_textview_name) {
                    UserInfoEnterLogic.enterUserInfoLauncher(mContext, Long.valueOf(replyInfo.sender_member_id));
                } else if (paramView.getId() == R.id.id_vip_level) {
                    CommonTools.intoTTQMemberCenter(mContext, replyInfo.vip_level);
                } else {
                    ((VoiceLessonsReplyAty) mContext).setReplyItem(replyInfo.msg_id, replyInfo.sender_nickname);
                }

            }

            public void bindImageHelper(ImageHelper imageHelper) {
                this.mHelper = imageHelper;
            }

            public void refresh() {
                LiveMsg.ReplyInfo replyInfo = (LiveMsg.ReplyInfo) mObj;

                // Role 2 gets the lecturer label and role 3 the host label. Any other role hides
                // the label with INVISIBLE, so it still takes up its space in the row.
                mRole.setVisibility(View.VISIBLE);
                if (replyInfo.sender_role == 2)
                    mRole.setText("讲师");
                else if (replyInfo.sender_role == 3)
                    mRole.setText("主持人");
                else
                    mRole.setVisibility(View.INVISIBLE);

                showName(replyInfo.sender_nickname, TextView.BufferType.NORMAL);
                showIcon(replyInfo.sender_avatar);
                //设置会员的标志
                String gif_url = CommonTools.getTTQMemberGifUrl(replyInfo.vip_level);
                if (!TextUtils.isEmpty(gif_url)) {
                    mVipLevel.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(gif_url).into(mVipLevel);
                } else {
                    mVipLevel.setVisibility(View.GONE);
                }

                long currentTime = System.currentTimeMillis();
                // add_time is in seconds, so it is scaled to milliseconds. Within 24 hours of now,
                // in either direction, only HH:mm is shown; a reply 30 hours old shows the date
                // and time, one 2 hours old shows only the time.
                long itemTime = replyInfo.add_time * 1000L;
                boolean overDay = (Math.abs(itemTime - currentTime) > (24L * 3600L * 1000L));
                StringBuilder text = new StringBuilder();
                text.append(overDay ? DATE_TIME_FORMAT.format(itemTime) : TIME_FORMAT.format(itemTime));
                showDatetime(text.toString());
                age.setText(replyInfo.age + "岁");
                gender.setGender(replyInfo.sex);
                plan.setText(PlanPool.value2Text(replyInfo.insulin_plan));
                // type starts as is_patient and is replaced by the applied role status when one is
                // present; it then decides which profile fields PlanHelper.optionDisplay shows.
                int type = replyInfo.is_patient ;
                if (!TextUtils.isEmpty(replyInfo.apply_role_status)){
                    identity.isApplyOfficial(true);
                    int status = 0;
                    try {
                        // A non-numeric status such as "x" leaves status at 0, so both the
                        // identity view and type fall back to 0.
                        status = Integer.parseInt(replyInfo.apply_role_status);
                    } catch (Exception e) {
                    }
                    type = status;
                    identity.setType(status);
                }else{
                    identity.isApplyOfficial(false);
                    identity.setType(replyInfo.is_patient);
                }
                PlanHelper.optionDisplay(type, identity, plan, plan, age, gender, gender);


                if (replyInfo.is_question == 1) {
                    // The content begins with the tag so the icon sits before the words. The tag's
                    // position is looked up in the emoji-processed text rather than assumed to be
                    // 0.
                    String outlineTxt = IMAGE_TAG + replyInfo.content.text.words;
                    SpannableStringBuilder expressionString = AnalysisEmojiUtil.getExpressionString(mContent.getContext(), outlineTxt);

                    int indexOfFirstChar = expressionString.toString().indexOf(IMAGE_TAG);
                    // The icon bitmap is scaled to 6dp by 6dp and replaces exactly the tag's
                    // characters, i.e. the range from the found index to that index plus 10 for
                    // "[question]".
                    Bitmap bitmap = BitmapUtil.fromResource(mContent.getContext(), R.drawable.ic_voicelessonse_question, DeminUtils.dip2px(mContent.getContext(), 6), DeminUtils.dip2px(mContent.getContext(), 6));

                    expressionString.setSpan(new ImageSpan(mContent.getContext(), bitmap, ImageSpan.ALIGN_BASELINE), indexOfFirstChar, indexOfFirstChar + IMAGE_TAG.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    showContent(expressionString, TextView.BufferType.SPANNABLE);
                } else {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder();
                    spannableString.clear();

                    // A reply to someone else is shown as "回复" + nickname + ":" + words. The
                    // member span covers indices 2 to nickname length + 2, which is the nickname
                    // right after the two-character prefix; for "Tom" that is 2 to 5.
                    if (replyInfo.replyed_member_nickname != null && !replyInfo.replyed_member_nickname.equals("")) {
                        spannableString.append("回复" + replyInfo.replyed_member_nickname + ":" + replyInfo.content.text.words);

                        MemberHelper.showMember(mContent.getContext(),
                                spannableString, 2, replyInfo.replyed_member_nickname.length() + 2,
                                Long.valueOf(replyInfo.replyed_member_id));
                    } else {
                        spannableString.append(replyInfo.content.text.words);

                    }
                    // Emoji are resolved last, on the text that already carries the member span.
                    showContent(AnalysisEmojiUtil.getExpressionStringB(mContent.getContext(), spannableString), TextView.BufferType.SPANNABLE);
                }

            }

            public void showIcon(String url) {
                // The avatar is drawn with the helper's round transform, using the helper set by
                // bindImageHelper; that call must come before refresh.
                mHelper.displayRoundTransform(url, mIcon);
            }

            public void showName(CharSequence str, TextView.BufferType bufferType) {
                mName.setText(str, bufferType);
            }

            public void showDatetime(String str) {
                mDatetime.setText(str);
            }

            public void showContent(CharSequence str, TextView.BufferType bufferType) {
                mContent.setText(str, bufferType);
                // The movement method is set on every refresh so the clickable spans in the
                // content respond to taps.
                mContent.setMovementMethod(CustomLinkMovementMethod.getInstance());
            }
        }

    }

}
