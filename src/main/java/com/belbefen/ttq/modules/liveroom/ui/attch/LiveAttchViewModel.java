/*
 * Holds the attachment area's UI state: the card-list category picked by the fragment's pages, and
 * a subtitle built from the bound LiveRoom's state, speakers and online count. The fragment writes
 * to it through setListCategroy and bindLiveRoom and observes both LiveData fields.
 */
package com.belbefen.ttq.modules.liveroom.ui.attch;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoom;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoom.ClassRoomState;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveUser;

import java.util.List;

import so.ttq.R;
import so.ttq.v4.base.AppViewModel;

public class LiveAttchViewModel extends AppViewModel {

  /**
   * 当前卡片列表显示类型
   */
  private final MutableLiveData<Integer> currentCategory = new MutableLiveData<>();

  private LiveRoom liveRoom;

  private final MutableLiveData<String> stateText = new MutableLiveData<>();

  public LiveAttchViewModel(Application application) {
    super(application);
  }

  public LiveData<Integer> getCurrentCategory() {
    return currentCategory;
  }

  /**
   * postValue may be called from any thread; the value reaches observers later on the main thread.
   */
  public void setListCategroy(int state) {
    currentCategory.postValue(state);
  }

  public LiveData<String> getStateText() {
    return stateText;
  }

  /**
   * A null room, or a state other than INIT, START or END, gives an empty subtitle. For START with
   * speakers A and B, the text is "特约讲师：A,B", a newline, and the start subtitle formatted with the
   * online count. With no speakers, only the prefix stays on the first line.
   */
  public void bindLiveRoom(LiveRoom liveRoom) {
    this.liveRoom = liveRoom;
    String subtitle = "";
    if (this.liveRoom != null) {
      LiveRoom liveRoom_ = this.liveRoom;
      final ClassRoomState classRoomState = liveRoom_.getClassRoomState();
      if (ClassRoomState.INIT == classRoomState) {
        subtitle = getApplication().getString(R.string.classroom_live_state_init_subtitle);
      } else if (ClassRoomState.START == classRoomState) {
        final List<LiveUser> liveUsers = liveRoom_.getSpeakers();
        final StringBuilder builder = new StringBuilder("特约讲师：");
        for (int index = 0; index < liveUsers.size(); index++) {
          if (index > 0) {
            builder.append(",");
          }
          builder.append(liveUsers.get(index).getNickname());
        }
        builder.append("\n").append(
            getApplication().getString(R.string.classroom_live_state_start_subtitle_format,
                liveRoom_.getOnlineCount()));
        subtitle = builder.toString();
      } else if (ClassRoomState.END == classRoomState) {
        subtitle = getApplication()
            .getString(R.string.classroom_live_state_end_subtitle, liveRoom_.getOnlineCount());
      }
    }
    // setValue, unlike postValue above, must run on the main thread and updates observers at once.
    stateText.setValue(subtitle);
  }
}
