/*
 * Opens a chat screen by way of a transparent activity that shows a waiting dialog while a room id
 * is fetched or created. Static entry points build an intent with an entry type (one-to-one or
 * customer service), optional first content and its type, and, for one-to-one, the target user id.
 * onCreate reads these from the intent or from saved state and builds the presenter with a model
 * for that type and user. The presenter then calls intoChating with the room id and onFinish,
 * which hides the dialog and closes this activity. The customer-service entry also keeps a
 * persisted map of first contents to send times so that repeats are suppressed.
 */
package so.ttq.v3.activites.chat.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import so.ttq.utils.SPTTQUtils;
import so.ttq.v3.activites.chat.chating.ChatingAty;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.ui.dlgs.Dlgs;

/**
 * 去聊天中转层
 * <p>负责初始化会话资源数据，完毕后将进入聊天界面
 */
public class ChatingTransferAty extends AppActivity implements ChatingTransferContarct.View {
    /**
     * Extra and saved-state keys, prefixed with the canonical class name so they don't clash with
     * other extras in the same intent or bundle.
     */
    static final String
            DATA_CONTENT_JSON = ChatingTransferAty.class.getCanonicalName() + ".Data:ContentJson",
            DATA_CONTENT_TYPE = ChatingTransferAty.class.getCanonicalName() + ".Data:ContentType",
            DATA_INTO_TYPE = ChatingTransferAty.class.getCanonicalName() + ".Data:IntoType",
            DATA_USER_ID = ChatingTransferAty.class.getCanonicalName() + ".Data:UserId";
    /**
     * Entry types; the model's switch picks the room-loading route by these values, and any other
     * value, such as the -1 default when the extra is missing, yields no room and takes the
     * failure path.
     */
    static final int TYPE_P2P = 1,
            TYPE_CUSTOMERSERVICECHATING = 2;

    /**
     * Entry state read in onCreate and written back in onSaveInstanceState; contentType -1 means
     * there is no first content to pass on.
     */
    private int intoType;
    private int contentType;
    private long targetUserId;
    private String contentJson;

