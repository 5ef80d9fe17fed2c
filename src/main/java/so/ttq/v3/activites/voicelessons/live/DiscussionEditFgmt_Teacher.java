/*
 * Teacher-side input panel for a live discussion. It handles text with emoji, a voice tool and up
 * to three images, and hands the result to the host as an Intent through callbackToActivityTag
 * with CALLBACK_CODE_SEND. The voice and emoji tabs swap a child fragment into the extra frame and
 * track the highlighted tab in selectedId. The album tab opens DialogMultimedia, whose photo
 * callbacks run PictureSelector capped at pendingPhotoCount and feed the chosen paths into a
 * lazily built ImagePopWindow. Sending text or a voice clip attaches any pending images and sets
 * the types mask, then hideSelf clears and hides the panel; touches on the border and the back key
 * hide it too.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.pelnovia.talnelor.java.libs.tools.Bit;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.edit.EditToolEmojiFragment;
import so.ttq.v3.activites.edit.keyboard.KeyboardStatusHelper;
import so.ttq.v3.activites.sendshare.DialogMultimedia;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.helper.imageload.ImageHelperFactory;
import so.ttq.v4.permissions.PermissionTools;
import so.ttq.v4.tools.GlideEngine;
import so.ttq.v4.tools.helper.PictureSelectorUIStyleHelper;

/**
 * Class  DiscussionEditFgmt_Teacher
 * desc 教师群聊输入区域, 能发送图片和语音消息
 */
