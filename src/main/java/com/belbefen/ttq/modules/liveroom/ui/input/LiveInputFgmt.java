/*
 * Provides the bottom input bar of the live room, where an EditText shares space with an emoji
 * panel and an extend panel inside a KPSwitch panel layout that swaps between the soft keyboard
 * and those panels. Text sends go through the activity-scoped LiveInputViewModel, and the question
 * flag comes from the current category in LiveAttchViewModel. The SendState LiveData drives a
 * waiting dialog, failure toasts, clearing the edit and closing the panel. Extend choices open
 * photo selection, a search screen or the system camera, and their results come back as image
 * sends. A sticky EventBus goods-add event becomes a goods send.
 */
package com.belbefen.ttq.modules.liveroom.ui.input;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout;

import com.belbefen.ttq.modules.liveroom.data.domain.LiveContent;
import com.belbefen.ttq.modules.liveroom.data.domain.SendResult;
import com.belbefen.ttq.modules.liveroom.data.domain.SendState;
import com.belbefen.ttq.modules.liveroom.kits.ViewKit;
import com.belbefen.ttq.modules.liveroom.ui.attch.LiveAttchFgmt;
import com.belbefen.ttq.modules.liveroom.ui.attch.LiveAttchViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import so.ttq.R;
import so.ttq.activites.SearchTypeActivity;
import so.ttq.constants.WebStoreConstant;
import so.ttq.tv3.search.bean.TtqSearchBean;
import so.ttq.v3.activites.photo.selector.PhotoSelectorAcitivty;
import so.ttq.v3.activites.sendshare.DialogMultimediaPhotoHelper;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.utils.SystemCameraUtil;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.custom.EditToolExtendFragment;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.permissions.PermissionTools;
import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;

/**
 * 底部输入框
 */

public class LiveInputFgmt extends AppFragment implements View.OnClickListener, EditToolExtendFragment.OnExtendCallback {

    /**
     * Both view models come from the activity, so other fragments of the same activity see the
     * same send state and category.
     */
    private LiveInputViewModel liveRoomInputViewModel;
    private LiveAttchViewModel liveAttchViewModel ;
    private EmojiPanelFgmt emojiFgmt;
    private EditToolExtendFragment extraFgm;
    //---------------
    private KPSwitchPanelFrameLayout panelLayout; // 整个面板： 包含emoji + extend
    private ImageView emojiBtn; // 表情按钮
    private Button extraView; //更多
    private View sendBtn; //发送信息
    private EditText edit;
    private View emojiPanelView, kp_panel_extend, inputLayout;
    /**
     * Kept current by the KeyboardUtil listener and read by dispatchTouchEvent.
     */
    private boolean isShowKeyboard = false;

    /**
     * Camera output path, created just before the camera launches and read back when
     * REQUEST_CODE_EXTEND_TAKE returns.
     */
    private String sourcePath;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroyView. Because the subscriber is
        // sticky, the last goods-add event posted before this point is delivered right after
        // registering.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.classroom_fgmt_live_input, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        liveRoomInputViewModel = ViewModelProviders.of(getActivity()).get(LiveInputViewModel.class);
        liveAttchViewModel = ViewModelProviders.of(getActivity()).get(LiveAttchViewModel.class) ;
        inputLayout = view.findViewById(R.id.classroom_input_layout);
        panelLayout = view.findViewById(R.id.classroom_input_panel_root);
        emojiBtn = view.findViewById(R.id.classroom_input_emoji_btn);
        extraView = view.findViewById(R.id.v3_edittool_extra_btn);
        sendBtn = view.findViewById(R.id.classroom_input_send_btn);
        edit = view.findViewById(R.id.classroom_input_edit);
        emojiPanelView = view.findViewById(R.id.classroom_input_emoji_panel);
        kp_panel_extend = view.findViewById(R.id.kp_panel_extend) ;

        // Both casts assume the layout declares these child fragments at these ids. The emoji
        // panel writes into the same EditText that sending reads.
        emojiFgmt = (EmojiPanelFgmt) getChildFragmentManager().findFragmentById(R.id.classroom_input_emoji_panel);
        emojiFgmt.bindInputEditText(edit);

        extraFgm = (EditToolExtendFragment) getChildFragmentManager().findFragmentById(R.id.kp_panel_extend);
        extraFgm.setOnExtItemSelectedListener(this) ;

        emojiBtn.setOnClickListener(this);
        extraView.setOnClickListener(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent event) {
        // Only goods-add events are handled. The message is cast to GoodsList, and img_list must
        // be non-empty because only its first image is used. Prices are turned into strings and
        // the url is built from goods_id.
        if( event.getType() == MessageType.MESSAGE_TYPE_LIVE_ADD ){
            TtqSearchBean.GoodsList goodsList = (TtqSearchBean.GoodsList) event.getMessage();
            final LiveContent.Goods goods = new LiveContent.Goods() ;
            goods.name = goodsList.name ;
            goods.img = goodsList.img_list.get(0).src;
            goods.price = String.valueOf(goodsList.price) ;
            goods.sugar_price = String.valueOf(goodsList.sugar_price) ;
            goods.url = WebStoreConstant.getCommodityDetailById( goodsList.goods_id ) ;

            liveRoomInputViewModel.sendAdd(goods);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records keyboard visibility so touch handling can tell whether the keyboard needs
        // closing.
        KeyboardUtil.attach(getActivity(), panelLayout, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                isShowKeyboard = isShowing;
            }
        });

