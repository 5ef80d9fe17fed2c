/*
 * Shows the read/unread label under a chat message. refresh hides the label when both the read id
 * list and the read count are empty. For a service identity it shows how many members read the
 * message and whether the room's receiver did. Other users see a status only on their own
 * messages. The room entity from bindRoomEntity feeds the service label and the tap, which opens
 * MsgReceiveActivity for service identities.
 */
package so.ttq.v3.activites.chat.chating;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.helper.identity.IdentityHelper;
import so.ttq.v4.ui.msg.MsgReceiveActivity;

public class ModuleRead extends AbstarctModule implements View.OnClickListener {

    private final TextView mText;
    private final View mModule;

    protected ChatRoomEntity chatRoomEntity;

    ModuleRead(View itemView) {
        super(itemView);

        mModule = V.$(itemView, R.id.v3_item_chatingmsg_read_module);
        mText = V.$(itemView, R.id.v3_item_chatingmsg_read_text);
        mText.setOnClickListener(this);
    }

    /**
     * 绑定聊天室数据辅助已读展示
     */
    public void bindRoomEntity(ChatRoomEntity roomEntity) {
        this.chatRoomEntity = roomEntity;
    }

    @Override
    public void refresh() {
        String read_user = get().msgEntity().getReadId();
        String read_count = get().msgEntity().getReadCount();

        if (TextUtils.isEmpty(read_user) && TextUtils.isEmpty(read_count)) {
            show(false);
            return;
        }
        show(true);

        // The identity is read from the member helper with a default of 0.
        if (IdentityHelper.isService(Config.User.createMemberHelper().get("identity", 0))) {
            mText.setTextColor(ContextCompat.getColor(mText.getContext(), R.color.color_0FC1D4));
            showNickRead(disposeServiceReadMsg(read_user));
        } else {
            mText.setTextColor(ContextCompat.getColor(mText.getContext(), R.color.color_ADADAD));

            if (get().userId() == Config.User.memberID()) {
                showNickRead(disposeUserReadMsg(read_user, read_count));
            } else {
                // A non-service user sees no read label on messages sent by others.
                show(false);
            }
        }
    }

    void showNickRead(String readMsg) {
        mText.setText(readMsg);
    }

    void show(boolean show) {
        V.showVorGone(mModule, show);
    }

    /**
     * 处理用户展示已读未读消息逻辑
     * 对方未读 / 已读
     *
     * @param readId 已读用户ID，逗号分隔
     */
    private String disposeUserReadMsg(String readId, String readCount) {
        // Ids are split on commas and deduplicated in order, so "5,7,5" becomes [5, 7].
        Set<String> readIds = new LinkedHashSet<>(Arrays.asList(readId.split(",")));
        List<String> readListId = new ArrayList<>(readIds);

        if (readListId.contains(String.valueOf(Config.User.memberID()))) {
            // The message counts as read only when the list holds the current user's id plus at
            // least one other entry. The label is grey when read and accent colored when unread.
            mText.setTextColor(ContextCompat.getColor(mText.getContext(), readListId.size() > 1 ?
                    R.color.color_ADADAD : R.color.color_0FC1D4));
            return ResourcesUtil.getString(readListId.size() > 1 ? R.string.common_read : R.string.common_not_read);
        } else {
            return ResourcesUtil.getString(R.string.common_not_read);
        }
    }

    /**
     * 处理客服展示已读未读消息逻辑
     *
     * @param readId 已读用户ID，逗号分隔
     */
    private String disposeServiceReadMsg(String readId) {
        // Same splitting and deduplication as the user path; the count starts from the number of
        // distinct ids.
        Set<String> readIds = new LinkedHashSet<>(Arrays.asList(readId.split(",")));
        List<String> readListId = new ArrayList<>(readIds);
        int count = readListId.size();

        // 不计入自己
        if (readListId.contains(String.valueOf(Config.User.memberID()))) {
            // Example: readId "12,34,56", own id 12 and receiver 34 give count 2 and the text
            // "2人已读 (用户已读)".
            count--;
        }

        // Without a bound room entity, the service label is an empty string.
        if (chatRoomEntity == null) return "";

        if (count < 1) return ResourcesUtil.getString(R.string.common_not_read);

        // When the message sender is the room's receiver, the receiver suffix is dropped.
        if (get().msgEntity().getUserId() == chatRoomEntity.getReceiveId()) {
            return count + "人已读";
        }
        return count + "人已读 (" + (readListId.contains(String.valueOf(chatRoomEntity.getReceiveId())) ?
                "用户已读)" : "用户未读)");
    }

    @Override
    public void onClick(View v) {
        // Taps from non-service identities are ignored.
        if (IdentityHelper.isService(Config.User.createMemberHelper().get("identity", 0))) {
            //客服查看谁读了
            MsgReceiveActivity.into(mText.getContext(), chatRoomEntity.getId(), get().msgEntity().getMsgId());
        }
    }
}
