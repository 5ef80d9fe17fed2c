/*
 * Shows the sender's avatar and nickname for a chat row and opens the sender's profile on tap.
 * bindImageHelper must be called before refresh or showIcon, since showIcon uses mHelper directly.
 * refresh takes the icon URL and nickname from the bound item's user.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.v3.helper.imageload.ImageHelper;

class ModuleIcon extends AbstarctModule implements View.OnClickListener {

    private ImageHelper mHelper;
    private final ImageView mIcon;
    private final TextView nickname;
    private final View mModule;

    private View.OnClickListener iconClickListener;

    ModuleIcon(View itemView) {
        super(itemView);

        mModule = itemView.findViewById(R.id.v3_item_chatingmsg_icon_module);
        mIcon = itemView.findViewById(R.id.v3_item_chatingmsg_icon);
        nickname = itemView.findViewById(R.id.v3_item_chatingmsg_nickname);
        mModule.setOnClickListener(this);
    }

    void bindImageHelper(ImageHelper imageHelper) {
        this.mHelper = imageHelper;
    }

    void showIcon(String url) {
        mHelper.displayRoundTransform(url, mIcon);
    }

    void showNickName(String url) {
        this.nickname.setText(url);
        // The nickname view is made visible on every call, even when the text is empty.
        this.nickname.setVisibility(View.VISIBLE);
    }

    void show(boolean show) {
        V.showVorGone(mModule, show);
    }


    @Override
    public void onClick(View v) {
        // Only platform 1 senders open the profile; taps on other rows do nothing.
        if (get().platform() == 1) {
            UserInfoEnterLogic.enterUserInfoLauncher(
                    AppAgentX.getApplication(), get().userId());
        }
    }

    @Override
    public void refresh() {
        // With no user, the avatar and nickname are set to empty strings, but the module's own
        // visibility is left as it was.
        if (get().user() != null) {
            show(true);
            showIcon(get().userIcon());
            showNickName(get().userNickname());
        } else {
            showIcon("");
            showNickName("");
        }

    }
}
