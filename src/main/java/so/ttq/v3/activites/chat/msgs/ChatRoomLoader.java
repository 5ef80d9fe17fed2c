package so.ttq.v3.activites.chat.msgs;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.database.chat.ChatMsgEntity;
import so.ttq.v3.database.chat.LocalChatApi;

public final class ChatRoomLoader {

  public static class ReturnArgs {
    public List unReadSet;
    public List readSet;
  }

  public static ReturnArgs load(LocalChatApi localChatApi, int[] chatRoomTypes) {
    final List<ChatRoom> allData = localChatApi.loadChatRoomsByTypes(chatRoomTypes);
    final List<ChatRoom> unReadSet = new ArrayList<>();
    final List<ChatRoom> readSet = new ArrayList<>();

    for (int i = 0; i < allData.size(); i++) {
      ChatRoom item = allData.get(i);
      final ChatMsgEntity last = item.lastMsg();
      if (last == null) {
        // this chatroom has no messages in it.
        continue;
      }

      if (item.notifyMsgCount() > 0) {
        unReadSet.add(item);
      } else {
        readSet.add(item);
      }
    }

    ReturnArgs args = new ReturnArgs();
    args.readSet = readSet;
    args.unReadSet = unReadSet;
    return args;
  }
}
