/*
 * Shows a dialog that previews one collected item for a chosen chat receiver, lets the user add a
 * message and sends it through a ShareCollectViewModel. The view model comes from the constructor
 * or, when none was given, from the activity. Receiver name, icon, chat id and chat type are
 * copied into it from saved state or from the arguments, and are written back when state is saved.
 * Views are bound and hidden in onViewCreated, then filled in onViewStateRestored once the
 * receiver data is set. Confirm starts a send and shows a wait dialog until a result arrives, then
 * notifies the listener on success or shows the error text as a toast.
 */
package com.belbefen.ttq.modules.collect.ui.dlgs;

import aliyun.video.play.AliyunVideoPlayKit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.ttq.modules.collect.ui.viewmodels.ShareCollectViewModel;

import so.ttq.R;
import so.ttq.route.SampleEnter;
import so.ttq.v3.activites.chat.chating.ContentImageTextLink;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;

/**
 * 分享收藏的对话框
 */
public class ShareCollectDlg extends AppDialogFragment {
    /**
     * Bound in onViewCreated and used by the lifecycle callbacks and click handlers that run after
     * it.
     */
    private TextView receiverNameTv;
    private ImageView receiverIconImv;
    private EditText msgEdit;
    private View cancelBtn;
    private View confirmBtn;
    private TextView textContentTv;
    private View linkGroup;
    private TextView linkContentTv;
    private ImageView imageContentImv;
    private View videoGroup;
    private ImageView videoContentImv;

    /**
     * Optional; internalCallback skips it when null.
     */
    private OnSendCompleteListener mOnSendCompleteListener;
    /**
     * Holds the receiver data and the content being shared; set by the first constructor or looked
     * up in onCreate.
     */
    private ShareCollectViewModel  mShareCollectViewModel;

    /**
     * Keys shared by the fragment arguments and the saved state bundle, so internalGetArgs reads
     * either one the same way.
     */
    public static final String ARGS_NAME      = "CollectStorageAty.Args.Name";
    public static final String ARGS_ICON      = "CollectStorageAty.Args.Icon";
    public static final String ARGS_CHAT_ID   = "CollectStorageAty.Args:ChatId";
    public static final String ARGS_CHAT_TYPE = "CollectStorageAty.Args:ChatType";

    /**
     * Uses the given view model instead of looking one up from the activity.
     */
    public ShareCollectDlg(ShareCollectViewModel shareCollectViewModel) {
        mShareCollectViewModel = shareCollectViewModel;
    }

