package so.ttq.v3.helper.imageload;

import android.content.Context;

/**
 * Rounded rectangle with cornerRadius dp corners.
 */
public class GlideRoundRectTransform extends GlideCircleTransform {

   public GlideRoundRectTransform(Context context, float cornerRadius) {
      super(context, cornerRadius);
   }
}
