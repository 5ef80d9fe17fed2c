/*
 * Base RecyclerView holder for one chat message row. It attaches shared sub-modules (time, icon,
 * hint, upload, read) to the row view, hands the bound ChatingMsgItem to each of them in set(),
 * and builds the long-press menu. A time header appears only when a message is more than five
 * minutes away from the previous row. Menu actions run network and database work through
 * ThreadUtil.execute and post the row refresh back through View.post before notifyItemChanged.
 * bindAdapter must be called before set(), because refresh() looks up the previous row through the
 * adapter; room type and room entity are read by refreshRead, so they should be bound first as
 * well.
 */
package so.ttq.v3.activites.chat.chating;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.L;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.net.URLDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import so.ttq.App;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.dialog.imp.WithdrawPopupWindow;
import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.chat.reader.AlterChatRoomMsgStateProtocol;
import so.ttq.v3.activites.chat.voiceplay.VoiceQueuePlayer;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.ui.dlgs.AwaitHintDlg;
import so.ttq.v4.ui.doctor.DownPicUtil;
import so.ttqv2.net.BaseHttpResult;
import so.ttqv2.net.RequestManager;
import so.ttqv2.repository.entity.BaseEntity;
import so.ttqv2.repository.entity.JSONObjectDataEntity;

abstract class AbstarctChatingHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

	/**
	 * Five minutes in milliseconds: the gap between neighbouring messages above which the time
	 * header is shown.
	 */
	final static long SHOW_TIME_TAG = 5 * 60 * 1000;

	protected final ModuleTime mTimeModule;
	protected final ModuleIcon mIconModule;
	protected final ModuleHint mHintModule;
	protected final ModuleUpload mUploadModule;
	protected final ModuleRead mReadModule;
	protected final View mContentModule;
	protected final View mContentBubble;
	/**
	 * Room set through bindRoomEntity; refreshRead passes it to the read module.
	 */
	protected ChatRoomEntity chatRoomEntity;
	protected int mRoomType;
	/**
	 * Kept here and also handed to the upload module, which shows the resend action.
	 */
	private OnTryAgainSendCallback mTryAgain;
	private ChatingMsgItem mItem;
	private VoiceQueuePlayer mVoiceQueuePlayer;

	AbstarctChatingHolder(View itemView) {
		super(itemView);
		mIconModule = new ModuleIcon(itemView);
		mUploadModule = new ModuleUpload(itemView);
		mTimeModule = new ModuleTime(itemView);
		mHintModule = new ModuleHint(itemView);
		mReadModule = new ModuleRead(itemView);
		mContentModule = itemView.findViewById(R.id.v3_item_chating_content_module);
		mContentBubble = itemView.findViewById(R.id.v3_item_chating_content_bubble);
		mIconModule.show(true);
		// When App.CHAT_RELATION_TYPE is "1", the read module starts hidden, and set() then skips
		// refreshRead, so it stays hidden.
		if (TextUtils.equals("1", App.CHAT_RELATION_TYPE)) {
			mReadModule.show(false);
		} else {
			mReadModule.show(true);
		}
		// The content area, not the whole row, is the click and long-press target.
		mContentModule.setOnClickListener(this);
		mContentModule.setOnLongClickListener(this);
	}

	public ModuleIcon getIconModule() {
		return mIconModule;
	}

	/**
	 * Must be bound before set(); refresh() and the menu actions read rows through this adapter.
	 */
	public void bindAdapter(ChatingAdapter adapter) {
		this.mAdapter = adapter;
	}

	protected ChatingAdapter mAdapter;

	public void bindTryAgain(OnTryAgainSendCallback tryAgain) {
		this.mTryAgain = tryAgain;
		mUploadModule.bindTryAgain(tryAgain);
	}

	/**
	 * Every module gets the new item before refresh(), so each one redraws from the current
	 * message and not a recycled one.
	 */
	public void set(ChatingMsgItem item) {
		this.mItem = item;
		mIconModule.set(mItem);
		mUploadModule.set(mItem);
		mTimeModule.set(mItem);
		mHintModule.set(mItem);
		mReadModule.set(mItem);
		refresh();
		if (!TextUtils.equals("1", App.CHAT_RELATION_TYPE)) {
			refreshRead();
		}
	}

	public ChatingMsgItem get() {
		return mItem;
	}

	/**
	 * Compares this message's send time with the previous row's. If that lookup throws
	 * IndexOutOfBoundsException (as for the first row), timePrevious stays 0 and any real
	 * timestamp shows a header. Example: 10:00 and 10:06 differ by 360000 ms, which is more than
	 * 300000, so the header shows.
	 */
	public void refreshTime() {
		/* time */
		long timeCurrent = get().sendTime();

		long timePrevious = 0;
		try {
			timePrevious = mAdapter.getItemByPosition(this.getAdapterPosition() - 1).sendTime();
		} catch (IndexOutOfBoundsException e) {

		}
		if (Math.abs(timePrevious - timeCurrent) > SHOW_TIME_TAG) {
			mTimeModule.show(true);
			mTimeModule.refresh();
		} else {
			mTimeModule.show(false);
		}
	}

	/**
	 * Applies the same time-header rule as refreshTime, then redraws hint, upload and icon; the
	 * read module is handled by refreshRead.
	 */
	public void refresh() {
		/* time */

		long timeCurrent = get().sendTime();

		long timePrevious = 0;
		try {
			timePrevious = mAdapter.getItemByPosition(this.getAdapterPosition() - 1).sendTime();
		} catch (IndexOutOfBoundsException e) {

		}
		if (Math.abs(timePrevious - timeCurrent) > SHOW_TIME_TAG) {
			mTimeModule.show(true);
			mTimeModule.refresh();
		} else {
			mTimeModule.show(false);
		}
		mHintModule.refresh();
		mUploadModule.refresh();
		mIconModule.refresh();
	}

	private void refreshRead() {
		// Read state shows only when delState is below 16 (16 is the withdraw state), the content
		// type is not 0, 8 or 9, and the room type is neither 1 nor 4 (the values of TYPE_P2P and
		// TYPE_SYSTEM).
		if (get().msgEntity().getDelState() < 16 && get().msgEntity().getContentType() != 0 && get().msgEntity().getContentType() != 8 && get().msgEntity().getContentType() != 9 && 1 != mRoomType && 4 != mRoomType) {
			mReadModule.show(true);
			mReadModule.bindRoomEntity(chatRoomEntity);
			mReadModule.refresh();
		} else {
			mReadModule.show(false);
		}
	}

	@Override
	public boolean onLongClick(final View v) {
		// Clears the shared static DEL_MSG flag before each menu; delete, and withdraw with a
		// non-16 state, set it back to 1.
		ItemHolder_SystemHint.DEL_MSG = 0;
		final ChatingMsgItem itemByPosition = mAdapter.getItemByPosition(getAdapterPosition());
		// Only the current member's own messages get the withdraw and delete options.
		final WithdrawPopupWindow window = WithdrawPopupWindow.Companion.create(v.getContext(), itemByPosition.userId() == Config.User.memberID());
		// Speech-to-text is offered for content types 4 and 12.
		window.showAudioToText(itemByPosition.contentType() == 4 || itemByPosition.contentType() == 12);
		window.showWithdraw(itemByPosition.userId() == Config.User.memberID());
		window.showDelete(itemByPosition.userId() == Config.User.memberID());
		// Quoting needs one of the listed content types, a finished upload, an online state and a
		// server-assigned msgId (non-zero).
		window.showQuote((itemByPosition.contentType() == 1 || itemByPosition.contentType() == 2 || itemByPosition.contentType() == 5 || itemByPosition.contentType() == 3 || itemByPosition.contentType() == 4 || itemByPosition.contentType() == 6 || itemByPosition.contentType() == 11 || itemByPosition.contentType() == 12) && itemByPosition.uploadState() == 0 && itemByPosition.offlineState() == 0 && itemByPosition.msgEntity().getMsgId() != 0);
		window.showCopy(itemByPosition.contentType() == 1 || itemByPosition.contentType() == 11);
		// Save is offered only for type 5, because saveMsg casts the content to ContentVideo.
		window.showSave(itemByPosition.contentType() == 5);
		window.setClickCallback(new Function1<WithdrawPopupWindow.ClickType, Unit>() {
			@Override
			public Unit invoke(WithdrawPopupWindow.ClickType clickType) {
				// The position is read again when the option is chosen rather than reused from the
				// press; withdraw, delete and speech-to-text use getBindingAdapterPosition, the
				// others getAdapterPosition.
				switch (clickType) {
					case Withdraw ://撤回
						// 16 is the delState stored for a withdrawn message; withdrawMsg saves it
						// instead of deleting the row.
						withdrawMsg(v, mAdapter.getItemByPosition(getBindingAdapterPosition()), 16, getBindingAdapterPosition());
						break;
					case Delete://删除
						// 128 is the state deleteMsg writes through updateMsgToDelByMsgId after
						// the server confirms.
						deleteMsg(v, mAdapter.getItemByPosition(getBindingAdapterPosition()), 128, getBindingAdapterPosition());
						break;
					case Copy://复制
						copyMsg(v, mAdapter.getItemByPosition(getAdapterPosition()));
						break;
					case Quote://引用
						quoteMsg(mAdapter.getItemByPosition(getAdapterPosition()));
						break;
					case Save://保存
						saveMsg(v, mAdapter.getItemByPosition(getAdapterPosition()));
						break;
					case Collect://收藏
						collectMsg(v, mAdapter.getItemByPosition(getAdapterPosition()));
						break;
					case AudioToText:
						//语音转文本
						audioToText(v, mAdapter.getItemByPosition(getBindingAdapterPosition()), getBindingAdapterPosition());
						break;
				}
				// From Java, returning null satisfies Kotlin's Function1<ClickType, Unit>.
				return null;
			}
		});
		window.show(v, itemByPosition.userId() == Config.User.memberID());
		// Returning true consumes the long press, so no click follows it.
		return true;
	}

	/**
	 * Sets speech-to-text state 1 while converting, 2 when text is shown and 0 on failure. Text
	 * already stored is shown at once without a request. Otherwise the URL-decoded source file is
	 * sent for transcription on a worker thread, a result is saved to the local database, and the
	 * row update is posted back to the view's thread.
	 */
	protected void audioToText(View v, ChatingMsgItem item, int position) {
		if (item.getAudioContent() != null && !item.getAudioContent().isEmpty()) {
			item.setAudioContentState(2);
			mAdapter.notifyItemChanged(position);
			return;
		}
		item.setAudioContentState(1);
		mAdapter.notifyItemChanged(position);
		String finalSrcFile = item.getSourceContent();
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				BaseHttpResult<JSONObjectDataEntity> baseHttpResult = RequestManager.INSTANCE.speechfiletranscriberlite(item.roomId(), item.msgId(), URLDecoder.decode(finalSrcFile));
				if (baseHttpResult instanceof BaseHttpResult.OnSuccess) {
					JSONObjectDataEntity data = ((BaseHttpResult.OnSuccess<JSONObjectDataEntity>) baseHttpResult).getData();
					if (data != null && data.getData() != null) {
						String content = data.getData().getString("content");
						if (content != null && !content.isEmpty()) {
							item.setAudioContent(content);
							//更新数据库
							((LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating")).saveMsg(item.msgEntity());
							v.post(new Runnable() {
								@Override
								public void run() {
									item.setAudioContentState(2);
									mAdapter.notifyItemChanged(position);
								}
							});
						} else {
							v.post(() -> {
								item.setAudioContentState(0);
								mAdapter.notifyItemChanged(position);
								// Shows the server's message when it has one, otherwise the
								// generic failure string.
								ToastUtils.show(data.getMsg() == null ? ResourcesUtil.getString(R.string.failed_to_convert_text) : data.getMsg());
							});
						}
					} else {
						v.post(() -> {
							item.setAudioContentState(0);
							mAdapter.notifyItemChanged(position);
							// data may be null in this branch, so it is checked before getMsg().
							ToastUtils.show(data == null || data.getMsg() == null ? ResourcesUtil.getString(R.string.failed_to_convert_text) : data.getMsg());
						});
					}
				} else {
					v.post(() -> {
						item.setAudioContentState(0);
						mAdapter.notifyItemChanged(position);
						ToastUtils.show(ResourcesUtil.getString(R.string.failed_to_convert_text));
					});
				}
			}
		});
	}

	/**
	 * Shows a non-cancelable wait dialog while the video URL downloads. The callback toasts
	 * DownPicUtil's message, dismisses the dialog and, when a file path came back, broadcasts a
	 * media scan so the file becomes visible to gallery apps. v.getContext() must be a
	 * FragmentActivity or the cast throws.
	 */
	protected void saveMsg(final View v, ChatingMsgItem msg_data) {
		FragmentActivity context = (FragmentActivity) v.getContext();
		AwaitHintDlg dlg = AwaitHintDlg.newInstance("视频保存中");
		dlg.setCancelable(false);
		dlg.show(context.getSupportFragmentManager(), null);
		DownPicUtil.downPic(((ContentVideo) msg_data.castContent()).getVideoUrl(), new DownPicUtil.DownFinishListener() {
			@Override
			public void getDownPath(String s, String filePath) {
				THintUtil.t(s);
				dlg.dismiss();
				if (!TextUtils.isEmpty(filePath)) {
					App.getInstance().sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
				}
			}

		});
	}

	protected void copyMsg(final View v, ChatingMsgItem msg_data) {
		// Copies the raw stored content; the success toast appears only when copying reports
		// success.
		if (CommonTools.copyText(v.getContext(), msg_data.msgEntity().getContent())) {
			THintUtil.t("复制成功！");
		}
	}

	/**
	 * Submits the collect request on a worker thread and toasts success or failure according to
	 * submit().
	 */
	protected void collectMsg(final View v, final ChatingMsgItem msg_data) {
		final long roomId = msg_data.msgEntity().getRoomId();
		final long msgId = msg_data.msgEntity().getMsgId();
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				//添加收藏
				SetCollectProtocol autoOptionProtocol = SetCollectProtocol.autoOptionProtocol(v.getContext(), msgId, 8L, 0);
				if (autoOptionProtocol.submit()) {
					THintUtil.t("收藏成功！");
				} else {
					THintUtil.t("收藏失败！");
				}
			}
		});
	}

	/**
	 * Asks the server to delete the message. Only an OnSuccess result with retCode 1 deletes the
	 * local row, sets DEL_MSG to 1, marks the message with state `what` and redraws the row; any
	 * other outcome changes nothing on screen.
	 */
	private void deleteMsg(final View v, final ChatingMsgItem msg_data, final int what, final int pos) {
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				BaseHttpResult<BaseEntity> baseHttpResult = RequestManager.Chat.INSTANCE.deleteIMMsg(msg_data.msgEntity().getMsgId());
				if (baseHttpResult instanceof BaseHttpResult.OnSuccess) {
					BaseEntity data = ((BaseHttpResult.OnSuccess<BaseEntity>) baseHttpResult).getData();
					if (1 == data.getRetCode()) {
						LocalChatApi chatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
						chatApi.delete(msg_data.msgEntity());
						ItemHolder_SystemHint.DEL_MSG = 1;
						chatApi.updateMsgToDelByMsgId(msg_data.msgEntity().getRoomId(), msg_data.msgEntity().getMsgId(), what);
						v.post(new Runnable() {
							@Override
							public void run() {
								mAdapter.notifyItemChanged(pos);
							}
						});
					}
				}
			}
		});
	}

	/**
	 * Sends one message id with state `what` through AlterChatRoomMsgStateProtocol. On success the
	 * state is stored on the entity; 16 keeps the message and saves it, and any other value
	 * deletes it locally as deleteMsg does. The server message is toasted whether or not the call
	 * succeeded, and a ProtocolException is only printed.
	 */
	private void withdrawMsg(final View v, final ChatingMsgItem msg_data, final int what, final int pos) {
		final long roomId = msg_data.msgEntity().getRoomId();
		final long[] ids = {msg_data.msgEntity().getMsgId()};
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				AlterChatRoomMsgStateProtocol protocol = new AlterChatRoomMsgStateProtocol(roomId, ids, what);
				try {
					AppDataParcel parcel = (AppDataParcel) protocol.submit();
					if (parcel.isSucceed()) {
						msg_data.msgEntity().setDelState(what);
						LocalChatApi chatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
						if (what == 16) {
							chatApi.saveMsg(msg_data.msgEntity());
						} else {
							chatApi.delete(msg_data.msgEntity());
							ItemHolder_SystemHint.DEL_MSG = 1;
							chatApi.updateMsgToDelByMsgId(msg_data.msgEntity().getRoomId(), msg_data.msgEntity().getMsgId(), what);
						}
						v.post(new Runnable() {
							@Override
							public void run() {
								mAdapter.notifyItemChanged(pos);
							}
						});
					}
					THintUtil.t(parcel.message());
				} catch (Protocol.ProtocolException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Copies the message's room, id, time, type, raw content and sender into a QuoteMsg and posts
	 * it on the default EventBus as MESSAGE_TYPE_MSG_QUOTE.
	 */
	private void quoteMsg(ChatingMsgItem msg_data) {
		ContentText.QuoteMsg selectItem = new ContentText.QuoteMsg();
		selectItem.im_chat_id = msg_data.msgEntity().getRoomId();
		selectItem.im_msg_id = msg_data.msgEntity().getMsgId();
		selectItem.timestamp = msg_data.msgEntity().getSendTime();
		selectItem.content_type = msg_data.msgEntity().getContentType();
		selectItem.contentSource = msg_data.msgEntity().getContent();
		selectItem.sender_avatar = msg_data.userIcon();
		selectItem.sender_nickname = msg_data.userNickname();
		selectItem.sender_id = msg_data.userId();
		EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_TYPE_MSG_QUOTE, selectItem));
	}

	/**
	 * By default a click only logs the bound item.
	 */
	@Override
	public void onClick(View v) {
		L.d("AbstarctChatingHolder", "item=" + get());
	}

	public void bindRoomType(int type) {
		mRoomType = type;
	}

	public void bindRoomEntity(ChatRoomEntity chatRoomEntity) {
		this.chatRoomEntity = chatRoomEntity;
	}

	/**
	 * Empty by default; this base holder has nothing to release on detach or recycle.
	 */
	public void onDetached() {
	}

	public void onRecycled() {
	}
}
