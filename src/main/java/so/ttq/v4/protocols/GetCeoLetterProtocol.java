/*
 * POST request that carries only the fixed method getFirstLetter and no other argument.
 */
package so.ttq.v4.protocols;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetCeoLetterProtocol extends AppHttpPrivatePostProtocol {
  public GetCeoLetterProtocol() {
  }

  @Override
  protected void editArguments(List<ArgumentsFatory.TextArguments> tArgs,
                               List<ArgumentsFatory.StreamArguments> sArgs) {
    tArgs.add(ArgumentsFatory.create("method", "getFirstLetter"));
  }
}
