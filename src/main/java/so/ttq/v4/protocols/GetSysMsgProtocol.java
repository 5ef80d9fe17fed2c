/*
 * POST request for one page of system messages or comment notices, always ten per page. A
 * commentShare of 0, which the one-argument constructor leaves, selects getTtqSysMsg. A value of 1
 * selects commentShare, and any other value selects commentShareReply.
 */
package so.ttq.v4.protocols;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetSysMsgProtocol extends AppHttpPrivatePostProtocol {

  private int page;
  private int commentShare;

  public GetSysMsgProtocol(int page) {
    this.page = page;
  }

  public GetSysMsgProtocol(int page, int type) {
    this.commentShare = type;
    this.page = page;
  }

  /**
   * page is the only field that can change after construction; the message type stays fixed.
   */
  public void setPage(int page) {
    this.page = page;
  }

  @Override
  protected void editArguments(List<ArgumentsFatory.TextArguments> tArgs,
                               List<ArgumentsFatory.StreamArguments> sArgs) {
    if (commentShare != 0) {
      if (commentShare == 1) {
        tArgs.add(ArgumentsFatory.create("method", "commentShare"));
      } else {
        tArgs.add(ArgumentsFatory.create("method", "commentShareReply"));
      }
    } else {
      tArgs.add(ArgumentsFatory.create("method", "getTtqSysMsg"));
    }
    tArgs.add(ArgumentsFatory.create("page", page));
    // The page size is fixed at 10 for every constructor.
    tArgs.add(ArgumentsFatory.create("pageSize", 10));
  }
}
