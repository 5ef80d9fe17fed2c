/*
 * Holds an emoji's text code and picture name, and loads its picture lazily. getBitmap strips any
 * extension from the name and looks it up as a drawable, then as a mipmap resource; only if
 * neither exists does it open the full name from assets. The decoded bitmap is cached until
 * setFaceName replaces the name.
 */
package so.ttq.activites.modle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import so.ttq.AppAgentX;

/**
 * 表情: 文字代码 (character, 如 "[微笑]") 与图片名 (faceName, 一个 drawable 名或 assets 里的文件名)
 */
public class ChatEmoji {

    private String character;
    private String faceName;
    private Bitmap bitmap;

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
        // Clearing the cache makes the next getBitmap load the picture for the new name instead of
        // returning the old one.
        this.bitmap = null;
    }

    /**
     * 表情图片, 第一次使用时读出; 找不到时为 null
     */
    public Bitmap getBitmap() {
        // A failed load leaves bitmap null, so each later call tries again.
        if (bitmap == null && faceName != null) {
            Context context = AppAgentX.getApplication();
            Resources res = context.getResources();
            // Only the text after the last dot is dropped: "smile.png" looks up "smile" and
            // "a.b.png" looks up "a.b".
            String name = faceName.contains(".") ? faceName.substring(0, faceName.lastIndexOf('.')) : faceName;
            int id = res.getIdentifier(name, "drawable", context.getPackageName());
            if (id == 0) {
                id = res.getIdentifier(name, "mipmap", context.getPackageName());
            }
            if (id != 0) {
                bitmap = BitmapFactory.decodeResource(res, id);
            } else {
                // The assets fallback opens the unstripped faceName, so a file there is found only
                // under its full name with extension.
                try (InputStream in = context.getAssets().open(faceName)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }
}
