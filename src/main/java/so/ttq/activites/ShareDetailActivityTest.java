/*
 * Shows one share's detail from the shareId and tag extras of the launching intent. netWork loads
 * the share on a worker thread, and fillData fills the header holders, the like avatars and the
 * comment list on the UI thread. The emoticon input bar and the view of op take turns being
 * visible: opening the bar hides op, and closing the bar by back key, header touch or a sent
 * comment shows and refreshes op again. sendComment submits the text tagged with codeId, and on
 * success appends the returned comment to commentEntryList and sets the static isRefresh flag.
 */
package so.ttq.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import keyboard.ReplyXhsEmoticonsKeyBoard;
import keyboard.common.Constants;
import keyboard.common.SimpleCommonUtils;
import keyboard.data.EmojiBean;
import keyboard.data.EmoticonEntity;
import keyboard.interfaces.EmoticonClickListener;
import keyboard.utils.EmoticonsKeyboardUtils;
import keyboard.widget.EmoticonsEditText;
import keyboard.widget.FuncLayout;

import so.ttq.R;
import so.ttq.adapter.imp.ShareDetailCommentAdapterTest;
import so.ttq.base.BaseSwipeActivity;
import so.ttq.domain.bean.share.ShareDetailBean;
import so.ttq.domain.bean.share.ShareDetailCommentBean;
import so.ttq.domain.bean.share.ShareDetailNiceBean;
import so.ttq.domain.entry.CommentEntry;
import so.ttq.domain.entry.NiceEntry;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.NiceHelper;
import so.ttq.holder.include.ShareDetailOpHolderTest;
import so.ttq.holder.include.ShareEntryHolder;
import so.ttq.holder.include.ShareNiceHolder;
import so.ttq.protocol.iprivate.get.GetShareDetailProtocol;
import so.ttq.protocol.iprivate.post.SendComment;
import so.ttq.ui.BaseTextView;
import so.ttq.ui.weiget.NoScrollListView;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TOnlyMarkUtil;

/**
 * 转发详情
 */
public class ShareDetailActivityTest extends BaseSwipeActivity implements ShareDetailCommentAdapterTest.DeleteCommect, View.OnClickListener, FuncLayout.OnFuncKeyBoardListener {

    private ListView commentListView;
    /**
     * Passed to commentAdapter at construction and changed in place by addItem, fillData and
     * delete, each followed by notifyDataSetChanged so the list view follows it.
     */
    private List<CommentEntry> commentEntryList = new ArrayList<>();
    /**
     * Filled from the loaded likes by fillData and shrunk by remove; addItem(NiceEntry) hands
     * entries to niceHolder but does not add them here.
     */
    private List<NiceEntry> niceEntries = new ArrayList<>();

    private ReplyXhsEmoticonsKeyBoard ekBar;  // 输入的弹窗：键盘
    private ShareEntryHolder entry;      // 转发信息的head
    private ShareNiceHolder niceHolder;  // 转发喜欢的head
    private ShareDetailOpHolderTest op;  // 转发详情的操作栏

    public ShareDetailCommentAdapterTest commentAdapter; // 评论adapter
    private boolean looding = true;                 // 是否加载
    private ImageView img1;
    private long shareId;                            // 转发ID
    private boolean tag;                             // 加载完成后是否直接弹出评论输入框
    private ImageView iv_back;                       // 转发详情的返回按钮
    private BaseTextView id_toolbar_title_textview;  // 转发详情的title
    private TextView tv_commit_num;                  // 评论数目
    /**
     * Static, so it is shared by every instance of this activity; it is set true after a
     * successful send and cleared when leaving by back press or the back button.
     */
    public static boolean isRefresh = false;
    private ViewGroup entryGroup2, niceGroup;        //转发详情的中部布局
    private ShareDetailBean bean;

    /**
     * 标记码，用于标记一次评论
     */
    private long codeId = TOnlyMarkUtil.random(9999999999L, 1000000000L);

    private LinearLayout ly_head;

