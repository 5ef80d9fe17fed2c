/*
 * GET request with the fixed method getMotto. Motto holds a nullable nickname and memo.
 */
package so.ttq.v4.protocols;

import androidx.annotation.Nullable;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetMottoProtocol extends AppHttpPrivateGetProtocol {

  @Override
  protected void editArguments(List<ArgumentsFatory.TextArguments> arguments) {
    arguments.add(ArgumentsFatory.create("method", "getMotto"));
  }

  public static class Motto {
    @Nullable
    public String nickname;
    @Nullable
    public String memo;
  }
}