    /*mvp*/
    private ChatingTransferContarct.Presenter mPresenter;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving all four lets a recreated activity rebuild the presenter and model for the same
        // entry type and user, and keep the pending content.
        outState.putInt(DATA_INTO_TYPE, intoType);
        outState.putInt(DATA_CONTENT_TYPE, contentType);
        outState.putLong(DATA_USER_ID, targetUserId);
        outState.putString(DATA_CONTENT_JSON, contentJson);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mPresenter is still null when onCreate finished early for lack of an intent, so this
        // check keeps resume from failing in that case.
        if (null != mPresenter) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 窗口透明，不显示背景遮罩
        WindowManager.LayoutParams param = getWindow().getAttributes();
        // alpha 0 and dimAmount 0 make the window itself invisible and unshadowed, so only the
        // waiting dialog shows over the previous screen.
        param.alpha = 0f;
        param.dimAmount = 0f;
        getWindow().setAttributes(param);
        // The waiting dialog stays up until onFinish hides it, after either success or failure.
        Dlgs.showAwait(getSupportFragmentManager(), true);
        if (null == savedInstanceState) {
            Intent intent = getIntent();
            if (null == intent) {
                finish();
                return;
            }

            // The -1 defaults mark missing extras: contentType -1 later opens the chat without
            // content, and targetUserId is only put by the one-to-one entry.
            intoType = intent.getIntExtra(DATA_INTO_TYPE, -1);
            contentJson = intent.getStringExtra(DATA_CONTENT_JSON);
            contentType = intent.getIntExtra(DATA_CONTENT_TYPE, -1);
            targetUserId = intent.getLongExtra(DATA_USER_ID, -1);
            // The presenter's constructor calls setPresenter on this view, so that call and this
            // assignment set the same instance.
            mPresenter = new ChatingTransfnerPresenter(ChatingTransferAty.this,
                    new ChatingTransferMoled(intoType, targetUserId));
        } else {
            intoType = savedInstanceState.getInt(DATA_INTO_TYPE);
            contentType = savedInstanceState.getInt(DATA_CONTENT_TYPE);
            targetUserId = savedInstanceState.getLong(DATA_USER_ID);
            contentJson = savedInstanceState.getString(DATA_CONTENT_JSON);
            mPresenter = new ChatingTransfnerPresenter(ChatingTransferAty.this,
                    new ChatingTransferMoled(intoType, targetUserId));
        }
    }

    /**
     * Loaded lazily from shared preferences on the first customer-service launch and then kept for
     * the process; maps each first content to the time, in milliseconds stored as a double, it was
     * last sent.
     */
    private static Map<String, Double> cacheFirstContent = null;

    public static void intoCustomerServiceChating(Context contexts,
                                                  String contentJson, int contentType) {
        contexts.startActivity(customerServiceChating(contexts, contentJson, contentType));
    }

    /**
     * 跳转1对1客服聊天中转层Intent
     * <p>同一首条内容两小时内再次发送时置空
     *
     * @param contexts
     * @param firstContent
     * @param contentType
     */
    public static Intent customerServiceChating(Context contexts,
                                                String firstContent, int contentType) {
        String content = firstContent;
        try {
            if (null == cacheFirstContent) {
                cacheFirstContent = (Map<String, Double>) SPTTQUtils.INSTANCE.getHashMap("firstContentCache", "firstContentCache.sp");
            }
            // Keyed by the exact content string, including the empty string that the no-argument
            // entry passes.
            Double lastTime = cacheFirstContent.get(firstContent);
            if (null != lastTime) {
                // Two hours is 1000*3600*2 = 7,200,000 ms; content last sent at time T is cleared
                // if sent again at T+90 minutes but kept at T+150 minutes.
                if ((System.currentTimeMillis() - lastTime) < 1000 * 3600 * 2) {
                    content = "";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when loading or reading the cache threw, so a usable map exists and the
            // current send time is recorded and persisted whether or not the check succeeded.
            if (cacheFirstContent == null) {
                cacheFirstContent = new HashMap<>();
            }
            // Recording on every call, even when the content was cleared, restarts the two-hour
            // window, so content repeated every hour stays suppressed.
            cacheFirstContent.put(firstContent, (double) System.currentTimeMillis());
            SPTTQUtils.INSTANCE.putHashMap("firstContentCache", (HashMap<String, Double>) cacheFirstContent, "firstContentCache.sp");

        }


        Intent intent = new Intent(contexts, ChatingTransferAty.class);
        // NEW_TASK lets callers start this from a non-activity Context such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(DATA_INTO_TYPE, TYPE_CUSTOMERSERVICECHATING);
        intent.putExtra(DATA_CONTENT_JSON, content);
        intent.putExtra(DATA_CONTENT_TYPE, contentType);
        return intent;
    }

    /**
     * 跳转1对1聊天中转层
     *
     * @param contexts
     * @param targetUserId
     * @param contentJson
     * @param contentType
     */
    public static void intoP2PChating(Context contexts, long targetUserId,
                                      String contentJson, int contentType) {
        Intent intent = new Intent(contexts, ChatingTransferAty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(DATA_INTO_TYPE, TYPE_P2P);
        intent.putExtra(DATA_CONTENT_JSON, contentJson);
        intent.putExtra(DATA_CONTENT_TYPE, contentType);
        intent.putExtra(DATA_USER_ID, targetUserId);
        contexts.startActivity(intent);
    }

    /**
     * 跳转1对1客服聊天中转层
     *
     * @param contexts
     */
    public static void intoCustomerServiceChating(Context contexts) {
        // Empty content and type -1 make intoChating open the chat without a first message.
        intoCustomerServiceChating(contexts, "", -1);
    }

    /**
     * 跳转1对1聊天中转层
     *
     * @param contexts
     * @param targetUserId
     */
    public static void intoP2PChating(Context contexts, long targetUserId) {
        intoP2PChating(contexts, targetUserId, "", -1);
    }

    @Override
    public ChatingTransferContarct.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(ChatingTransferContarct.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void intoChating(long $roomId) {
        // Posted sticky so that a subscriber registering after this call still receives the
        // notice.
        if (intoType == TYPE_CUSTOMERSERVICECHATING) {
            //发送接通txt
            EventBus.getDefault().postSticky(new MessageEvent<>(MessageType.MESSAGE_TYPE_ADD_TOP_NOTICE, "1对1专属客服正在为你服务"));

        }
        // -1 is the content type from the no-content entries and from a missing extra; any other
        // value forwards the content JSON together with its type.
        if (-1 == contentType) {
            ChatingAty.into(this, $roomId);
        } else {
            ChatingAty.into(this, $roomId, contentType, contentJson);
        }


    }

    @Override
    public void onFinish() {
        // Called by the presenter after both success and failure, so this is the one place the
        // waiting dialog is hidden and the screen closed.
        Dlgs.showAwait(getSupportFragmentManager(), false);
        finish();
    }
}