    /**
     * Used when the system re-creates the dialog; onCreate then takes the activity's view model.
     */
    public ShareCollectDlg() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the activity-scoped instance, so the dialog shares state with the screen
        // that opened it.
        if (mShareCollectViewModel == null) {
            mShareCollectViewModel = ViewModelProviders.of(requireActivity()).get(ShareCollectViewModel.class);
        }
        // A view model that came back empty, as after the system ended the app, has nothing to
        // share, so the dialog closes.
        if (mShareCollectViewModel.getContentSource() == null) {
            dismissAllowingStateLoss();
        }
    }


    /**
     * Copies the receiver fields into the view model; a missing name or icon becomes an empty
     * string, and missing ids read as 0.
     */
    private void internalGetArgs(Bundle bundle) {
        String receiverName      = bundle.getString(ARGS_NAME, "");
        String receiverIcon      = bundle.getString(ARGS_ICON, "");
        int    chatType   = bundle.getInt(ARGS_CHAT_TYPE);
        long   chatId = bundle.getLong(ARGS_CHAT_ID);
        mShareCollectViewModel.setReceiverName(receiverName);
        mShareCollectViewModel.setReceiverIcon(receiverIcon);
        mShareCollectViewModel.setChatType(chatType);
        mShareCollectViewModel.setChatId(chatId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same keys as the arguments, so a re-created dialog reads this bundle in
        // onViewStateRestored.
        outState.putString(ARGS_NAME, mShareCollectViewModel.getReceiverName());
        outState.putString(ARGS_ICON, mShareCollectViewModel.getReceiverIcon());
        outState.putLong(ARGS_CHAT_ID, mShareCollectViewModel.getChatId());
        outState.putInt(ARGS_CHAT_TYPE, mShareCollectViewModel.getChatType());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Saved state is preferred over the arguments because it holds the values the view model
        // had when state was saved; with neither, the view model keeps what it already has.
        if (savedInstanceState != null) {
            internalGetArgs(savedInstanceState);
        } else if (getArguments() != null) {
            internalGetArgs(getArguments());
        }
        // Runs after onViewCreated, so the views used here are already bound.
        receiverNameTv.setText("" + mShareCollectViewModel.getReceiverName());
        GlideWrapper.showImageOfCircle(this, receiverIconImv, mShareCollectViewModel.getReceiverIcon());
        internalShowContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.m_collect_dlg_share, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        receiverNameTv = view.findViewById(R.id.m_collect_include_name_tv);
        receiverIconImv = view.findViewById(R.id.m_collect_include_icon_imv);
        msgEdit = view.findViewById(R.id.m_collect_include_edit);
        cancelBtn = view.findViewById(R.id.m_collect_include_cancel_btn);
        confirmBtn = view.findViewById(R.id.m_collect_include_confirm_btn);
        textContentTv = view.findViewById(R.id.m_collect_tv);
        linkGroup = view.findViewById(R.id.m_collect_link_group);
        linkContentTv = view.findViewById(R.id.m_collect_link_tv);
        imageContentImv = view.findViewById(R.id.m_collect_imv);
        videoGroup = view.findViewById(R.id.m_collect_video_group);
        videoContentImv = view.findViewById(R.id.m_collect_video_imv);
        // -1 matches no branch, so all four content views start hidden until onViewStateRestored
        // shows the real type.
        internalShowContent(-1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cancel only closes the dialog; confirm reads the message and starts the send.
        cancelBtn.setOnClickListener((v) -> {
            dismiss();
        });
        confirmBtn.setOnClickListener((v) -> {
            internalConfirm();
        });
    }

    private void internalShowContent() {
        internalShowContent(mShareCollectViewModel.getContentType());
    }

    /**
     * Makes only one of the four content views visible for the given type and hides the rest: 1
     * text, 2 image, 3 or 6 link, 5 video. Any other value, such as -1, hides all four. A click
     * listener is set only on the view that is shown.
     */
    private void internalShowContent(int contentType) {
        if (1 == contentType) {
            textContentTv.setVisibility(View.VISIBLE);
            linkGroup.setVisibility(View.GONE);
            imageContentImv.setVisibility(View.GONE);
            videoGroup.setVisibility(View.GONE);
            textContentTv.setText(mShareCollectViewModel.getContentSource());
        } else if (3 == contentType
                || 6 == contentType) {
            textContentTv.setVisibility(View.GONE);
            linkGroup.setVisibility(View.VISIBLE);
            imageContentImv.setVisibility(View.GONE);
            videoGroup.setVisibility(View.GONE);
            // For link types the content is cast to ContentImageTextLink; its title is shown after
            // the label, and a tap opens its url.
            ContentImageTextLink content = (ContentImageTextLink) mShareCollectViewModel.getContent();
            linkContentTv.setText(mShareCollectViewModel.getLable() + " " + content.title);
            linkGroup.setOnClickListener((view) -> {
                SampleEnter.enterFormApp(getContext(), content.url);
            });
        } else if (2 == contentType) {
            textContentTv.setVisibility(View.GONE);
            linkGroup.setVisibility(View.GONE);
            imageContentImv.setVisibility(View.VISIBLE);
            videoGroup.setVisibility(View.GONE);
            GlideWrapper.showImageOfRect(this, imageContentImv, mShareCollectViewModel.getContentSource());
            imageContentImv.setOnClickListener((view) -> {
                PhotoPreviewActivity.into(getContext(), mShareCollectViewModel.getContentSource());
            });
        } else if (5 == contentType) {
            textContentTv.setVisibility(View.GONE);
            linkGroup.setVisibility(View.GONE);
            imageContentImv.setVisibility(View.GONE);
            videoGroup.setVisibility(View.VISIBLE);
            // The thumbnail is derived by AliyunVideoPlayKit from the same content source that
            // playback uses.
            GlideWrapper.showImageOfRect(this, videoContentImv, AliyunVideoPlayKit.getVideoPreviewImage(mShareCollectViewModel.getContentSource()));
            videoGroup.setOnClickListener((view) -> {
                AliyunVideoPlayKit.playFromLocal(getContext(), mShareCollectViewModel.getContentSource());
            });
        } else {
            textContentTv.setVisibility(View.GONE);
            linkGroup.setVisibility(View.GONE);
            imageContentImv.setVisibility(View.GONE);
            videoGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the message typed in the edit box.
     */
    protected void internalConfirm() {
        msgEdit.clearFocus();
        confirmBtn.requestFocus();
        onConfirm(msgEdit.getText().toString().intern());
    }

    /**
     * Each call gets a fresh result LiveData from newResult and observes it before calling doSend,
     * so the observer is in place when the send posts its result.
     */
    protected void onConfirm(String msg) {
        AwaitDlgFgmt dlg = new AwaitDlgFgmt();
        dlg.show(getChildFragmentManager(), null);
        LiveData<ShareCollectViewModel.Result> resultData = mShareCollectViewModel.newResult();
        // Observed with the dialog as owner, so delivery waits until the dialog is started and
        // stops once it is destroyed.
        resultData.observe(this, new Observer<ShareCollectViewModel.Result>() {

            @Override
            public void onChanged(ShareCollectViewModel.Result result) {
                // Null values are ignored; the first non-null result removes the observer, so one
                // send leads to at most one dismiss and one callback or toast.
                if (result == null) return;
                resultData.removeObserver(this);
                dlg.dismiss();
                if (result.isOk) {
                    internalCallback();
                } else {
                    Toasts.show(getContext(), result.msg);
                }
            }
        });
        mShareCollectViewModel.doSend(msg);
    }

    public void setOnSendCompleteListener(OnSendCompleteListener onSendCompleteListener) {
        mOnSendCompleteListener = onSendCompleteListener;
    }

    /**
     * Reached only after a result with isOk set.
     */
    private void internalCallback() {
        if (mOnSendCompleteListener != null) {
            mOnSendCompleteListener.onSendComplete();
        }
    }


    /**
     * Told once per successful send.
     */
    public interface OnSendCompleteListener {
        void onSendComplete();
    }
}