        // Each SubPanelAndTrigger pairs a panel with the button that opens it. Clearing focus when
        // switching to a panel keeps the keyboard from coming back, and requesting focus when
        // switching back lets it open.
        KPSwitchConflictUtil.attach(panelLayout, edit, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(View v, boolean switchToPanel) {
                if (switchToPanel) {
                    edit.clearFocus();
                } else {
                    edit.requestFocus();
                }
            }
        },
                new KPSwitchConflictUtil.SubPanelAndTrigger(emojiPanelView, emojiBtn),
                new KPSwitchConflictUtil.SubPanelAndTrigger(kp_panel_extend, extraView)
        );

        // The bar starts with both the panel and the keyboard hidden.
        KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
        liveRoomInputViewModel.getSendState().observe(getViewLifecycleOwner(), this::internalSendStateChanged);

        liveAttchViewModel.getCurrentCategory().observe(getViewLifecycleOwner(), this::internalCurrentCategoryChanged);

        // 监听文本输入
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Sending is enabled only when the trimmed text is non-empty, so input made only
                // of spaces keeps the button disabled.
                internalShowSendBtn(TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // 发送按钮点击
        sendBtn.setOnClickListener( view -> internalClickSend() );
        // 初始化发送按钮状态
        internalShowSendBtn(TextUtils.isEmpty(edit.getText().toString().trim()));
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // KPSwitch 1.6.2, the served version, has no multi-window hook: its panel keeps its default handling.
    }

    private void internalCurrentCategoryChanged(Integer category) {

        if( LiveAttchFgmt.LIST_CATEGORY_LIVE != category.intValue() && LiveAttchFgmt.LIST_CATEGORY_NORMAL != category.intValue() ){
            category.intValue();
        }
    }

    public void setAddDlg(boolean state){
        // GONE removes the more button from the layout entirely, rather than leaving an empty gap.
        extraView.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    public boolean onBackPressed(){
        // Returns true only when an open panel was closed, so the back press counts as handled;
        // otherwise false.
        if( panelLayout.getVisibility() == View.VISIBLE ){
            KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
            return true;
        }

        return false;
    }

    public boolean dispatchTouchEvent(MotionEvent ev){

        if( !ViewKit.isTouchBorder(getView(), ev) )  return false;// 如果没有在区域内,则不处理下面流程了

        // Becomes true when an open panel or the keyboard was hidden, so the caller can treat the
        // touch as consumed.
        boolean _intercept = false;
        if( panelLayout.getVisibility() == View.VISIBLE ){ // 当前弹出了表情或者高级扩展
            KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
            _intercept = true;
        } else if( isShowKeyboard ){
            // 当键盘显示的时候，我需要拦截后续事件，然后隐藏键盘，防止出现点击事件穿透
            KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
            _intercept = true;
        }
        return _intercept;
    }

    void cutExtendPage( int segmentId){
        // A segmentId of 1 picks the emoji panel, and any other value picks the extend fragment. A
        // new instance is built by class name on each call, which needs a public no-argument
        // constructor, and replace runs asynchronously after commit.
        Class fgmClazz = segmentId == 1 ? EmojiPanelFgmt.class : EditToolExtendFragment.class ;
        Fragment fgmt = Fragment.instantiate(getContext(), fgmClazz.getCanonicalName());
        getChildFragmentManager().beginTransaction().replace(R.id.v3_edittool_extend_group, fgmt).commit();
    }

    /**
     * 显示发送中状态dlg,
     * @param isShowing
     */
    final void internalShowSending(boolean isShowing){
        if( isShowing ) {
            // The tag lookup keeps a second waiting dialog from stacking on an existing one when
            // Sending arrives again.
            Fragment awaitFgmt = getChildFragmentManager().findFragmentByTag("awaitdlg");
            if (awaitFgmt == null) {
                new AwaitDlgFgmt().show(getChildFragmentManager(), "awaitdlg");
            }
        } else {
            AwaitDlgFgmt awaitFgmt = (AwaitDlgFgmt) getChildFragmentManager().findFragmentByTag("awaitdlg");
            if( awaitFgmt != null ){
                awaitFgmt.dismiss();
            }
        }
    }

    /**
     * 视图上, 启用/禁用发送 按钮.
     * @param isHint
     */
    private void internalShowSendBtn(boolean isHint) {
        // isHint is true when the trimmed text is blank, so the button is disabled exactly then.
        sendBtn.setEnabled(isHint ? false : true);
    }

    /**
     * 发送状态变化
     * @param sendState
     */
    final void internalSendStateChanged(@Nullable SendState sendState ) {
        // Any non-null state that is not Sending is treated as Complete; the cast below assumes no
        // third subtype arrives here.
        if( null == sendState ){ // 空无状态, 表示需要回归初始
            internalShowSending(false);
            return;
        }

        if( sendState instanceof SendState.Sending ){ // 发送中
            internalShowSending(true);
        } else { // 完成
            internalShowSending(false);
            // A failure shows the server message and keeps the text for retry. A success clears
            // the edit, and the text watcher then disables the send button.
            SendState.Complete cSendState = (SendState.Complete) sendState;
            if( cSendState.getResult() instanceof SendResult.Fail){
                SendResult.Fail fail = (SendResult.Fail) cSendState.getResult();
                Toasts.show(getContext() , fail.getMsg());
            } else {
                edit.setText("");
            }

            // 隐藏拓展面板
            if( panelLayout.getVisibility() == View.VISIBLE ){
                KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
            }
        }
    }

    /**
     * 文本信息发送.
     */
    private void internalSendTextContent(){
        String cText = edit.getText().toString().trim();
        // The category LiveData must already hold a value, because unboxing null throws. The
        // question flag is true only when the category is LIST_CATEGORY_QUZI.
        liveRoomInputViewModel.sendText((int) liveAttchViewModel.getCurrentCategory().getValue() == LiveAttchFgmt.LIST_CATEGORY_QUZI , cText) ;
    }

    /**
     * 发送图片
     */
    private void internalSendImageContent(final String path){
        liveRoomInputViewModel.sendImage( path );
    }

    private void internalClickSend() {
        String text = edit.getText().toString().trim();
        // Blank text gets a toast instead of a send request.
        if(TextUtils.isEmpty(text)){
            Toast.makeText(this.getActivity(), R.string.m_user_error_text_empty, Toast.LENGTH_SHORT).show();
            return;
        } else {
            internalSendTextContent();
        }
    }

    @Override
    public void onClick(View v) {// 扩展区域切换: segment
        // The emoji button loads the emoji panel (segment 1), and the extra button loads the
        // extend fragment (segment 2).
        if( R.id.classroom_input_emoji_btn == v.getId() ){ // 表情
            cutExtendPage(1);
        } else if( R.id.v3_edittool_extra_btn == v.getId() ){ // 更多扩展
            cutExtendPage(2);
        }
    }

    //----------------------------------------------------------------
    /**
     * 处理 更多消息 回调
     * {@link EditToolExtendFragment.OnExtendCallback#onExtendCallback(int)}
     * @param position
     */

    static final int REQUEST_CODE_EXTEND_PHOTOS = 1; // 1.相片
    static final int REQUEST_CODE_EXTEND_COLLECT = 4; // 4.收藏 补单
    static final int REQUEST_CODE_EXTEND_TAKE = 5; // 5.实时拍摄
    @Override
    public void onExtendCallback(int position) {
        // Only positions 1, 5 and 7 are handled, and any other position does nothing. Position 7
        // first needs the camera permission and then stores a fresh output path in sourcePath
        // before launching the system camera.
        switch (position) {
            case REQUEST_CODE_EXTEND_PHOTOS: // 照片
                selectPic();
                break;
            case 5: // 收藏
                SearchTypeActivity.into( getActivity() , 5, true);
                break;
            case 7: // 实时拍摄
                PermissionTools.init(this,  ResourcesUtil.getString(R.string.permission_tips_camera_and_storage_to_photo), new PermissionTools.OnRequestListener() {
                    @Override
                    public void onSuccess(boolean isSuccess) {
                        if (!isSuccess) {
                            return;
                        }
                        sourcePath = SystemCameraUtil.createPath(requireContext());
                        int resultCode = SystemCameraUtil.callSystemCamera(LiveInputFgmt.this, sourcePath, REQUEST_CODE_EXTEND_TAKE);
                        // A toast is shown whenever callSystemCamera returns anything other than
                        // -1.
                        if (-1 != resultCode) {
                            Toast.makeText(requireActivity(), "open camera error!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, Manifest.permission.CAMERA);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, such as a cancelled camera, are ignored. For the photo branch, data must
        // be non-null when the result is OK.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_EXTEND_PHOTOS:
                    List<String> list = data.getStringArrayListExtra(PhotoSelectorAcitivty.RESULT);
                    if( list != null && 0 != list.size() ) {
                        for (int i = 0; i < list.size(); i++) {
                            disposeImageFile(list.get(i));
                        }
                    }
                    break;
                case REQUEST_CODE_EXTEND_TAKE:
                    Log.e("TAG", "onActivityResult: sourcePath = " + sourcePath);
                    // Sends the path stored before the camera launched; an empty path is skipped.
                    if (!TextUtils.isEmpty(sourcePath)) {
                        internalSendImageContent( sourcePath );
                    }
                    break;
            }
        }
    }


    private void selectPic() {
        // Each returned path goes out as its own image send, in list order.
        DialogMultimediaPhotoHelper.show(this , true , 1 , paths -> {
            for (int i = 0 ; i < paths.size() ; i++){
                internalSendImageContent(paths.get(i));
            }
        });
    }

    private void disposeImageFile( String filePath ){
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so a recreated view can register again
        // without a duplicate-subscriber error.
        EventBus.getDefault().unregister(this);
    }
}
