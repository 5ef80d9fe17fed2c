/*
 * Declares the home screen contract: two string keys built from the photo preview contract's class
 * name, empty View and Presenter roles, and a Moled holding three product lists.
 */
package so.ttq.mall.activites.home;

import java.util.List;

import so.ttq.v3.activites.photo.preview.PhotoPreviewContarct;

public interface MallHomeContarct {
    String DATA_PREVIEW_POSITION=PhotoPreviewContarct.class.getCanonicalName()+".Position";
    String DATA_PREVIEW_MOLEDS=PhotoPreviewContarct.class.getCanonicalName()+".Moleds";
    interface View{


    }

    interface Presenter{

    }


    /**
     * The bottom and hot sections hold GoodsIndexBean items, while the middle section holds
     * BannerPicBean items.
     */
    interface Moled {
        List<GoodsIndexBean> getBottomGoods();

        void setBottomGoods(List<GoodsIndexBean> bottomGoods);

        List<BannerPicBean> getMiddleGoods();

        void setMiddleGoods(List<BannerPicBean> middleGoods);

        List<GoodsIndexBean> getHotGoods();

        void setHotGoods(List<GoodsIndexBean> hotGoods);

    }
}
