/*
 * Teacher input bar built on EditFgmt_Base with voice, emoji and album tools. The voice and emoji
 * tabs mark the tapped tab as selected, open the panel and replace its content with a new
 * fragment. The album tab closes the panel and opens DialogMultimedia, whose callbacks lead to the
 * gallery or, after a camera permission check, to the camera. Typed text, a recorded voice path
 * with its duration, and a picked image path all reach the host with code 3, told apart by MIME
 * type and extra key.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import so.ttq.R;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.edit.EditToolEmojiFragment;
import so.ttq.v3.activites.edit.keyboard.KeyboardStatusHelper;
import so.ttq.v3.activites.sendshare.DialogMultimedia;
import so.ttq.v4.permissions.PermissionTools;
import so.ttq.v4.tools.GlideEngine;
import so.ttq.v4.tools.helper.PictureSelectorUIStyleHelper;

public class EditFgmt_Teacher extends EditFgmt_Base implements View.OnTouchListener, KeyboardStatusHelper.OnKeyboardStatusChangeListener, View.OnClickListener, EditToolEmojiFragment.OnEmojiCallback, ToolsVoiceFgmt.Callback, DialogMultimedia.Callback {

    /**
     * One send code is shared by text, voice and image results; the Intent type and extras tell
     * them apart.
     */
    public static final int CALLBACK_CODE_SEND = 3;

    //发送语音请求码
    private static final int REQUESTCODE_VOICE = 2;

    private static final String TAG_TAB_VOICE = EditFgmt_Teacher.class.getCanonicalName() + ".Tab:TabVoice";
    private static final String TAG_TAB_EMOJI = EditFgmt_Teacher.class.getCanonicalName() + ".Tab:TabEmoji";
    private static final String TAG_TAB_ALBUM = EditFgmt_Teacher.class.getCanonicalName() + ".Tab:TabAlbum";

    public static final String CALLBACK_DATA_TEXT = EditFgmt_Teacher.class.getCanonicalName() + ".Callback.Data:Text";
    public static final String CALLBACK_DATA_IMAGE_PATH = EditFgmt_Teacher.class.getCanonicalName() + ".Callback.Data:ImagePath";
    public static final String CALLBACK_DATA_VOICE_PATH = EditFgmt_Teacher.class.getCanonicalName() + ".Callback.Data:VoicePath";
    public static final String CALLBACK_DATA_VOICE_DURATION = EditFgmt_Teacher.class.getCanonicalName() + ".Callback.Data:VoiceDuration";

    private View sendBtn;
    /**
     * View id of the tab currently marked selected; 0 means none, which is also its starting
     * value.
     */
    private int selectedId;

    public EditFgmt_Teacher() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_live_teacher_input, null);
        EditText editText = view.findViewById(R.id.edit);
        ViewGroup extra = view.findViewById(R.id.tools_extra_frame);
        sendBtn = view.findViewById(R.id.edit_send);
        setEditText(editText);
        setExtraFrame(extra);
        view.findViewById(R.id.tools_tab_voice).setOnClickListener(this);
        view.findViewById(R.id.tools_tab_album).setOnClickListener(this);
        view.findViewById(R.id.tools_tab_emoji).setOnClickListener(this);
        sendBtn.setOnClickListener(this);
        getEdit().addTextChangedListener(mEmptyTextWatcher);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_send) {
            //发送文本
            disposeSend();
        } else if (v.getId() == R.id.tools_tab_album) {
            disposeHideExtraFrame();
            // The album tool closes the panel first; its result arrives later through
            // openPhotoChooser or openTakePic.
            DialogMultimedia fgmt = new DialogMultimedia(1);
            fgmt.show(getChildFragmentManager(), DialogMultimedia.TAG);
        } else {
            //记录要显示的 tab
            int lastId = v.getId();
            disposeToolsTabState(selectedId, lastId);
            disposeShowExtraFrame();
            disposeShowExtraFrameContent(selectedId, lastId);
            selectedId = lastId;
        }
    }

    private TextWatcher mEmptyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The untrimmed text decides the button state, so whitespace-only text enables it here
            // but is refused by disposeSend.
            String text = s.toString();
            if (TextUtils.isEmpty(text)) {
                sendBtn.setEnabled(false);
            } else {
                sendBtn.setEnabled(true);
            }
        }
    };

    protected void disposeSend() {
        String text = getEdit().getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("内容不可为空");
            return;
        }
        Intent data = new Intent();
        data.setType("text/plain");
        data.putExtra(CALLBACK_DATA_TEXT, text);
        callbackToActivityTag(CALLBACK_CODE_SEND, -1, data);
        clearContent();
    }

    protected void clearContent() {
        getEdit().getText().clear();
    }

    /**
     * Builds a fresh fragment for currentId on each call, so the previous tool's fragment is
     * replaced; an id without a fragment leaves the panel unchanged.
     */
    void disposeShowExtraFrameContent(int lastId, int currentId) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fgmt = createFgmt(currentId);
        if (null != fgmt) {
            transaction.replace(R.id.tools_extra_frame, fgmt);
            transaction.commit();
        }
    }

    /**
     * Returns null for any id other than the voice and emoji tabs.
     */
    Fragment createFgmt(int id) {
        if (id == R.id.tools_tab_voice) {
            return new ToolsVoiceFgmt();
        }
        if (id == R.id.tools_tab_emoji) {
            return new EditToolEmojiFragment();
        }
        return null;
    }

    /**
     * Deselects lastId and selects currentId, skipping 0; switching from voice to emoji calls
     * showTabState(voice, false) and then showTabState(emoji, true).
     */
    void disposeToolsTabState(int lastId, int currentId) {
        if (lastId != 0) {
            showTabState(lastId, false);
        }
        if (currentId != 0) {
            showTabState(currentId, true);
        }
    }

    void showTabState(int id, boolean show) {
        // Needs the fragment's view to exist and to contain the id, since the found view is used
        // without a check.
        View view = getView().findViewById(id);
        view.setSelected(show);
    }

    void clearToolsTabState() {
        // Passes 0 as the current id, so only the recorded tab is deselected while selectedId
        // keeps its value.
        disposeToolsTabState(selectedId, 0);
    }

    @Override
    protected void disposeHideExtraFrame() {
        // Every panel close (back key, outside touch, switch to keyboard, album tab) also clears
        // the tab highlight.
        super.disposeHideExtraFrame();
        clearToolsTabState();
    }

    @Override
    public void onEmojiCallback(String textEmoji) {
        EditText editText = getEdit();
        int index = editText.getSelectionStart();
        SpannableStringBuilder sb = AnalysisEmojiUtil.getExpressionString(getContext(), textEmoji);
        editText.getText().insert(index, sb);
        editText.setSelection(index + textEmoji.length());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCallbackVoicePath(String recordPath, int recordDuration) {
        // Called by the voice tool after a recording; the path and duration are forwarded with the
        // audio/amr type.
        Intent data2 = new Intent();
        data2.setType("audio/amr");
        data2.putExtra(CALLBACK_DATA_VOICE_PATH, recordPath);
        data2.putExtra(CALLBACK_DATA_VOICE_DURATION, recordDuration);
        callbackToActivityTag(CALLBACK_CODE_SEND, -1, data2);
    }

    @Override
    public void openPhotoChooser() {
        selectPhoto();
    }

    @Override
    public void openTakePic() {
        // Requests CAMERA through PermissionTools and opens the camera only when the callback
        // reports success.
        PermissionTools.init(this, getString(R.string.permission_tips_camera_and_storage_to_photo), new PermissionTools.OnRequestListener() {
            @Override
            public void onSuccess(boolean optionsSucceed) {
                if (!optionsSucceed) {
                    return;
                }
                takePhoto();
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public void openTakeVideo() {
    }

    @Override
    public void openVideoChooser() {
    }

    /**
     * *************** 更新图片 pick images  *************
     */

    private void selectPhoto() {
        // The gallery is limited to images, one pick, no camera entry and no crop, with
        // compression on; the result list goes to sendImage.
        PictureSelector.create(EditFgmt_Teacher.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .isCamera(false)
                .maxSelectNum(1)
                .isEnableCrop(false)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        sendImage(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void takePhoto() {
        // Captures a single compressed photo; its result also goes to sendImage, and cancelling
        // sends nothing.
        PictureSelector.create(EditFgmt_Teacher.this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        sendImage(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void sendImage(List<LocalMedia> medias) {
        // Nothing is sent for a null or empty result; only the first item's real path is
        // forwarded.
        if (medias == null || medias.size() == 0) {
            return;
        }
        Intent data2 = new Intent();
        data2.setType("image/*");
        data2.putExtra(CALLBACK_DATA_IMAGE_PATH, medias.get(0).getRealPath());
        callbackToActivityTag(CALLBACK_CODE_SEND, -1, data2);
    }
}
