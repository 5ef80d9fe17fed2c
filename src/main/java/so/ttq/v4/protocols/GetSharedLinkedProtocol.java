/*
 * GET request for a share link, sending method shareLink with opType and id. The Type IntDef
 * limits opType to 2, 4 or 9 under lint. _PostedLinked.buildPostedLinked copies title, title_img,
 * url and summary into a PostedShareLinked; src_type is not copied.
 */
package so.ttq.v4.protocols;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;
import so.ttq.v4.domain.bis.community.PostedShareLinked;

public class GetSharedLinkedProtocol extends AppHttpPrivateGetProtocol {
  public static final int POSTED = 2;
  public static final int FOOD = 4;
  public static final int RATE = 9;
  @Type
  private final int type;
  private final long id;

  /**
   * The id comes first and opType second, so new GetSharedLinkedProtocol(5, POSTED) sends opType 2
   * and id 5.
   */
  public GetSharedLinkedProtocol(long id, @Type int opType) {
    this.id = id;
    this.type = opType;
  }

  @Override
  protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
    textArgs.add(ArgumentsFatory.create("method", "shareLink"));
    textArgs.add(ArgumentsFatory.create("opType", type));
    textArgs.add(ArgumentsFatory.create("id", id));
  }

  @IntDef({POSTED, FOOD, RATE})
  public @interface Type {
  }

  public static class _PostedLinked {
    @Nullable
    public String url;
    @Nullable
    public String title_img;
    @Nullable
    public String summary;
    @Nullable
    public String title;
    public int src_type;

    public PostedShareLinked buildPostedLinked() {
      PostedShareLinked linked = new PostedShareLinked();
      linked.setTitle(this.title);
      linked.setImg(this.title_img);
      linked.setEnterUrl(this.url);
      linked.setDesc(this.summary);
      return linked;
    }
  }
}
