/*
 * Sets an ImageView's layout width and height so that a source size of width × height fits the
 * given min/max bounds while keeping its aspect ratio. Landscape sources are fitted by width,
 * portrait sources by height, and square sources are clamped on a single side. requestLayout then
 * applies the new size.
 */
package so.ttq.v4.kits;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageViewKit {

    public static void setImageViewSizeSuitable(
            ImageView imv,
            int minWidth,int maxWidth,int minHeight,int maxHeight,
            int width,int height){
        // Nothing is changed when the view has no layout params yet.
        ViewGroup.LayoutParams layoutParams = imv.getLayoutParams();
        if (layoutParams==null){
            Log.d("ImageKit","method ImageKit.setImageViewSizeSuitable");
            return;
        }
        Size size;
        // Equal sides count as square; getSquareSize uses only the width bounds.
        if (width>height) {
            size=getWidthRectSize(minWidth, maxWidth, minHeight, maxHeight, width, height);
        }else if(width<height) {
            size=getHeightRectSize(minWidth, maxWidth, minHeight, maxHeight, width, height);
        }else {
            size=getSquareSize(minWidth,maxWidth,width);
        }
        layoutParams.width=size.widht;
        layoutParams.height=size.height;
        Log.d("ImageKit",size.toString());
        imv.requestLayout();
    }

    /**
     * Example: width 400, height 800, heights 100–600. 800 is out of range, so the height is 600
     * and width2 = 0.5 × 600 = 300. width2 is raised to minWidth if smaller; maxWidth is not
     * consulted.
     */
    private static Size getHeightRectSize(
            int minWidth, int maxWidth, int minHeight, int maxHeight,
            int width, int height) {
        // a height within the limits is kept, otherwise the maximum height is used
        if(height>=minHeight&&height<=maxHeight){
            maxHeight=height;
        }
        int width2=(int)(((float) width/height)*maxHeight);
        if(width2<minWidth){
            width2=minWidth;
        }
        return new Size(width2,maxHeight);
    }

    /**
     * Example: width 1000, height 500, widths 100–600. The width becomes 600 and height2 = 0.5 ×
     * 600 = 300, raised to minHeight if smaller; maxHeight is not consulted.
     */
    private static Size getWidthRectSize(
            int minWidth, int maxWidth, int minHeight, int maxHeight,
            int width, int height) {
        // a width within the limits is kept, otherwise the maximum width is used
        if(width>=minWidth&&width<=maxWidth){
            maxWidth=width;
        }
        int height2=(int)(((float) height/width)*maxWidth);
        if(height2<minHeight){
            height2=minHeight;
        }
        return new Size(maxWidth,height2);
    }

    /**
     * Clamps the side into [minWidth, maxWidth]: width 50 with minWidth 100 gives 100×100, and
     * width 900 with maxWidth 600 gives 600×600.
     */
    private static Size getSquareSize(int minWidth, int maxWidth, int width) {
        if(width>maxWidth){
            return new Size(maxWidth,maxWidth);
        }
        if(width<minWidth){
            return new Size(minWidth,minWidth);
        }
        return new Size(width,width);
    }

    public static  void setScaleType( ImageView imv, int minWidth, int maxWidth, int minHeight, int maxHeight, int width, int height){

    }


    /**
     * Immutable width/height pair; toString feeds the debug log in setImageViewSizeSuitable.
     */
    private static class Size {
        public final int widht;
        public final int height;

        public Size(int widht, int height) {
            this.widht = widht;
            this.height = height;
        }


        @Override
        public String toString() {
            return "Size{" +
                    "widht=" + widht +
                    ", height=" + height +
                    '}';
        }
    }

}
