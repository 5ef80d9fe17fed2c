/*
 * POST request for one alert by id. An action of 1 sends method deleteSiAlert and any other value
 * sends saveSiAlertStatus. The id is sent in both cases, and the constructor stores nId as id and
 * type as action.
 */
package so.ttq.v4.protocols;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class DeleteAlertProtocol extends AppHttpPrivatePostProtocol {
  private int action;
  private int id;

  public DeleteAlertProtocol(int nId, int type) {
    this.id = nId;
    this.action = type;
  }

  @Override
  protected void editArguments(List<ArgumentsFatory.TextArguments> tArgs,
                               List<ArgumentsFatory.StreamArguments> sArgs) {
    tArgs.add(ArgumentsFatory.create("method",
      (action == 1) ? "deleteSiAlert" : "saveSiAlertStatus"));
    tArgs.add(ArgumentsFatory.create("id", id));
  }
}
