/*
 * POST request whose three constructors each choose a method, and the value field decides which
 * arguments follow. A value of -1 (changeLabel) sends tag_id and id. A value of -10
 * (getShareLabel) sends from_app 1. Any other value (changeStatus) sends value and id.
 */
package so.ttq.v4.protocols;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetLabelProtocol extends AppHttpPrivatePostProtocol {
  private int value = -1;
  private String method = "changeLabel";
  private String tag_id;
  private String id;

  public GetLabelProtocol(String tag_id, long id) {
    this.tag_id = tag_id;
    // The id is stored as decimal text; for example, 42 becomes "42".
    this.id = id + "";
    value = -1;
  }

  public GetLabelProtocol() {
    method = "getShareLabel";
    value = -10;
  }

  public GetLabelProtocol(int value, long id) {
    method = "changeStatus";
    this.value = value;
    this.id = id + "";
  }

  @Override
  protected void editArguments(List<ArgumentsFatory.TextArguments> tArgs,
                               List<ArgumentsFatory.StreamArguments> sArgs) {
    tArgs.add(ArgumentsFatory.create("method", method));
    // For example, new GetLabelProtocol(1, 7L) sends changeStatus with value 1 and id "7".
    if (value == -10) {
      tArgs.add(ArgumentsFatory.create("from_app", 1));
    } else if (value == -1) {
      tArgs.add(ArgumentsFatory.create("tag_id", tag_id));
      tArgs.add(ArgumentsFatory.create("id", id));
    } else {
      tArgs.add(ArgumentsFatory.create("value", value));
      tArgs.add(ArgumentsFatory.create("id", id));
    }
  }
}
