/*
 * Runs a comment editor that replies either to a post or to a comment, chosen by the ids in its
 * launch intent. The activity passes text changes, picked images and button taps to
 * EditCommentsViewModel, and redraws itself from that view model's LiveData. The view model holds
 * the mentions, links and image paths. Every text change is saved as a draft in shared preferences
 * and restored on the next open. Sending first uploads any picked images through
 * ConcurrentOSSUploadDlg and then asks the view model to send. A success clears the draft and
 * returns the new Comments and TreeComments to the caller; a failure closes the screen.
 */
package so.ttq.v4.ui.community.inputs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.AtUserInfoListActivity;
import so.ttq.activites.Collect;
import so.ttq.activites.ShareSearchActivity;
import so.ttq.base.BaseActivity;
import so.ttq.component.business.aliyun.oss.ConcurrentOSSUploadDlg;
import so.ttq.component.business.aliyun.oss.UploadCarrier;
import so.ttq.databinding.CommunityAtyCommentsEditBinding;
import so.ttq.databinding.CommunityItemCommentsPicBinding;
import so.ttq.v3.activites.sendshare.DialogMultimedia;
import so.ttq.v4.domain.bis.community.Comments;
import so.ttq.v4.domain.bis.community.TreeComments;
import so.ttq.v4.permissions.PermissionTools;
import so.ttq.v4.tools.GlideEngine;
import so.ttq.v4.tools.helper.PictureSelectorUIStyleHelper;
import so.ttq.v4.ui.dlgs.Dlgs;
import so.ttq.v4.ui.widgets.ScrollableLinearLayoutManager;

public class EditCommentsAty extends BaseActivity implements DialogMultimedia.Callback {

    /**
     * Extra keys of the result intent built in internalShowResultSuccess; RESULT_EXT_INDEX carries
     * back the ext_index the screen was started with, unchanged.
     */
    public static final String RESULT_TREE_COMMENTS = "tree_comments";
    public static final String RESULT_COMMENTS      = "comments";
    public static final String RESULT_EXT_INDEX     = "ext_index";

    /**
     * Preference key of the unsent draft; each text change overwrites it, and clearComment writes
     * an empty string, which onCreate treats as no draft.
     */
    public static final String SAVE_COMMENT = "save_comment";

    /**
     * The preferences file is chosen by this class, so the static helpers and every instance of
     * the activity read and write the same single draft.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return SharedPreferencesUtil.getSharedPreferences(context, EditCommentsAty.class);
    }

    public static void clearComment(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(SAVE_COMMENT, "");
        edit.apply();
    }

    /**
     * @param context     context
     * @param postedId    说说id
     * @param commentsId  评论id
     * @param replyUserId 回复的用户id
     * @param extIndex    扩展数据
     * @return intent
     */
    public static Intent createReplyComments(Context context, long postedId, long commentsId, long replyUserId, String replyUserName, int extIndex) {
        // These extra names must match the keys onCreate reads back; any missing one falls back
        // there to -1 for the ids, null for the name and 0 for ext_index.
        Intent intent = new Intent(context, EditCommentsAty.class);
        intent.putExtra("postedId", postedId);
        intent.putExtra("commentsId", commentsId);
        intent.putExtra("replyUserId", replyUserId);
        intent.putExtra("replyUserName", replyUserName);
        intent.putExtra("ext_index", extIndex);
        return intent;
    }

    /**
     * 弹出输入框，回复说说
     */
    public static Intent createReplyPosted(Context context, long postedId, long replyUserId, int extIndex) {
        // A commentsId of -1 marks a reply to the post itself, and the null name leaves the input
        // hint at its layout default.
        return createReplyComments(context, postedId, -1, replyUserId, null, extIndex);
    }

    private CommunityAtyCommentsEditBinding binding;
    private EditCommentsViewModel           viewModel;
    private InnerPicAdapter                 innerPicAdapter;