public class DiscussionEditFgmt_Teacher extends EditFgmt_Base implements View.OnTouchListener,
        KeyboardStatusHelper.OnKeyboardStatusChangeListener, View.OnClickListener,
        EditToolEmojiFragment.OnEmojiCallback, ToolsVoiceFgmt.Callback,
        ViewTreeObserver.OnGlobalLayoutListener, ImagePopWindow.OnDisplayListener, DialogMultimedia.Callback {
    /**
     * Request code passed to callbackToActivityTag by both the text send and the voice send.
     */
    public static final int CALLBACK_CODE_SEND = 3;

    /**
     * Upper bound on images held in the popup; the album click subtracts the current count to get
     * how many more may be picked.
     */
    private static final int MAX_SIZE_PHOTO=3;

    /**
     * Horizontal offset for the image popup, shared by onDisplay and onGlobalLayout so both place
     * it at the same x.
     */
    private static final int X_DIFF = 66;
    private static final String TAG_TAB_VOICE = DiscussionEditFgmt_Teacher.class.getCanonicalName() + ".Tab:TabVoice";
    private static final String TAG_TAB_EMOJI = DiscussionEditFgmt_Teacher.class.getCanonicalName() + ".Tab:TabEmoji";
    private static final String TAG_TAB_ALBUM = DiscussionEditFgmt_Teacher.class.getCanonicalName() + ".Tab:TabAlbum";

    /**
     * Flags combined into CALLBACK_DATA_TYPES, with values 1, 2 and 4 on separate bits, so a
     * receiver can test each kind of content on its own within one int.
     */
    public static final int CONTENT_TYPE_TEXT = 0x1;
    public static final int CONTENT_TYPE_IMAGE = 0x1 << 1;
    public static final int CONTENT_TYPE_AUDIO = 0x1 << 2;

    /**
     * Extra keys for the result Intent; which of them are present depends on the flags recorded
     * under CALLBACK_DATA_TYPES.
     */
    public static final String CALLBACK_DATA_TEXT = DiscussionEditFgmt_Teacher.class.getCanonicalName() + ".Callback.Data:Text";
    public static final String CALLBACK_DATA_IMAGE_PATHS = DiscussionEditFgmt_Teacher.class.getCanonicalName() + ".Callback.Data:ImagePath";
    public static final String CALLBACK_DATA_VOICE_PATH = DiscussionEditFgmt_Teacher.class.getCanonicalName() + ".Callback.Data:VoicePath";
    public static final String CALLBACK_DATA_VOICE_DURATION = DiscussionEditFgmt_Teacher.class.getCanonicalName() + ".Callback.Data:Duration";
    public static final String CALLBACK_DATA_TYPES = DiscussionEditFgmt_Teacher.class.getCanonicalName() + ".Callback.Data:Types";

    /**
     * Id of the currently highlighted voice or emoji tab; 0 means no tab is selected.
     */
    private int selectedId;
    private View sendBtn;
    /**
     * Enables the send button only while the edit text is non-empty; it runs after every change,
     * so the button follows both typing and clearContent.
     */
    private TextWatcher mEmptyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                sendBtn.setEnabled(false);
            } else {
                sendBtn.setEnabled(true);
            }
        }
    };
    /**
     * Image loader created in onCreateView and handed to ImagePopWindow when the popup is first
     * built.
     */
    private ImageHelper mHelper;
    private View mAlbum;
    /**
     * Created by appendImages on the first non-empty picker result and null until then, which the
     * album click and the send paths treat as having no images.
     */
    private ImagePopWindow mImagePopWindow;
    /**
     * Kept so onDestroy can unregister this fragment as a global layout listener.
     */
    private ViewTreeObserver mLayoutObserver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_live_teacher_input, null);
        EditText edit = (EditText) rootView.findViewById(R.id.edit);
        ViewGroup extraFrame = (ViewGroup) rootView.findViewById(R.id.tools_extra_frame);
        sendBtn = rootView.findViewById(R.id.edit_send);
        mAlbum = rootView.findViewById(R.id.tools_tab_album);
        mHelper = ImageHelperFactory.FACTORY_GLIDE.create(this);
        setEditText(edit);
        setExtraFrame(extraFrame);
        mAlbum.setOnClickListener(this);
        rootView.findViewById(R.id.tools_tab_voice).setOnClickListener(this);
        rootView.findViewById(R.id.tools_tab_emoji).setOnClickListener(this);
        sendBtn.setOnClickListener(this);
        getEdit().addTextChangedListener(mEmptyTextWatcher);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_send) {
            disposeSend();
        } else {
            int viewId = v.getId();
            // The album tab opens no frame tab: it closes the extra frame, which also clears any
            // tab highlight, then opens the media dialog.
            if (viewId == R.id.tools_tab_album) {
                disposeHideExtraFrame();
                // Remaining slots. With 1 image already in the popup, size = 3 - 1 = 2; with 3
                // images, a toast is shown and nothing opens.
                int size=MAX_SIZE_PHOTO;
                if (mImagePopWindow != null) {
                    int imgSize = mImagePopWindow.getSize();
                    if (imgSize >= MAX_SIZE_PHOTO) {
                        ToastUtils.show("只能选择" + MAX_SIZE_PHOTO + "张图片");
                        return;
                    } else {
                        size = MAX_SIZE_PHOTO - imgSize;
                    }
                }
                // Stored for selectPhoto, which runs later from the dialog callback and uses it as
                // maxSelectNum.
                pendingPhotoCount = size;
                new DialogMultimedia(1).show(getChildFragmentManager(), DialogMultimedia.TAG);
            } else {
                // For the voice and emoji tabs, the highlight moves and the frame content is
                // replaced before selectedId is updated, because these helpers take the previous
                // selectedId as the old tab.
                disposeToolsTabState(selectedId, viewId);
                disposeShowExtraFrame();
                disposeShowExtraFrameContent(selectedId, viewId);
                selectedId = viewId;
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        // Re-anchors the visible popup after each layout pass with the same offsets as onDisplay.
        // The y offset subtracts both heights, so a 120px view with a 200px popup gives -320.
        if (mImagePopWindow != null && mImagePopWindow.isShowing()) {
            mImagePopWindow.update(getView(),
                    X_DIFF,
                    -getView().getHeight() - mImagePopWindow.getHeight(),
                    -1,
                    -1
            );
        }
    }

    protected void disposeSend() {
        // Text is required. A send with only images is rejected here, and text made only of
        // whitespace counts as empty after trim.
        String txt = getEdit().getText().toString().trim();
        if (TextUtils.isEmpty(txt)) {
            ToastUtils.show("内容不可为空");
            return;
        }
        Intent data = new Intent();
        // types starts at 0, and each fill method records its flag only when it wrote the matching
        // extras, so the mask tells the receiver which keys exist.
        int types = 0;
        types = fillResultIntentText(data, types);
        types = fillResultIntentImage(data, types);
        data.putExtra(CALLBACK_DATA_TYPES, types);
        callbackToActivityTag(CALLBACK_CODE_SEND, Activity.RESULT_OK, data);
        // Content is reset only after the callback has taken the Intent, because the fill methods
        // read the edit text and the popup list.
        clearContent();
        hideSelf();
    }

    /**
     * Adds the popup's paths and the image flag only when the popup exists and holds at least one
     * path; otherwise types is returned unchanged.
     */
    private int fillResultIntentImage(Intent data, int types) {
        ArrayList<String> paths = null;
        if (mImagePopWindow != null) {
            paths = mImagePopWindow.getList();
        }
        if (paths != null && paths.size() > 0) {
            types = Bit.add(types, CONTENT_TYPE_IMAGE);
            data.putStringArrayListExtra(CALLBACK_DATA_IMAGE_PATHS, paths);
        }
        return types;
    }

    private int fillResultIntentText(Intent data, int types) {
        String txt = getEdit().getText().toString().trim();
        if (!TextUtils.isEmpty(txt)) {
            types = Bit.add(types, CONTENT_TYPE_TEXT);
            data.putExtra(CALLBACK_DATA_TEXT, txt);
        }
        return types;
    }

    /**
     * A zero duration counts as no recording: neither the audio flag nor the path is added.
     */
    private int fillResultIntentAudio(Intent data, int types, String voicePath, int duration) {
        if (duration != 0) {
            types = Bit.add(types, CONTENT_TYPE_AUDIO);
            data.putExtra(CALLBACK_DATA_VOICE_PATH, voicePath);
            data.putExtra(CALLBACK_DATA_VOICE_DURATION, duration);
        }
        return types;
    }

    protected void clearContent() {
        getEdit().getText().clear();
    }

    /**
     * Closes the extra frame (which also clears the tab highlight), the keyboard and the pending
     * images before hiding the fragment through its parent manager, so the next show starts empty.
     */
    private void hideSelf() {
        disposeHideExtraFrame();
        disposeHideKeyboard();
        if(mImagePopWindow!=null){
            mImagePopWindow.clear();
        }
        getFragmentManager().beginTransaction().hide(this).commit();
    }

    /**
     * createFgmt returns null for ids other than voice and emoji; in that case no transaction is
     * committed and the frame keeps its current content.
     */
    void disposeShowExtraFrameContent(int oldId, int id) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = createFgmt(id);
        if (fragment != null) {
            transaction.replace(R.id.tools_extra_frame, fragment);
            transaction.commit();
        }
    }

    Fragment createFgmt(int id) {
        if (id == R.id.tools_tab_voice) { // 语音
            return new ToolsVoiceFgmt();
        } else if (id == R.id.tools_tab_emoji) {
            return new EditToolEmojiFragment();
        }
        return null;
    }

    /**
     * Either id may be 0 for no tab. clearToolsTabState, for example, passes 0 as the new id so
     * that only the old tab is deselected.
     */
    void disposeToolsTabState(int oldId, int id) {
        if (oldId != 0) {
            showTabState(oldId, false);
        }
        if (id != 0) {
            showTabState(id, true);
        }
    }

    /**
     * Requires the fragment's view to exist, since the tab is looked up by id in its root.
     */
    void showTabState(int id, boolean selected) {
        getView()
                .findViewById(id)
                .setSelected(selected);
    }

    void clearToolsTabState() {
        disposeToolsTabState(selectedId, 0);
        selectedId = 0;
    }

    /**
     * Every path that hides the frame also drops the tab highlight, so selectedId stays 0 while
     * the frame is closed.
     */
    @Override
    protected void disposeHideExtraFrame() {
        super.disposeHideExtraFrame();
        clearToolsTabState();
    }


    @Override
    public void onEmojiCallback(String emoji) {
        EditText editText = getEdit();
        // Inserts at the selection start, then moves the cursor forward by the length of the raw
        // emoji string: a 4-character code inserted at 10 leaves the cursor at 14.
        int selectionStart = editText.getSelectionStart();
        SpannableStringBuilder expressionString = AnalysisEmojiUtil.getExpressionString(getContext(), emoji);
        editText.getText().insert(selectionStart, expressionString);
        editText.setSelection(selectionStart + emoji.length());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCallbackVoicePath(String path, int duration) {
        Intent data = new Intent();
        int types = 0;
        types = fillResultIntentAudio(data, types, path, duration);
        types = fillResultIntentImage(data, types);

        data.putExtra(CALLBACK_DATA_TYPES, types);
        callbackToActivityTag(CALLBACK_CODE_SEND, Activity.RESULT_OK, data);
        clearContent();
        hideSelf();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the touch first. Only an unhandled touch on the border while the panel is
        // visible hides it, and that touch is consumed.
        if (super.dispatchTouchEvent(ev)) {
            return true;
        }
        if (!isHidden() && isTouchBorder(ev)) {
            hideSelf();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (super.onKeyDown(keyCode, event)) {
            return true;
        }
        // Back closes the panel only while it is showing; when it is hidden, the key is left for
        // others to handle.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (!isHidden()) {
                hideSelf();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDisplay(boolean display) {
        // Called by ImagePopWindow. The y offset subtracts both the fragment's height and the
        // popup's height so that the popup is placed above the fragment at X_DIFF.
        if (display) {
            mImagePopWindow.showAsDropDown(
                    getView(),
                    X_DIFF,
                    -getView().getHeight() - mImagePopWindow.getHeight()
            );
        } else {
            mImagePopWindow.dismiss();
        }
    }

    /**
     * Picker limit, set by the album click before the dialog opens; it starts at 1.
     */
    private int pendingPhotoCount = 1; // 挂起图片的个数

    @Override
    public void openVideoChooser() {
    }

    @Override
    public void openTakeVideo() {
    }

    @Override
    public void openPhotoChooser() {
        selectPhoto();
    }

    @Override
    public void openTakePic() {
        // Requests the camera permission; takePhoto runs only when the listener reports that it
        // was granted.
        PermissionTools.init(
                DiscussionEditFgmt_Teacher.this,
                getString(R.string.permission_tips_camera_and_storage_to_photo),
                new PermissionTools.OnRequestListener() {
                    @Override
                    public void onSuccess(boolean allow) {
                        if (!allow) {
                            return;
                        }
                        takePhoto();
                    }
                },
                android.Manifest.permission.CAMERA);
    }

    /**
     * 选择照片
     */
    private void selectPhoto() {
        // Gallery picks are capped at pendingPhotoCount and compressed. Results go to
        // appendImages, and a cancel changes nothing.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .isCamera(false)
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .imageSpanCount(3)  //每行显示个数
                .maxSelectNum(pendingPhotoCount)       // 可选图片总数
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        appendImages(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Camera capture with compression; its result joins the popup the same way gallery picks
        // do.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())// 单独拍照或录像，与openGallery二选一
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .isCompress(true)// 是否压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        appendImages(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 显示图片到popwindow
     */
    private void appendImages(List<LocalMedia> result) {
        // A null or empty result leaves the popup untouched. The popup and the layout listener are
        // set up once, on the first non-empty result, and later results append to the same list.
        if (result != null && result.size() > 0) {
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                paths.add(result.get(i).getRealPath());
            }

            if (mImagePopWindow == null) {
                mImagePopWindow = new ImagePopWindow(getActivity(), mHelper);
                mImagePopWindow.bindDisplayListener(this);
                mLayoutObserver = getView().getViewTreeObserver();
                mLayoutObserver.addOnGlobalLayoutListener(this);
            }

            mImagePopWindow.appendImages(paths);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the popup and removes the layout listener. The isAlive check is needed because
        // removing a listener from a dead ViewTreeObserver throws IllegalStateException.
        super.onDestroy();
        if (mImagePopWindow != null) {
            mImagePopWindow.dismiss();
        }
        if (mLayoutObserver != null && mLayoutObserver.isAlive()) {
            mLayoutObserver.removeOnGlobalLayoutListener(this);
        }
    }
}
