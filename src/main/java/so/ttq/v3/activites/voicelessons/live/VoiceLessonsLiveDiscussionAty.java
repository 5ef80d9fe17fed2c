/*
 * Hosts a live lecture's discussion screen as two fragments, a list and an editor, each chosen by
 * the identity extra, and acts on their callbacks. Static observables let any code broadcast a gag
 * change or new normal or question discussions. The instance observers are registered in onResume
 * and removed in onPause, so only a resumed screen reacts. Audience text goes straight to
 * disposeSendContent. Teacher content first passes through disposeContentPro, which may leave for
 * one upload screen per media flag and re-enter from onActivityResult before the JSON is posted on
 * a background task.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.pelnovia.talnelor.java.libs.tools.Bit;
import cn.pelnovia.talnelor.t.tools.ob.Observable;
import cn.pelnovia.talnelor.t.tools.ob.Observer;
import cn.pelnovia.talnelor.t.tools.ob.imp.ObservableImp;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import java.util.ArrayList;

import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.factory.DialogFactory;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.voicelessons.OnFrgmentCallback;
import so.ttq.v3.activites.voicelessons.OnFrgmentCallback2;
import so.ttq.v3.activites.voicelessons.edit.IVoiceLessonsUploadAty;
import so.ttq.v3.activites.voicelessons.protocol.SendLectureMsgProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

@SuppressWarnings("unused")
public class VoiceLessonsLiveDiscussionAty extends BaseActivity implements OnFrgmentCallback,OnFrgmentCallback2{

    // 讲座ID参数的key
    static final String DATA_LECTURE_ID = VoiceLessonsLiveDiscussionAty.class.getCanonicalName() + ".Data:LectureId";

    // 用户身份参数的key
    static final String DATA_IDENTITY = VoiceLessonsLiveDiscussionAty.class.getCanonicalName() + ".Data:Identity";

    // 讨论列表标记
    static final String TAG_PAGE_LIST = VoiceLessonsLiveDiscussionAty.class.getCanonicalName() + ".TagPager:List";

    // 讨论编辑标记
    static final String TAG_PAGE_EDIT = VoiceLessonsLiveDiscussionAty.class.getCanonicalName() + ".TagPager:Edit";

    // 禁言状态: 1 为禁言, 其他值为允许发言
    public static int gag_state = 0;

    // 用于提示禁言状态的监听者
    private static Observable mGagObservable = new ObservableImp();


    /**
     * 设置禁言状态
     *
     * @param state 状态
     *              1 对应禁言模式
     *              其他值对应解禁模式
     *              与当前状态相同时不做改变
     */
    public static void setGagState(int state) {
        // Equal values return early, so observers are told only of a real change; calling
        // setGagState(1) twice notifies once.
        if (state != gag_state) {
            VoiceLessonsLiveDiscussionAty.gag_state = state;
            mGagObservable.notifyAllObserver();
        }
    }

    // 用于提示有普通讨论的监听者
    private static Observable mDiscussObservableNormall = new ObservableImp();


    /**
     * 新增普通讨论时调用
     */
    public static void newDiscussionNormall() {
        // Static, so any caller reaches the observer that a resumed instance registered in
        // onResume.
        mDiscussObservableNormall.notifyAllObserver();
    }

    // 用于提示有问题的监听者
    private static Observable mDiscussObservableIssue = new ObservableImp();


    /**
     * 新增问题时调用
     */
    public static void newDiscussionIssue() {
        mDiscussObservableIssue.notifyAllObserver();
    }

    // 讨论列表
    private VoiceLessonsLiveDiscussionListFgmt_Base mList;
    // 讨论编辑器
    private EditFgmt_Base mEditFgmt;
    /**
     * The list frame whose height edit callbacks 1 and 2 pin and release.
     */
    private View mContentGroup;
    private View mEditGroup;

    /**
     * Both are read from the intent and then overridden by saved state; identity 1 selects the
     * audience fragments, 2 and 3 the teacher editor with the teacher or compere list.
     */
    private long lectureId;
    private int identity;



    /**
     * Only identity 1 is toggled: gag_state 1 deactivates the editor and any other value activates
     * it. Exceptions from the editor are swallowed, and the result is false on every path.
     */
    private Observer mGagObserver = new Observer() {
        @Override
        public boolean onChange() {
            if (mEditFgmt == null) return false;

            // 只有听众受禁言状态影响
            if (identity == 1) {
                try {
                    if (gag_state == 1) {
                        mEditFgmt.unActivate();
                    } else {
                        mEditFgmt.activate();
                    }
                } catch (Exception ignored) {

                }
            }

            return false;
        }
    };

    /**
     * Does nothing until a list fragment exists; otherwise asks it to load new normal discussions.
     */
    private Observer mDiscussObserverNormall = new Observer() {
        @Override
        public boolean onChange() {
            if (mList == null) return false;
            mList.loadNormallNew();
            return false;
        }
    };

    private Observer mDiscussObserverIssue = new Observer() {
        @Override
        public boolean onChange() {
            if (mList == null) return false;
            mList.loadQuestionNew();
            return false;
        }
    };

    /**
     * Flags still to process for a teacher send: 1 text, 2 image, 4 audio, as disposeContentPro
     * tests them.
     */
    private int types;
    /**
     * Accumulates the parts of one teacher message across upload round trips.
     */
    private LiveContent liveContent;
    /**
     * Keeps the editor's result intent, because disposeContentPro re-reads it after each upload
     * returns.
     */
    private Intent data;
    /**
     * Id of the message being answered; 0 means the send is not a reply.
     */
    private long returnedMsgId = 0;

    /**
     * The editor sees every touch first, and a true return from it consumes the event before
     * normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mEditFgmt != null) {
            if (mEditFgmt.dispatchTouchEvent(ev)) {
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Keys follow the same rule as touches: the editor may consume them first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mEditFgmt != null) {
            if (mEditFgmt.onKeyDown(keyCode, event)) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Identities 2 and 3 share the teacher editor; any other value yields null.
     */
    EditFgmt_Base chooserEdit(){
        switch (identity){
            case 1:
                return new EditFgmt_Audience();

            case 2:
                return new DiscussionEditFgmt_Teacher();

            case 3:
                return new DiscussionEditFgmt_Teacher();

            default:
                return null;
        }
    }
    /**
     * Each of identities 1, 3 and 2 gets its own list subclass; any other value yields null.
     */
    VoiceLessonsLiveDiscussionListFgmt_Base chooserList(){
        switch (identity){

            case 1:
                return new VoiceLessonsLiveDiscussionListFgmt_Audience();

            case 3:
                return new VoiceLessonsLiveDiscussionListFgmt_Compere();

            case 2:
                return new VoiceLessonsLiveDiscussionListFgmt_Teacher();

            default:
                return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_voicelessons_discussion_list);
        mContentGroup = (View) findViewById(R.id.voicelessons_discussons_list_frame);
        mEditGroup = findViewById(R.id.voicelessons_discussons_edit_frame);
        // 获取并读取讲座ID和用户身份
        Intent data = getIntent();
        // Missing extras default to 0 for both values.
        if (data != null) {
            lectureId = data.getLongExtra(DATA_LECTURE_ID, 0);
            identity = data.getIntExtra(DATA_IDENTITY, 0);
        }

        // Saved state wins over the intent when the activity is recreated.
        if (savedInstanceState != null) {
            lectureId = savedInstanceState.getLong(DATA_LECTURE_ID, 0);
            identity = savedInstanceState.getInt(DATA_IDENTITY, 0);
        }

        FragmentManager fm = getSupportFragmentManager();
        // Fragments are looked up by tag so that a recreated activity reuses the restored ones
        // instead of adding duplicates.
        mList = (VoiceLessonsLiveDiscussionListFgmt_Base) fm.findFragmentByTag(TAG_PAGE_LIST);
        mEditFgmt = (EditFgmt_Base) fm.findFragmentByTag(TAG_PAGE_EDIT);

        // The identity must be 1, 2 or 3 here, because chooserList returns null otherwise and
        // bindLectureId is then called on null.
        if (mList == null) {
            // 创建列表页
            mList = chooserList();
            mList.bindLectureId(this.lectureId);
            FragmentTransaction transaction = fm.beginTransaction();

            transaction.replace(R.id.voicelessons_discussons_list_frame, mList, TAG_PAGE_LIST);
            transaction.commit();
        }

        if (mEditFgmt == null) {
            // 创建编辑页
            mEditFgmt = chooserEdit();
            // The editor's starting state follows the current gag_state, so 1 starts it inactive.
            mEditFgmt.setInitActivate(gag_state != 1);

            FragmentTransaction transaction = fm.beginTransaction();

            transaction.replace(R.id.voicelessons_discussons_edit_frame, mEditFgmt, TAG_PAGE_EDIT);
            // Editors for identities other than 1 start hidden; list callback 1 shows them.
            if(identity != 1)
                transaction.hide(mEditFgmt);
            transaction.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called directly because no observer was registered while paused, so gag changes made
        // meanwhile are applied now.
        mGagObserver.onChange();
        mGagObservable.registerObserver(mGagObserver);

        mDiscussObservableNormall.registerObserver(mDiscussObserverNormall);
        mDiscussObservableIssue.registerObserver(mDiscussObserverIssue);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the same keys that onCreate reads back.
        super.onSaveInstanceState(outState);
        outState.putLong(DATA_LECTURE_ID, lectureId);
        outState.putInt(DATA_IDENTITY, identity);
    }

    @Override
    protected void onPause() {
        super.onPause();

        mGagObservable.unRegisterObserver(mGagObserver);

        mDiscussObservableNormall.unRegisterObserver(mDiscussObserverNormall);
        mDiscussObservableIssue.unRegisterObserver(mDiscussObserverIssue);
    }

    @Override
    public void onCallbackResult(String tag, int callbackCode, int callbackResult, Intent data) {

        // Callbacks from the editor are keyed by callbackCode; any other code is ignored.
        if (TAG_PAGE_EDIT.equals(tag)) {
            // 处理从编辑页来的数据
            switch (callbackCode) {
                // Fixes the list frame at its current measured pixel height, so it keeps that size
                // while the edit frame changes.
                case 1:
                    // 固定列表当前高度
                    RelativeLayout.LayoutParams params1=(RelativeLayout.LayoutParams) mContentGroup.getLayoutParams();
                    params1.height=mContentGroup.getHeight();
                    mContentGroup.setLayoutParams(params1);
                    break;
                // Undoes case 1 by letting the list fill its parent again.
                case 2:
                    // 列表高度恢复为填满
                    RelativeLayout.LayoutParams params2=(RelativeLayout.LayoutParams) mContentGroup.getLayoutParams();
                    params2.height=RelativeLayout.LayoutParams.MATCH_PARENT;
                    mContentGroup.setLayoutParams(params2);
                    break;

                // Only a text/plain intent is handled; any other type sends nothing.
                case 4:
                    // 发送按钮被触发
                    if ("text/plain".equals(data.getType())) {
                        // 文本类型

                        // 处理好后发给服务器
                        LiveContent liveContent1 = new LiveContent();
                        String text = data.getStringExtra(EditFgmt_Audience.CALLBACK_DATA_TEXT);
                        int mType = data.getIntExtra(EditFgmt_Audience.CALLBACK_DATA_IS_QUESTION, 0);
                        fillTextContent(liveContent1, text);
                        // The question flag, defaulting to 0, becomes the message type, and the
                        // pending reply id goes with it.
                        disposeSendContent(mType, returnedMsgId,
                                liveContent1);
                    }
                    break;
                // A types value of 0 means the editor selected nothing, so nothing is sent.
                case 3:

                    types = data.getIntExtra(DiscussionEditFgmt_Teacher.CALLBACK_DATA_TYPES, 0);
                    if (types != 0) {
                        this.data = data;
                        liveContent = new LiveContent();
                        disposeContentPro();
                    }
                    break;
            }
        } else if (TAG_PAGE_LIST.equals(tag)) {
            switch (callbackCode) {
                // The chosen message id is stored for the next send, and the editor is shown,
                // because for identities 2 and 3 it was added hidden.
                case 1:
                    // The id of the message being answered is kept until the next send, which
                    // resets it.
                    returnedMsgId = data.getLongExtra(VoiceLessonsLiveDiscussionListFgmt_Base.CALLBACK_DATA_RETURNED_MSG_ID, 0);
                    FragmentManager fm = getSupportFragmentManager();
                    fm.beginTransaction().show(mEditFgmt).commit();

                    break;

                case 2:
                    // -1 is the default for a missing sender, so no profile opens.
                    long senderId = data.getLongExtra(VoiceLessonsLiveDiscussionListFgmt_Base.CALLBACK_DATA_SENDER_ID, -1);
                    if (-1 != senderId)
                        UserInfoEnterLogic.enterUserInfoLauncher(this, Long.valueOf(senderId));
                    break;
            }
        }
    }


    /**
     * Works through the flags in order and leaves after starting an upload; onActivityResult
     * removes that flag and calls back in. For example, types 3 fills the text, leaving 2, then
     * starts the image upload; on RESULT_OK flag 2 is removed, and the next call finds 0 and
     * sends.
     */
    private void disposeContentPro() {
        if (Bit.contains(types, 1)) {//包含文本就先去掉文本
            String text = data.getStringExtra(DiscussionEditFgmt_Teacher.CALLBACK_DATA_TEXT);
            fillTextContent(liveContent, text);
            types = Bit.remove(types, 1);
        }
        // Images go to the upload screen with auth type 1, and the returned results are added in
        // onActivityResult.
        if (Bit.contains(types, 2)) {//包含图片，先上传图片
            ArrayList<String> resultPaths = data
                    .getStringArrayListExtra(DiscussionEditFgmt_Teacher.CALLBACK_DATA_IMAGE_PATHS);
            Intent intent=new Intent();
            intent.setClass(this, IVoiceLessonsUploadAty.class);
            intent.putExtra(IVoiceLessonsUploadAty.DATA_LESSONS_ID, lectureId);
            intent.putExtra(IVoiceLessonsUploadAty.DATA_AUTH_TYPE, 1);
            intent.putStringArrayListExtra(IVoiceLessonsUploadAty.DATA_PATH_LIST, resultPaths);

            startActivityForResult(intent, REQUESTCODE_UPLOAD_IMAGE);
            return;
        }

        // One audio file goes up with auth type 2 and its duration; the return skips the send
        // until the upload result arrives.
        if (Bit.contains(types, 4)) {//包含音频
            String resultPath = data
                    .getStringExtra(DiscussionEditFgmt_Teacher.CALLBACK_DATA_VOICE_PATH);
            int duration = data.getIntExtra(DiscussionEditFgmt_Teacher.CALLBACK_DATA_VOICE_DURATION,
                    0);

            ArrayList<String> uploadFiles = new ArrayList<String>();
            uploadFiles.add(resultPath);

            Intent intent = new Intent();

            intent.setClass(this, IVoiceLessonsUploadAty.class);
            intent.putExtra(IVoiceLessonsUploadAty.DATA_LESSONS_ID, lectureId);
            intent.putExtra(IVoiceLessonsUploadAty.DATA_AUTH_TYPE, 2);
            intent.putStringArrayListExtra(IVoiceLessonsUploadAty.DATA_PATH_LIST, uploadFiles);
            intent.putExtra(IVoiceLessonsUploadAty.DATA_DURATION, duration);

            startActivityForResult(intent, REQUESTCODE_UPLOAD_AUDIO);
            return;
        }
        // A flag other than 1, 2 or 4 keeps types non-zero, so no send happens. Teacher sends
        // always use type 0.
        if (types == 0)
            disposeSendContent(0, returnedMsgId, liveContent);

    }

    private void fillTextContent(LiveContent liveContent, String text) {
        liveContent.createText(text);

    }

    /**
     * These tell onActivityResult which upload returned, and so which flag to remove.
     */
    final static int REQUESTCODE_UPLOAD_IMAGE = 1;
    final static int REQUESTCODE_UPLOAD_AUDIO = 2;

    /**
     * Only RESULT_OK continues; on any other result the pending content and flags stay and nothing
     * is sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUESTCODE_UPLOAD_IMAGE:
                    // A null result list leaves the message without images, but the flag is still
                    // removed and processing continues.
                    ArrayList<IVoiceLessonsUploadAty.Result> result = data
                            .getParcelableArrayListExtra("android.intent.extra.RETURN_RESULT");
                    if (result != null) {
                        liveContent.createImages(result);
                    }
                    types = Bit.remove(types, 2);
                    disposeContentPro();
                    break;

                case REQUESTCODE_UPLOAD_AUDIO:
                    ArrayList<IVoiceLessonsUploadAty.Result> audioResult = data
                            .getParcelableArrayListExtra("android.intent.extra.RETURN_RESULT");
                    // The duration is taken from the upload result intent, not from the editor's
                    // intent.
                    int duration = data.getIntExtra(IVoiceLessonsUploadAty.DATA_DURATION, 0);
                    // Only the first returned audio is used.
                    if (audioResult != null && audioResult.size() > 0) {
                        IVoiceLessonsUploadAty.Result audio = audioResult.get(0);
                        liveContent.createAudios(audio, duration);
                    }
                    types = Bit.remove(types, 4);
                    disposeContentPro();
                    break;
            }
        }
    }

    /**
     * The content is serialized before the task starts, and the returnedMsgId field is cleared at
     * once so the next send is not a reply. The returnMsgId parameter keeps the old value for
     * onPostExecute.
     */
    private void disposeSendContent(int typeIs, final long returnMsgId, LiveContent liveContent) {
        String content = GsonSupport.IMPL.toJson(liveContent);
        returnedMsgId = 0;
        new AsyncTask<Object, Integer, Boolean>() {
            private Dialog dialog = null;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog = DialogFactory.optionDialog(VoiceLessonsLiveDiscussionAty.this, DialogFactory.Type.BAR, 2);
                dialog.show();
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if(null != dialog){
                    dialog.dismiss();
                    dialog = null;
                }
                // After a successful reply, the answered item is marked with wall state 1; a
                // returnMsgId of 0 skips this.
                if(aBoolean){
                    ToastUtils.show("发送成功");
                    if(returnMsgId>0)
                        mList.updateItemIsOnWall(returnMsgId,1);
                }else{
                    ToastUtils.show("发送失败");
                }
            }

            @Override
            protected Boolean doInBackground(Object[] params) {
                // The parameters arrive autoboxed from execute, so their order and types must stay
                // int, long, String to match these casts.
                int type = (int) params[0];
                long returnedMsgId = (long) params[1];
                String sendContent = (String) params[2];
                SendLectureMsgProtocol protocol = new SendLectureMsgProtocol(lectureId, type, returnedMsgId, sendContent);
                AppDataParcel dataParcel = null;
                try {
                    dataParcel = (AppDataParcel) protocol.submit();
                    return dataParcel.isSucceed();
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }
                return false;
            }
        }.execute(typeIs,returnMsgId,content);
    }

    @Override
    public void onCallbackResult(int tag, int callbackCode, int callbackResult, Intent data) {
    }

}