    //------------------------------------------------------------------------------------------
    //基础流程
    //------------------------------------------------------------------------------------------


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the launch values under the launch-extra keys; onCreate itself takes them from
        // getIntent(), which Android hands back unchanged when it recreates the activity.
        outState.putLong("postedId", viewModel.getPostedId());
        outState.putLong("commentsId", viewModel.getCommentsId());
        outState.putLong("replyUserId", viewModel.getReplyUserId());
        outState.putString("replyUserName", viewModel.getReplyUserName());
        outState.putInt("ext_index", viewModel.getExtIndex());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ORs in the light status bar flag so the flags already set on the decor view are kept.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        Bundle bundle = getIntent().getExtras();
        // Defaults used when an extra is absent: -1 for each id, null name, ext_index 0.
        long postedId = bundle.getLong("postedId", -1);
        long commentsId = bundle.getLong("commentsId", -1);
        long replyUserId = bundle.getLong("replyUserId", -1);
        String replyUserName = bundle.getString("replyUserName", null);
        int extIndex = bundle.getInt("ext_index", 0);

        // ViewModelProvider returns the same view model after a configuration change; the setters
        // then write the intent values over it again.
        viewModel = new ViewModelProvider(this).get(EditCommentsViewModel.class);
        viewModel.setPostedId(postedId);
        viewModel.setCommentsId(commentsId);
        viewModel.setReplyUserId(replyUserId);
        viewModel.setReplyUserName(replyUserName);
        viewModel.setExtIndex(extIndex);

