/*
 * Implements the edit tool presenter as a thin layer that forwards calls to its view and holds the
 * bound chat room. The constructor registers the presenter with the view, so the view has its
 * presenter as soon as construction ends. The room stays null until setRoomEntity is called.
 */
package so.ttq.v3.activites.edit;

import android.view.View;

import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.database.chat.ChatRoomEntity;

class EditToolPresenterImp extends MvpPresenter implements EditToolContarct.Presenter {

    private final EditToolContarct.View mView;
    private ChatRoomEntity bindRoomEntity;

    public EditToolPresenterImp(EditToolContarct.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    protected void onOnce() {
        super.onOnce();
        // Starts with the first three tool groups shown and the fourth, the AI one, hidden.
        mView.showTools(ShowMode.SHOW,ShowMode.SHOW,ShowMode.SHOW,ShowMode.HIDE);
    }


    @Override
    public void disposeSetEdit(String quoteString) {
        mView.showEditContent(quoteString);
    }

    @Override
    public boolean disposeIsInterceptBackPressed() {
        return mView.extendGroupIsShow();
    }

    @Override
    public void disposeHideExtend() {
        // HOLD keeps the AI tool's current state while the other three are shown, and then the
        // extension panel is hidden.
        mView.showTools(ShowMode.SHOW,ShowMode.SHOW,ShowMode.SHOW,ShowMode.HOLD);
        mView.showExtendGroup(ShowMode.HIDE);
    }

    @Override
    public void showEditTool() {
        mView.show();
    }

    @Override
    public void setRoomEntity(ChatRoomEntity entity) {
        this.bindRoomEntity = entity;
    }

    @Override
    public ChatRoomEntity getRoomEntity() {
        return bindRoomEntity;
    }

    @Override
    public void showPanelAndKeyboard(View.OnClickListener onClickListener) {
        mView.showPanelAndKeyboard(onClickListener);
    }

    @Override
    public void updateAiStatus(int type) {
        mView.updateAiStatus(type);
    }
}
