/*
 * Contract for loading a URL into an image view, plain or round-transformed.
 */
package so.ttq.v3.helper.imageload;

import android.widget.ImageView;

/**
 * 异步加载图片抽离
 */
public interface ImageHelper {

    void display(String url, ImageView imageView);

    void displayRoundTransform(String url,ImageView mHeaderIv);


}
