/*
 * POST request for the bind state of an account. A type of 1 sends method getSiSentingAccountInfo,
 * and every other type sends getWtAccountInfo. No other argument is added.
 */
package so.ttq.v4.protocols;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetBindStateProtocol extends AppHttpPrivatePostProtocol {

  private int type;

  public GetBindStateProtocol(int type) {
    this.type = type;
  }

  @Override
  protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments,
                               List<ArgumentsFatory.StreamArguments> streamArguments) {
    if (type == 1) {
      textArguments.add(ArgumentsFatory.create("method", "getSiSentingAccountInfo"));
    } else {
      textArguments.add(ArgumentsFatory.create("method", "getWtAccountInfo"));
    }

  }
}
