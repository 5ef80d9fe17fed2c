/*
 * GET request for a list of entry links of one kind, which is sent as opType along with method
 * getEnterUrlList. The Type IntDef limits that kind to 1, 2 or 9 under lint. The nested _Images
 * and _Image are nullable data holders, and _Image.buildBanner turns one entry into a BannerImage.
 */
package so.ttq.v4.protocols;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;
import so.ttq.v4.domain.bis.BannerImage;

/**
 * 获取app 的banner或者html的链接url
 */
public class GetEnterUrlListProtocol extends AppHttpPrivateGetProtocol {
  public static final int TYPE_BANNER = 1;
  public static final int TYPE_HTMLS = 2;
  public static final int TYPE_HOME = 9;
  /**
   * The IntDef is checked only by lint; at run time any int passes through to opType.
   */
  @Type
  private final int type;

  public GetEnterUrlListProtocol(@Type int type) {
    this.type = type;
  }

  @Override
  protected void editArguments(List<ArgumentsFatory.TextArguments> tArgs) {
    tArgs.add(ArgumentsFatory.create("method", "getEnterUrlList"));
    tArgs.add(ArgumentsFatory.create("opType", type));
  }

  public static class _Images {
    @Nullable
    public List<_Image> enter_list;
  }

  public static class _Image {
    @Nullable
    public String url;
    @Nullable
    public String title_img;
    @Nullable
    public String summary;
    @Nullable
    public String title;

    /**
     * Copies summary into setDecs, title_img into setImg, url into setEnterUrl and title into
     * setTitle. Null fields are passed on as they are.
     */
    public BannerImage buildBanner() {
      BannerImage image = new BannerImage();
      image.setEnterUrl(url);
      image.setDecs(summary);
      image.setImg(title_img);
      image.setTitle(title);
      return image;
    }
  }

  @IntDef({TYPE_BANNER, TYPE_HTMLS, TYPE_HOME})
  public @interface Type {
  }
}
