/*
 * POST request for blood alerts. The no-argument constructor keeps flag 1 and method
 * getSiUserBloodAlerts, so only the method is sent. The three-argument constructor sets flag 3 and
 * a method given by the caller.
 */
package so.ttq.v4.protocols;

import android.text.TextUtils;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetAlertProtocol extends AppHttpPrivatePostProtocol {
  private int flag = 1;
  private int bloodDay;
  private String method;
  private String time, id;

  public GetAlertProtocol() {
    method = "getSiUserBloodAlerts";
  }

  public GetAlertProtocol(String method, String deviceId, String time) {
    flag = 3;
    this.method = method;
    this.time = time;
    this.id = deviceId;
  }

  @Override
  protected void editArguments(List<ArgumentsFatory.TextArguments> tArgs,
                               List<ArgumentsFatory.StreamArguments> sArgs) {
    tArgs.add(ArgumentsFatory.create("method", method));
    // flag selects the extra arguments. 2 adds is_new and, when a time is given, deviceId and
    // dataIndex. 3 adds only startTime. Any other flag, including 1, adds nothing.
    if (flag == 2) {
      tArgs.add(ArgumentsFatory.create("is_new", 1));
      if (!TextUtils.isEmpty(time)) {
        tArgs.add(ArgumentsFatory.create("deviceId", id));
        tArgs.add(ArgumentsFatory.create("dataIndex", time));
      }
    } else if (flag == 3) {
      // TextUtils.isEmpty treats null and "" alike, so either one leaves out startTime.
      if (!TextUtils.isEmpty(time)) {
        tArgs.add(ArgumentsFatory.create("startTime", time));
      }
    }
  }
}
