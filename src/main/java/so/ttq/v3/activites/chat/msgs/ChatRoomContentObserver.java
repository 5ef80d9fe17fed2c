package so.ttq.v3.activites.chat.msgs;

import android.content.ContentUris;
import android.database.ContentObserver;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import so.ttq.AppAgentX;

public class ChatRoomContentObserver extends ContentObserver {

  private final Map<Long, Runnable> mMapObserver = new HashMap<>();
  private boolean isResume = false;

  public ChatRoomContentObserver() {
    super(AppAgentX.createMainHandler());
  }

  @Override
  public void onChange(boolean selfChange, Uri uri) {
    super.onChange(selfChange, uri);

    if (isResume) {
      long id = ContentUris.parseId(uri);
      Runnable run = mMapObserver.get(id);
      if (run != null) {
        run.run();
      }
    }
  }

  public void register(long roomId, Runnable run) {
    synchronized (mMapObserver) {
      mMapObserver.put(roomId, run);
    }
  }

  public void unregister(long roomId) {
    synchronized (mMapObserver) {
      mMapObserver.remove(roomId);
    }
  }

  public void onPause() {
    isResume = false;
  }

  public void onResume() {
    isResume = true;
  }

  public void onDestroy() {
    synchronized (mMapObserver) {
      mMapObserver.clear();
    }
    AppAgentX.destroyMainHandler();
  }
}