    @Override
    protected void createViews(Bundle savedInstanceState) {
        // A missing extra yields the -1 default, which the check below turns into an exception.
        shareId = getIntent().getLongExtra("shareId", -1);
        tag = getIntent().getBooleanExtra("tag", false);

        // Thrown before any layout is set, so an activity started without a shareId fails during
        // creation.
        if (-1 == shareId) {
            throw new IllegalArgumentException("shareId is error");
        }
        setContentView(R.layout.activity_sharedetail_test);
        ekBar = $(R.id.ek_bar);
        /**
         * 布局 head，comment, empty
         * */
        ly_head = $(R.id.appbarlayout);
        iv_back = $(R.id.iv_back);
        iv_back.setOnClickListener(this);
        id_toolbar_title_textview = $(R.id.id_toolbar_title_textview_01);
        id_toolbar_title_textview.setText(R.string.title_sharedetail);
        tv_commit_num = $(R.id.id_tv_commit);
        /**
         * 初始化布局
         */
        ViewGroup entryGroup1 = $(R.id.id_group_01);
        entryGroup2 = $(R.id.id_group_02);
        entry = new ShareEntryHolder(this, 1);
        //喜欢
        niceGroup = $(R.id.id_group_03);
        ((TextView) entry.getView().findViewById(R.id.id_include_textview_05)).setMaxLines(100);
        op = new ShareDetailOpHolderTest(this);
        niceHolder = new ShareNiceHolder(this);//点赞的头像
        entryGroup1.addView(entry.getView());
        entryGroup2.addView(op.getView());
        niceGroup.addView(niceHolder.getView());

        /**
         * comment.
         * */
        commentListView = (NoScrollListView) findViewById(R.id.nodata_rec);
        img1 = (ImageView) findViewById(R.id.nodata_img);
        img1.setImageResource(R.drawable.share_no_data);

        // this is passed as the DeleteCommect callback, so the adapter can call delete(pos); the
        // keyboard bar and op are also handed over.
        commentAdapter = new ShareDetailCommentAdapterTest(this, commentListView, commentEntryList, ekBar, this, op);
        commentListView.setAdapter(commentAdapter);
        // The input bar starts hidden; it is shown later by fillData when tag is set.
        ekBar.getKeyboardBar().setVisibility(View.GONE);
        initEmoticonsKeyBoardBar();
    }

