/*
 * One POST request type with three forms, each chosen by a constructor. The forms set a blackout
 * status, list blacked-out members page by page, or fetch the blackout relation for one member.
 * editArguments tells the forms apart by field values, not by method.
 */
package so.ttq.v4.protocols;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class BlackProtocol extends AppHttpPrivatePostProtocol {
  private int status;
  private String method;
  private String blackout_member_id;
  private int page, pageSize;
  private long member_id;

  public BlackProtocol(int status, String blackout_member_id) {
    this.method = "setBlackout";
    this.status = status;
    this.blackout_member_id = blackout_member_id;
  }

  public BlackProtocol(int page, int pageSize) {
    status = -1;
    this.method = "blackList";
    this.page = page;
    this.pageSize = pageSize;
  }

  public BlackProtocol(long member_id) {
    this.member_id = member_id;
    method = "getBlackoutRelated";
  }

  @Override
  protected void editArguments(List<ArgumentsFatory.TextArguments> tArgs,
                               List<ArgumentsFatory.StreamArguments> sArgs) {
    tArgs.add(ArgumentsFatory.create("method", method));
    // The checks run in this order: a nonzero member_id selects the related lookup, then a status
    // other than -1 selects the set form, and otherwise paging is sent. For example, new
    // BlackProtocol(2, 20) sends blackList with page 2 and pageSize 20.
    if (member_id != 0) {
      tArgs.add(ArgumentsFatory.create("member_id", member_id));
    } else if (status != -1) {
      tArgs.add(ArgumentsFatory.create("blackout_member_id", blackout_member_id));
      tArgs.add(ArgumentsFatory.create("status", status));
    } else {
      tArgs.add(ArgumentsFatory.create("page", page));
      tArgs.add(ArgumentsFatory.create("pageSize", pageSize));
    }
  }
}
