/*
 * Builds the arguments for a POST that binds or unbinds an account, and editArguments adds only a
 * method argument. bindType 2 always picks deleteWtGrant, whatever status is. Otherwise status 1
 * picks bindSiAccount and any other status picks deleteGrant.
 */
package so.ttq.v4.protocols;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class BindGuiJiProtocol extends AppHttpPrivatePostProtocol {
  private String openUserId = "";
  private int status;
  private int bindType;

  public BindGuiJiProtocol(String openUserId, int status, int bindType) {
    this.openUserId = openUserId;
    this.status = status;
    this.bindType = bindType;
  }

  @Override
  protected void editArguments(List<ArgumentsFatory.TextArguments> tArgs,
                               List<ArgumentsFatory.StreamArguments> streamArguments) {
    if (bindType == 2) {
      tArgs.add(ArgumentsFatory.create("method", "deleteWtGrant"));
    } else {
      // For example, bindType 1 with status 0 sends deleteGrant.
      tArgs.add(ArgumentsFatory.create("method", (status == 1) ? "bindSiAccount" : "deleteGrant"));
    }

  }
}
