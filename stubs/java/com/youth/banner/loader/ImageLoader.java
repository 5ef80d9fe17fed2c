// Stand-in for youth Banner 1.4 (customised), not served here; see the class comment.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for Banner's ImageLoader (youth banner 1.4, not served): the app loads each page's image into its view. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
