/*
 * Holds the mall home contract: two preview key strings, empty View and Presenter interfaces, and
 * a Moled interface for the hot, middle and bottom lists, which MallHomeBean implements.
 */
package so.ttq.tv3.mall.activites.home;

import java.util.List;

import so.ttq.v3.activites.photo.preview.PhotoPreviewContarct;

public interface MallHomeContarct {
    /**
     * Each key is the canonical name of PhotoPreviewContarct plus a suffix, giving
     * so.ttq.v3.activites.photo.preview.PhotoPreviewContarct.Position here.
     */
    String DATA_PREVIEW_POSITION = PhotoPreviewContarct.class.getCanonicalName() + ".Position";
    String DATA_PREVIEW_MOLEDS = PhotoPreviewContarct.class.getCanonicalName() + ".Moleds";

    interface View {

    }

    interface Presenter {

    }

    interface Moled{

      List<GoodsIndexBean> getHotGoods();
      List<BannerPicBean> getMiddleGoods();
      List<GoodsIndexBean> getBottomGoods();

      void setHotGoods(List<GoodsIndexBean> data);
      void setMiddleGoods(List<BannerPicBean> data);
      void setBottomGoods(List<GoodsIndexBean> data);

    }
}
