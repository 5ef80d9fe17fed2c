/*
 * Connects the chat room view and model: the constructor attaches itself to the view and registers
 * one callback per model task tag, each turning a finished task into a view update. A completed
 * local load chains straight into a server refresh, so each resume redraws from local data and
 * then starts a sync. Flag toggling computes the next flag value here and leaves the server call
 * and the store write to the model.
 */
package so.ttq.v3.activites.chat.msgs2;

import so.ttq.v3.activites.chat.msgs.ChatRoomItem;
import so.ttq.v3.activites.chat.msgs.ChatRoomLoader;
import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.CallbackAdapter;
import so.ttq.v3.app.mvp.callback.SubmitCallbackAdapter;

public class ChatRoomsPresenter2 extends MvpPresenter implements ChatRoomsContarct2.Presenter {

    private final ChatRoomsContarct2.View mView;
    private final ChatRoomsContarct2.Moled mMoled;

    public ChatRoomsPresenter2(ChatRoomsContarct2.View view, ChatRoomsContarct2.Moled moled) {
        super();
        mView = view;
        mMoled = moled;

        // All callbacks are registered in the constructor, before any model task can look them up
        // by tag.
        view.setPresenter(this);
        moled.registerCallback(ChatRoomsContarct2.Moled.CALLBACK_REFRESH, new CallbackAdapter() {
            // 刷新服务器数据
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                mView.onRefreshFinish();
            }
        });
        moled.registerCallback(ChatRoomsContarct2.Moled.CALLBACK_LOAD_ROOM, new CallbackAdapter() {
            // 载入单个房间
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                ChatRoomItem item = (ChatRoomItem) data[0];
                mView.showItem(item);

            }
        });

        moled.registerCallback(ChatRoomsContarct2.Moled.CALLBACK_LOAD_LOCAL, new CallbackAdapter() {
            // 本地加载有数据

            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                ChatRoomLoader.ReturnArgs args = (ChatRoomLoader.ReturnArgs) data[0];
                mView.showItems(args.unReadSet, args.readSet);
                // After the local list is drawn, a server refresh is requested; its callback only
                // stops the spinner.
                disposeRefresh();
            }
        });

        // Built with the view so that super.onSucceed runs the adapter's default submit handling
        // before the changed room is redrawn.
        moled.registerCallback(ChatRoomsContarct2.Moled.CALLBACK_SET_FLAG, new SubmitCallbackAdapter(view) {

            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                super.onSucceed(code, hintMessage, data);
                ChatRoomItem item = (ChatRoomItem) data[0];
                mView.showItem(item);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        disposeLoadLocalRooms();
    }

    @Override
    public void disposeRefresh() {
        mMoled.refresh();
    }

    @Override
    public void disposeLoadLocalRoom(long roomId) {
        mMoled.loadLocalRoom(roomId);
    }

    @Override
    public void disposeLoadLocalRooms() {
        mMoled.loadLocalRooms();
    }

    @Override
    public void disposeSetFlag(ChatRoomItem item) {
        final long imChatID = item.roomEntity().getId();
        // The flag toggles between 0 and 1: a flag of 0 gives (0+1)%2 = 1, a flag of 1 gives 0,
        // and a flag of 2 would give 1.
        final int type = (item.roomEntity().getFlag() + 1) % 2;
        mMoled.setFlag(item, imChatID, type);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The model is destroyed together with the presenter.
        mMoled.destroy();
    }
}