    private void initEmoticonsKeyBoardBar() {
        // The send button reads the raw edit text and passes it to OnSendBtnClick, where empty
        // text is rejected.
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        ekBar.addOnFuncKeyBoardListener(this);
        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
            }
        });
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comtent = ekBar.getEtChat().getText().toString();
                OnSendBtnClick(comtent);
            }
        });
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }


    /**
     * http network 获取 数据填充操作
     */
    @Override
    protected void initEvents(Bundle savedInstanceState) {
        op.bindParts(ekBar);
        // netWork returns at once; the loaded data reaches the views later through runOnUiThread.
        netWork();
        // A touch down on the header while the input bar is visible closes the bar, hides the soft
        // keyboard, shows and refreshes op and consumes the event; any other touch returns false
        // and goes on as usual.
        ly_head.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (ekBar.getKeyboardBar().getVisibility() == View.VISIBLE) {
                        op.getView().setVisibility(View.VISIBLE);
                        op.refresh();
                        ekBar.getKeyboardBar().setVisibility(View.GONE);
                        ViewUtil.forceHideSoftInput(mContext, ekBar.getEtChat().getWindowToken());
                        return true;
                    }
                }
                return false;
            }
        });
    }


    /**
     * 添加一条评论并刷新列表
     */
    public void addItem(ShareDetailCommentBean commentEntry) {
        // Updates the list and the empty-state image but not tv_commit_num; sendComment sets the
        // count right after calling this.
        commentEntryList.add(commentEntry);
        commentAdapter.notifyDataSetChanged();
        setCommectNoData();
    }

    private void netWork() {
        Dialog dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 1);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; submit returns success directly, so getData is read
                // right after it.
                GetShareDetailProtocol protocol = new GetShareDetailProtocol(mContext, shareId);
                if (protocol.submit()) {
                    try {
                        // Only the first element of the returned list is used; an empty list
                        // throws IndexOutOfBoundsException, handled like a failed submit by
                        // passing the message to THintUtil.t, dismissing the dialog and finishing
                        // the activity.
                        bean = (ShareDetailBean) ((List) protocol.getData()).get(0);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ly_head.setVisibility(View.VISIBLE);
                                dismissDialog(dialog);
                                // A null first element leaves bean null, so the header is shown
                                // but nothing is filled.
                                if (bean != null) {
                                    fillData();
                                }
                            }
                        });
                    } catch (IndexOutOfBoundsException e) {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of passing null.
                        THintUtil.t("" + protocol.getDataPackage().message);
                        dismissDialog(dialog);
                        scrollToFinishActivity();
                    }
                } else {
                    THintUtil.t("" + protocol.getDataPackage().message);
                    dismissDialog(dialog);
                    scrollToFinishActivity();
                }
            }
        });
    }

    /**
     * 喜欢的人员数据加载
     */
    public void addItem(final NiceEntry entry) {
        // Posted to the UI thread so callers on any thread can use it; the cast accepts only
        // ShareDetailNiceBean instances and throws ClassCastException for others.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                niceHolder.addNiceEntry((ShareDetailNiceBean) entry);
            }
        });
    }

    /**
     * 在like数据集合中找该成员是否在集合中，如果在，从集合中删除
     */
    public void remove(final long menberid) {
        // Runs on the UI thread and removes only the first entry whose memberId matches, from
        // niceEntries and from the likes the holder shows, then redraws the avatars; with no
        // match the lists are left unchanged.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < niceEntries.size(); i++) {
                    if (niceEntries.get(i).memberId == menberid) {
                        niceEntries.remove(i);
                        break;
                    }
                }
                // bean is only set once netWork has loaded the share, so this path needs the load
                // to have finished.
                NiceHelper.remove(bean.nices, menberid);
                niceHolder.refresh();
            }
        });

    }

    /**
     * Called after each change to commentEntryList so the no-data image shows only while the list
     * is empty.
     */
    void setCommectNoData() {
        if (commentEntryList.size() != 0)
            img1.setVisibility(View.GONE);
        else
            img1.setVisibility(View.VISIBLE);
    }

    /**
     * 数据填充操作
     */
    public void fillData() {
        // Runs on the UI thread after netWork has set bean; addAll appends to both lists rather
        // than replacing them, so each call adds the loaded likes and comments again.
        niceEntries.addAll(bean.nices);
        entry.setData(bean);
        op.setData(bean);
        niceHolder.setData(bean);
        // With tag set, the input bar opens after a 50 ms delay, hiding op and raising the soft
        // keyboard so a comment can be typed at once.
        if (tag) {
            if (ekBar == null) {
                ekBar = $(R.id.ek_bar);
            }
            ekBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ekBar.getKeyboardBar().setVisibility(View.VISIBLE);
                    op.getView().setVisibility(View.GONE);
                    EmoticonsKeyboardUtils.openSoftKeyboard(ekBar.getEtChat());
                }
            }, 50);
        }
        commentEntryList.addAll(bean.comments);

        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
        /*
         * 评论数据
         * */
        setCommectNoData();
        // The count comes from the list size; for example, three loaded comments format the string
        // resource with 3.
        tv_commit_num.setText(getString(R.string.title_sharedetail_num, commentEntryList.size()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the input bar is visible only closes the bar and restores op, returning true
        // so the activity stays open; any other key, or back with the bar hidden, goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && ekBar.getKeyboardBar().getVisibility() == View.VISIBLE) {
            ekBar.getKeyboardBar().setVisibility(View.GONE);
            op.getView().setVisibility(View.VISIBLE);
            op.refresh();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        if (isRefresh) {
            isRefresh = false;
        }
        super.onBackPressed();
    }

    /**
     * 提供外部入口
     */

    public static void intoFragment(Context context, long shareId, boolean tag, Fragment fragment) {
        // Request code 13 lets the fragment receive the result; into starts without expecting a
        // result, and intoFromMyShare casts its context to Activity, so it needs an Activity.
        Intent intent = new Intent(context, ShareDetailActivityTest.class);
        intent.putExtra("shareId", shareId);
        intent.putExtra("tag", tag);
        fragment.startActivityForResult(intent, 13);
    }

    public static void into(Context context, long shareId, boolean tag) {
        Intent intent = new Intent(context, ShareDetailActivityTest.class);
        intent.putExtra("shareId", shareId);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    public static void intoFromMyShare(Context context, long shareId, boolean tag) {
        Intent intent = new Intent(context, ShareDetailActivityTest.class);
        intent.putExtra("shareId", shareId);
        intent.putExtra("tag", tag);
        ((Activity) context).startActivityForResult(intent, 13);
    }

    /**
     * 删除item数据及其显示
     */

    @Override
    public void delete(int pos) {
        // pos indexes commentEntryList, and List.remove throws for an out-of-range value;
        // afterwards the count, empty image and op are refreshed to match the shorter list.
        commentEntryList.remove(pos);
        commentAdapter.notifyDataSetChanged();
        tv_commit_num.setText(getString(R.string.title_sharedetail_num, commentEntryList.size()));
        setCommectNoData();
        op.refresh();
    }

    @Override
    public void OnFuncPop(int height) {

    }

    @Override
    public void OnFuncClose() {

    }

    @Override
    protected void onResume() {
        // Glide requests for this activity resume here and pause in onPause, so image loads stop
        // while it is not in the foreground.
        Glide.with(this).resumeRequests();
        super.onResume();
    }

    @Override
    protected void onPause() {
        Glide.with(this).pauseRequests();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The delete key removes through SimpleCommonUtils.delClick; a big-image click sends the
     * entity's icon URI at once as a comment; any other click inserts emoji or entity text at the
     * cursor, and a null object or empty text is ignored.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                        OnSendImage(((EmoticonEntity) o).getIconUri());
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserting at the selection start puts the emoticon at the cursor, converted
                    // to a displayable form by AnalysisEmojiUtil.
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, AnalysisEmojiUtil.getExpressionString(ShareDetailActivityTest.this, content));

                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Hides the soft keyboard and input bar first, then finishes through
            // scrollToFinishActivity 100 ms later.
            case R.id.iv_back:
                if (isRefresh) {
                    isRefresh = false;
                }
                ViewUtil.forceHideSoftInput(mContext, ekBar.getEtChat().getWindowToken());
                ekBar.getKeyboardBar().setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToFinishActivity();
                    }
                }, 100);
                break;
        }
    }

    private void OnSendImage(String image) {
        if (!TextUtils.isEmpty(image)) {
            // Image comments are plain text with an [img] prefix; a URI u becomes "[img]u", and an
            // empty URI sends nothing.
            String content = "[img]" + image;
            OnSendBtnClick(content);
        }
    }

    private void OnSendBtnClick(String msg) {
        // Empty text shows a hint and re-enables the send button without calling the network.
        if (TextUtils.isEmpty(msg)) {
            THintUtil.t("内容不能为空");
            ekBar.getBtnSend().setEnabled(true);
            return;
        } else {
            long comentId = 0;
            // The bar's reply id is used only when getIsComment is true; otherwise 0 is sent as
            // the reply id.
            if (ekBar.getIsComment()) {
                comentId = ekBar.getReplyId();
            }
            sendComment(comentId, msg, shareId, ekBar.getMemberId());
        }
    }

    public void sendComment(long mReplyID, final String content, final long shareid, final long mMemberId) {
        // The dialog stays up until the worker thread reports back, and this method returns at
        // once.
        final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // codeId marks this send and is renewed only after a success, so a retry after a
                // failure reuses the same mark.
                final SendComment protocol = new SendComment(mContext, content, shareid, mMemberId, mReplyID, codeId, null, new ArrayList<String>());
                if (protocol.submit()) {
                    // The returned data is the new comment's id, which setListData uses with the
                    // text and share id to build the row appended by addItem.
                    final long id = (long) protocol.getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ekBar.getEtChat().setText("");
                            ((ShareDetailActivityTest) mContext).addItem(ekBar.setListData(id, content, shareid));
                            ekBar.getKeyboardBar().setVisibility(View.GONE);
                            op.getView().setVisibility(View.VISIBLE);
                            op.refresh();
                            dialog.dismiss();
                            // Read after addItem, so the count already includes the new comment.
                            tv_commit_num.setText(getString(R.string.title_sharedetail_num, commentEntryList.size()));
                            codeId = TOnlyMarkUtil.random(9999999999L, 1000000000L);
                            isRefresh = true;
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the text stays in the edit box and the send button is
                            // enabled again for a retry.
                            ekBar.getBtnSend().setEnabled(true);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }
}
