package so.ttq.v3.activites.chat.msgs;

/**
 * Content content type formatter.
 */
public class ChatRoomSimpleContentKit {

  public static String formatSimpleContent(int contentType, String source) {
    String content = "";
    switch (contentType) {
      case 0:
        content = "";
        break;
      case 8:
      case 1:
        content = source;
        break;
      case 2:
        content = "[图片]";
        break;
      case 3:
        content = "[图文链接消息]";
        break;
      case 4:
        content = "[语音消息]";
        break;
      case 5:
        content = "[视频消息]";
        break;
      case 6:
        content = "[文件消息]";
        break;
      case 9:
        content = "[系统推荐，猜你喜欢]";
        break;
      default:
        content = "未知消息，需要更新app才可以查看。";
    }

    return content;
  }
}
