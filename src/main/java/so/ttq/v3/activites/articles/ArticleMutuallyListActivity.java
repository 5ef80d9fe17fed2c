/*
 * Hosts the article interaction list and a shared emoticon keyboard used to reply to entries.
 * onCreate reuses or adds the list fragment, builds a presenter from the fragment and a new model,
 * and registers a callback that the fragment relays from its adapter and row holders. When a row's
 * reply button is pressed, that callback stores the article, receiver and parent ids and opens the
 * input bar. The send button then posts the text with CommentArticleProtocol on a worker thread,
 * using those stored ids. On success the bar is cleared and hidden; on failure only the send
 * button is re-enabled.
 */
package so.ttq.v3.activites.articles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import keyboard.XhsEmoticonsKeyBoard;
import keyboard.common.Constants;
import keyboard.common.SimpleCommonUtils;
import keyboard.data.EmojiBean;
import keyboard.data.EmoticonEntity;
import keyboard.interfaces.EmoticonClickListener;
import keyboard.utils.EmoticonsKeyboardUtils;
import keyboard.widget.FuncLayout;

import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.protocol.iprivate.post.CommentArticleProtocol;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.push.module.ArticleModule;
import so.ttq.v3.utils.ActionBarUtils;

public class ArticleMutuallyListActivity extends BaseSubActivity implements FuncLayout.OnFuncKeyBoardListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Looking this tag up before adding means a recreated activity reuses the fragment that the
     * FragmentManager restored, instead of stacking a second one.
     */
    static final String TAG_PAGE = ArticleMutuallyListActivity.class.getCanonicalName() + ".TAG:Page";
    private XhsEmoticonsKeyBoard ekBar;
    /**
     * Ids of the pending reply. showKey sets them and articleReply reads them on the worker
     * thread; they stay 0 until a reply button has been pressed.
     */
    private long article, receiveMember, parent;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
     */
    public static void into(Context context) {
        Intent intent = new Intent(context, ArticleMutuallyListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when another screen covers this one, not only when the
        // activity finishes.
        ArticleModule.clear("ArticleModule.Key:HomeComments");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articlemutuallylsit);
        ActionBarUtils.initToolbarAndSetTitleText(this, "文章互动");
        ekBar = (XhsEmoticonsKeyBoard) findViewById(R.id.ek_bar);
        // The input bar starts hidden and becomes visible only after a row's reply button triggers
        // showKey.
        ekBar.getKeyboardBar().setVisibility(View.GONE);


        // Must run after ekBar is looked up, since every step inside dereferences it.
        initEmoticonsKeyBoardBar();


        FragmentManager fragmentManager = getSupportFragmentManager();
        ArticleMutuallyListFragment fragment = (ArticleMutuallyListFragment)
                fragmentManager.findFragmentByTag(TAG_PAGE);
        if (fragment == null) {
            fragment = (ArticleMutuallyListFragment)
                    Fragment.instantiate(this,
                            ArticleMutuallyListFragment.class.getCanonicalName());
            fragmentManager.beginTransaction().replace(
                    R.id.articlemutuallylist_frame, fragment,
                    TAG_PAGE).commit();
        }

        ArticleMutuallyListMoled moled = new ArticleMutuallyListMoled();
        // The presenter is built from the fragment and the model, and no reference to it is kept
        // here.
        new ArticleMutuallyListPresenter(fragment, moled);
        fragment.setShowKeyBorde(new ArticleMutuallyListFragment.ShowKeyBorde() {
            @Override
            public void showKey(final long article, long receiveMember, long parent, String replyName) {
                // The bar is shown 50 ms later, while the hint, the ids and the soft keyboard are
                // set right away.
                ekBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ekBar.getKeyboardBar().setVisibility(View.VISIBLE);
                    }
                }, 50L);
                // The hint is a fixed reply prefix followed by the nickname being replied to.
                ekBar.getEtChat().setHint("回复:" + replyName);
                ArticleMutuallyListActivity.this.article = article;
                ArticleMutuallyListActivity.this.receiveMember = receiveMember;
                ArticleMutuallyListActivity.this.parent = parent;
                EmoticonsKeyboardUtils.openSoftKeyboard(ekBar.getEtChat());
            }

            @Override
            public void hideKeyBoder() {
                EmoticonsKeyboardUtils.closeSoftKeyboard(ekBar.getEtChat());
            }
        });
    }

    @Override
    public void OnFuncPop(int height) {
    }

    @Override
    public void OnFuncClose() {
    }


    @Override
    public void onGlobalLayout() {
    }

    /**
     * Wires emoji handling into the chat field, the emoticon adapter, this activity as the
     * function-panel listener and the send button. OnFuncPop, OnFuncClose and onGlobalLayout have
     * empty bodies, so those listener registrations currently do nothing.
     */
    private void initEmoticonsKeyBoardBar() {
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        ekBar.addOnFuncKeyBoardListener(this);
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = ekBar.getEtChat().getText().toString();
                OnSendBtnClick(content);
            }
        });
        ekBar.getKeyboardBar().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * A big-image emoticon is sent at once as "[img]" followed by its icon URI; an empty path
     * sends nothing.
     */
    private void OnSendImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            String content = "[img]" + path;
            OnSendBtnClick(content);
        }
    }

    /**
     * Empty text shows a hint and re-enables the send button instead of sending.
     */
    private void OnSendBtnClick(String content) {
        if (TextUtils.isEmpty(content) || content.equals("")) {
            THintUtil.t("内容不能为空");
            ekBar.getBtnSend().setEnabled(true);
            return;
        }
        articleReply(content);

    }

    /**
     * Runs the blocking submit on ThreadUtil's worker and switches back to the UI thread for view
     * changes. The ids are read from the fields when the task runs and sent as strings; for
     * example, article 12 becomes "12", and with no reply chosen all three are "0".
     */
    private void articleReply(final String msg) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                CommentArticleProtocol protocol = new CommentArticleProtocol(
                        ArticleMutuallyListActivity.this, article + "", receiveMember + "", parent + "", msg);
                final boolean result = protocol.submit();
                if (result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success the text is cleared, the bar hidden, a success hint shown
                            // and the soft keyboard closed.
                            ekBar.getEtChat().setText("");
                            ekBar.getKeyboardBar().setVisibility(View.GONE);
                            THintUtil.t(ArticleMutuallyListActivity.this, "回复成功");
                            EmoticonsKeyboardUtils.closeSoftKeyboard(ekBar.getEtChat());
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the typed text and the open bar are kept so the user can
                            // send again.
                            ekBar.getBtnSend().setEnabled(true);
                        }
                    });

                }
            }
        });
    }

    /**
     * 表情点击处理
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            // The delete key removes from the chat field, and a big-image emoticon is sent
            // immediately. Emoji and other emoticons are converted to display text and inserted at
            // the cursor; null objects and empty content are ignored.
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
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    CharSequence expressionString = AnalysisEmojiUtil.getExpressionString(ArticleMutuallyListActivity.this, content);

                    // Inserts at the cursor, so text on both sides of it is kept.
                    editable.insert(index, expressionString);

                }
            }
        }
    };
}