        // 设置根视图
        binding = CommunityAtyCommentsEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 设置 pic recycler
        binding.communityRecyclerview.setLayoutManager(//
                new ScrollableLinearLayoutManager(this, RecyclerView.HORIZONTAL, false) //
                        .setCanScrollHorizontally(false) // 禁止水平方向滚动
                        .setCanScrollVertically(false) // 禁止垂直方向滚动
        );
        // Starts empty; the pics observer below hands it the view model's list.
        innerPicAdapter = new InnerPicAdapter();
        binding.communityRecyclerview.setAdapter(innerPicAdapter);
        // 空白处
        // 点击空白处相当于点击返回
        binding.communityPlaceholderView.setOnClickListener(v -> onBackPressed());
        // @按钮
        binding.communityAtBtn.setOnClickListener(v -> startActivityForResult(//
                AtUserInfoListActivity.createIntent(this, Config.User.memberID()) //
                , request_code_at //
        ));
        // 链接按钮
        binding.communityLinkBtn.setOnClickListener(v -> startActivityForResult(//
                ShareSearchActivity.createIntent(this) //
                , request_code_link //
        ));
        // pic 的选择器
        binding.communityPicBtn.setOnClickListener(v -> viewModel.doGetPics());
        // 收藏按钮
        binding.communityCollectBtn.setOnClickListener(v -> {
            // Each favorite count is read from the member helper with 0 as its default, and the
            // trailing true is passed through to Collect unchanged.
            SSTDeployHelper helper = Config.User.createMemberHelper();
            startActivityForResult(//
                    Collect.createIntent(//
                            this, //
                            Config.User.memberID(), //
                            helper.get("fav_food_count", 0L), //
                            helper.get("fav_article_count", 0L), //
                            helper.get("fav_share_count", 0L), //
                            true) //
                    , request_code_collect //
            );
        });
        // 发送按钮
        binding.communitySendBtn.setOnClickListener(v -> {
            // Reads the text only at send time, after any image upload has finished.
            internalDoSend();
        });
        // edit 内容 检查
        binding.communityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs on every change to the field, including the inserts from mentions, links and
            // emoji and the draft restore below. It stores the full text as the draft, then
            // refreshes the send button and drops mention and link entries the text no longer
            // contains.
            @Override
            public void afterTextChanged(Editable s) {
                //保存内容
                SharedPreferences preferences = getSharedPreferences(EditCommentsAty.this);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString(SAVE_COMMENT, s.toString());
                edit.apply();

                viewModel.doCheckText(s.toString());
            }
        });
        // 文字插入
        binding.communityEmojiView.setOnEmojiClickListener(this::internalEditAppendText);
        // 自定义键盘开启关闭
        KeyboardUtil.attach(this, binding.communityPanel);
        // 底部功能区 的展开收起
        KPSwitchConflictUtil.attach(//
                binding.communityPanel, //
                binding.communityEdit, //
                new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onClickSwitch(View v, boolean switchToPanel) {
                        // Leaving the text for the emoji panel clears its focus; switching back
                        // focuses it again.
                        if (switchToPanel) {
                            binding.communityEdit.clearFocus();
                        } else {
                            binding.communityEdit.requestFocus();
                        }
                    }
                }//
                , new KPSwitchConflictUtil.SubPanelAndTrigger(//
                        binding.communityEmojiView//
                        , binding.communityEmojiBtn//
                ));
        //------------------------------------------------------------------------------------------
        // ui 观察者
        //------------------------------------------------------------------------------------------
        viewModel.getSendBtnEnabled().observe(this, binding.communitySendBtn::setEnabled);
        // This call and the getSendBtnEnabled call just above are what first create those LiveData
        // in the view model. doGetPics writes the picker count and doCheckText writes the button
        // state, so both calls must run before any pic tap or text change, as they do here, ahead
        // of the draft restore.
        viewModel.getPicsPickerNum().observe(this, num -> {
            if (num == null) {
                return;//数据初始化
            }

            // Each non-null count opens the media dialog; its choices come back through
            // openPhotoChooser and openTakePic, and the gallery reads the count again as its
            // selection limit.
            DialogMultimedia dialogMultimedia = new DialogMultimedia(1);
            dialogMultimedia.show(getSupportFragmentManager(), DialogMultimedia.TAG);
        });
        viewModel.getPics().observe(this, items -> {
            // The adapter keeps the view model's own list instance; the strip is hidden while that
            // list is empty.
            innerPicAdapter.set(items);
            if (items.size() == 0) {// 隐藏
                binding.communityRecyclerview.setVisibility(View.GONE);
            } else {// 显示
                binding.communityRecyclerview.setVisibility(View.VISIBLE);
            }
        });
        // Shows or hides the waiting dialog whenever doSend flips awaitState.
        viewModel.getAwaitState().observe(this, show -> Dlgs.showAwait(getSupportFragmentManager(), show));
        viewModel.getSendResult().observe(this, result -> {
            // The draft is cleared only on success. A null result means the send failed, and the
            // screen then closes with the draft kept.
            if (result != null) {
                clearComment(this);
                internalShowResultSuccess(result);
            } else {
                onBackPressed();
            }
        });
        //----------------------------------------------------------------------------------------
        // 加载数据
        //----------------------------------------------------------------------------------------
        if (!TextUtils.isEmpty(viewModel.getReplyUserName()))
            binding.communityEdit.setHint("回复 " + viewModel.getReplyUserName());

        //读取内容
        SharedPreferences preferences = getSharedPreferences(this);
        // An empty stored value, including the one clearComment writes, restores nothing.
        String comment = preferences.getString(SAVE_COMMENT, "");
        if (!TextUtils.isEmpty(comment)) {
            // setText fires the text watcher, which stores the same text again; the cursor is then
            // placed at the end of the restored text.
            binding.communityEdit.setText(comment);
            binding.communityEdit.setSelection(comment.length());
            viewModel.doCheckText(comment);
        }

        //强制打开键盘
        binding.communityEdit.requestFocus();
        // Focus plus an explicit show opens the soft keyboard as soon as the screen appears.
        KeyboardUtil.showKeyboard(binding.communityEdit);
    }

    /**
     * Fills in the receiver nickname on the result objects before packing them, then finishes with
     * RESULT_OK.
     */
    private void internalShowResultSuccess(EditCommentsResult result) {
        Intent intent = new Intent();
        setReceiverName(result);
        intent.putExtra(RESULT_COMMENTS, result.getComments());
        intent.putExtra(RESULT_TREE_COMMENTS, result.getTreeComments());
        intent.putExtra(RESULT_EXT_INDEX, viewModel.getExtIndex());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Writes the nickname being replied to into the receiver of both result objects, and creates a
     * receiver where none exists.
     */
    private void setReceiverName(EditCommentsResult result) {
        try {
            // A null or empty reply name, as in a reply to the post, leaves both objects
            // untouched.
            if (viewModel.getReplyUserName() == null || !(viewModel.getReplyUserName().length() > 0))
                return;
            TreeComments treeComments = result.getTreeComments();
            Comments comments = result.getComments();
            if (treeComments != null) {
                if (treeComments.getReceiver() != null) {
                    treeComments.getReceiver().setNickName(viewModel.getReplyUserName());
                } else {
                    // Comments also takes a TreeComments.User as its receiver, as the other branch
                    // shows.
                    TreeComments.User user = new TreeComments.User();
                    user.setNickName(viewModel.getReplyUserName());
                    treeComments.setReceiver(user);
                }
            }
            if (comments != null) {
                if (comments.getReceiver() != null) {
                    comments.getReceiver().setNickName(viewModel.getReplyUserName());
                } else {
                    TreeComments.User user = new TreeComments.User();
                    user.setNickName(viewModel.getReplyUserName());
                    comments.setReceiver(user);
                }
            }
        } catch (Exception ex) {
            // Any exception here is printed and swallowed, so the result is still returned to the
            // caller.
            ex.printStackTrace();
        }
    }


    //------------------------------------------------------------------------------------------
    //内部逻辑
    //------------------------------------------------------------------------------------------

    private void internalDoSend() {
        // 先检查是否有多媒体信息，有则先上传多媒体，否则直接发出
        List<String> pics = viewModel.getPics().getValue();
        // With images picked, the send waits for the upload; with none, it goes out at once.
        if (pics.size() > 0) {
            ConcurrentOSSUploadDlg dlg = new ConcurrentOSSUploadDlg();
            dlg.set(viewModel.getPics().getValue());
            dlg.setOnCompletedListener(new UploadCarrier.OnCompletedListener() {//
                @Override
                public void onSucceed(List<String> keys) {
                    // The keys returned by the upload replace the local paths in the comment
                    // payload before the text is sent.
                    viewModel.getCommetnsEdit().setPics(keys);
                    viewModel.doSend(binding.communityEdit.getText().toString());
                }

                @Override
                public void onFailure(String msg) {
                    // A failed upload only shows the message; nothing is sent and the screen stays
                    // open.
                    Toast.makeText(EditCommentsAty.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
            dlg.show(getSupportFragmentManager(), null);
        } else {
            viewModel.doSend(binding.communityEdit.getText().toString());
        }
    }

    //------------------------------------------------------------------------------------------
    //回调方法
    //------------------------------------------------------------------------------------------
    private final int request_code_at      = 1;
    /**
     * Three distinct codes that route the at, link and collect results in onActivityResult.
     */
    private final int request_code_link    = 2;
    private final int request_code_collect = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each branch also needs RESULT_OK, so a cancelled pick changes nothing.
        if (request_code_at == requestCode && RESULT_OK == resultCode) {
            String nickname = intent.getStringExtra("AtUserInfoListActivity.Result:NickName");
            long memberId = intent.getLongExtra("AtUserInfoListActivity.Result:MemberId", -1);
            // The nickname-to-id entry is recorded before the colored mention is inserted into the
            // text.
            viewModel.addAtUser(nickname, memberId);
            internalAddAtUser(nickname);
        } else if (request_code_link == requestCode && RESULT_OK == resultCode) {
            String data = intent.getStringExtra("data");
            viewModel.addLink(data);
            internalEditAppendText(data);
        } else if (request_code_collect == requestCode && RESULT_OK == resultCode) {
            // A collected item is handled exactly like a picked link.
            String data = intent.getStringExtra("data");
            viewModel.addLink(data);
            internalEditAppendText(data);
        }
    }

    /**
     * Both video options do nothing on this screen.
     */
    @Override
    public void openTakeVideo() {

    }

    @Override
    public void openPhotoChooser() {
        selectPhoto();
    }

    @Override
    public void openVideoChooser() {

    }

    @Override
    public void openTakePic() {
        // Asks for the camera permission first; only a granted permission opens the camera.
        PermissionTools.init(this, this.getString(R.string.permission_tips_camera_and_storage_to_photo), new PermissionTools.OnRequestListener() {
            @Override
            public void onSuccess(boolean isAuthorized) {
                if (!isAuthorized) return;

                takePhoto();
            }
        }, Manifest.permission.CAMERA);
    }

    //调起系统相册选择图片
    private void selectPhoto() {
        // Multi-select gallery limited to the picker count, which is three minus the images
        // already held. For example, one held image allows two more.
        PictureSelector.create(this)
                       .openGallery(PictureMimeType.ofImage())
                       .imageEngine(GlideEngine.createGlideEngine())
                       .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                       .isCamera(false)
                       .selectionMode(PictureConfig.MULTIPLE)
                       .imageSpanCount(3)
                       .maxSelectNum(viewModel.getPicsPickerNum().getValue())
                       .isEnableCrop(false)// 是否裁剪
                       .isCompress(true)// 是否压缩
                       .withAspectRatio(1, 1)
                       .rotateEnabled(false) // 裁剪是否可旋转图片
                       .scaleEnabled(true)// 裁剪是否可放大缩小图片
                       .showCropFrame(true)// 是否显示裁剪矩形边框
                       .isDragFrame(true)// 是否可拖动裁剪框(固定)
                       .forResult(new OnResultCallbackListener<LocalMedia>() {
                           @Override
                           public void onResult(List<LocalMedia> result) {
                               addLocalMedias(result);
                           }

                           @Override
                           public void onCancel() {
                           }
                       });
    }

    // 拍照
    private void takePhoto() {
        PictureSelector.create(this)
                       .openCamera(PictureMimeType.ofImage())
                       .imageEngine(GlideEngine.createGlideEngine())
                       .setPictureUIStyle(PictureSelectorUIStyleHelper.createCustomUIStyle())
                       .isCompress(true)// 是否压缩
                       .forResult(new OnResultCallbackListener<LocalMedia>() {
                           @Override
                           public void onResult(List<LocalMedia> result) {
                               addLocalMedias(result);
                           }

                           @Override
                           public void onCancel() {
                           }
                       });
    }

    //添加多媒体
    private void addLocalMedias(List<LocalMedia> result) {
        // A null or empty result is ignored; otherwise each item's real path is added to the view
        // model in order.
        if (result != null && result.size() > 0) {
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                paths.add(result.get(i).getRealPath());
            }
            viewModel.addPics(paths);
        }
    }

    @Override
    public void onBackPressed() {
        // Reached both by a tap on the blank area and by a failed send.
        super.onBackPressed();
    }
    //------------------------------------------------------------------------------------------
    //内部方法
    //------------------------------------------------------------------------------------------

    /**
     * 为编辑器的内容添加@信息
     */
    private void internalAddAtUser(String nickname) {
        // For a nickname Ann this builds "@Ann ", five characters all colored. The trailing space
        // matches the "@name " pattern that doSend removes. The mention always goes at the start
        // of the text, wherever the cursor is.
        SpannableStringBuilder span = new SpannableStringBuilder("@" + nickname + " ");
        span.setSpan(//
                new ForegroundColorSpan(getResources().getColor(R.color.app_dominant_hue)), //
                0, //
                span.length(), //
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置前景色
        // The insert fires the text watcher, which keeps the new entry because the text now
        // contains the nickname.
        binding.communityEdit.getText().insert(0, span);
    }

    private void internalEditAppendText(CharSequence text) {
        // An empty selection, for example start = end = 4, inserts at 4; a selection from 2 to 5
        // is replaced by the text.
        int start = binding.communityEdit.getSelectionStart();
        int end = binding.communityEdit.getSelectionEnd();
        if (start == end) {
            binding.communityEdit.getText().insert(start, text);
        } else {
            binding.communityEdit.getText().replace(start, end, text);
        }
    }

    //------------------------------------------------------------------------------------------
    //Pic 照片的适配器
    //------------------------------------------------------------------------------------------
    private class InnerPicAdapter extends RecyclerView.Adapter<InnerPicHolder> {
        /**
         * The view model's list itself, shared by reference; null until the first set call.
         */
        private List<String> items;

        @NonNull
        @Override
        public InnerPicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CommunityItemCommentsPicBinding binding = CommunityItemCommentsPicBinding.inflate(getLayoutInflater(), parent, false);
            LayoutInflater.from(parent.getContext()).inflate(R.layout.community_item_comments_pic, parent, false);
            InnerPicHolder holder = new InnerPicHolder(binding);
            // The position is read when the tap happens, and removePic deletes the first path
            // equal to that item's.
            holder.itemBinding.communityItemCloseBtn.setOnClickListener(//
                    v -> EditCommentsAty.this.viewModel.removePic(items.get(holder.getAdapterPosition())));
            holder.itemBinding.communityItemImv.setOnClickListener(//
                    v -> {
                    });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull InnerPicHolder holder, int position) {
            // Each cell loads its local path with Glide, center-cropped into the image view.
            Glide.with(holder.itemView.getContext())//
                 .load(items.get(position))//
                 .centerCrop()//
                 .into(holder.itemBinding.communityItemImv);
        }

        @Override
        public int getItemCount() {
            // Zero until the pics observer first calls set.
            return items == null ? 0 : items.size();
        }

        /**
         * Redraws every cell, because add and remove change the same list instance in place.
         */
        public void set(List<String> items) {
            this.items = items;
            this.notifyDataSetChanged();
        }

    }

    private class InnerPicHolder extends RecyclerView.ViewHolder {
        private final CommunityItemCommentsPicBinding itemBinding;

        public InnerPicHolder(CommunityItemCommentsPicBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }

    }
}
