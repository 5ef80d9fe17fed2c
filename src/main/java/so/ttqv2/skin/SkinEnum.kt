/*
 * Maps each skinnable attribute name to the code that re-applies that attribute from the current
 * skin. Each constant's loadResource skips hidden views and checks the view class. It then fetches
 * the resource from SkinManager.INSTANCE using the entry name and type held in SkinAttr, and sets
 * it on the view. The four compound-drawable constants share drawableView, which swaps one side
 * and keeps the other three. Failures are printed and caught inside each constant, so the caller
 * can keep looping over the remaining attributes.
 */
package so.ttqv2.skin

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * skinName must equal the attribute's local name, such as "textColor" for android:textColor,
 * because SkinLayoutInflaterFactory picks constants by comparing the two.
 */
enum class SkinEnum(val skinName: String) {

    //src
    SKIN_SRC("src") {
        override fun loadResource(view: View, attr: SkinAttr) {
            // Views that are GONE or INVISIBLE are skipped, so they keep their current resources
            // after this pass; every constant repeats this check.
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                return
            }
            // Non-ImageView views are left alone, even for the color type, which would only need
            // View.
            if (view !is ImageView) {
                return
            }
            try {
                // The type comes from SkinAttr. "color" sets the view's background color, not its
                // image. "drawable" and "mipmap" replace the image. Any other type resolves an
                // identifier through SkinManager and passes 0 when that lookup returns null.
                when (attr.type) {
                    "color" -> view.setBackgroundColor(SkinManager.INSTANCE.getColor(attr.value))
                    "drawable" -> (view as ImageView).setImageDrawable(SkinManager.INSTANCE.getDrawable(attr.value))
                    "mipmap" -> (view as ImageView).setImageDrawable(SkinManager.INSTANCE.getMipmap(attr.value))
                    else -> (view as ImageView).setImageResource(
                        SkinManager.INSTANCE.getIdentifier(attr.value, attr.type) ?: 0
                    )
                }
            } catch (e: Exception) {
                // Errors from the lookups or setters are printed and swallowed, leaving the view
                // with whatever it had before.
                e.printStackTrace()
            }
        }
    },

    //textColor
    SKIN_TEXT_COLOR("textColor") {
        override fun loadResource(view: View, attr: SkinAttr) {
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                return
            }
            try {
                // textColor and tint pass the type to getColor along with the value, unlike the
                // one-argument call used for color in src and background.
                if (view is TextView) {
                    (view as TextView).setTextColor(SkinManager.INSTANCE.getColor(attr.value, attr.type))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    },

    //tint
    SKIN_TINT("tint") {
        override fun loadResource(view: View, attr: SkinAttr) {
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                return
            }
            try {
                // The skin color is applied as a color filter over the image rather than replacing
                // the image itself.
                if (view is ImageView) {
                    (view as ImageView).setColorFilter(SkinManager.INSTANCE.getColor(attr.value, attr.type))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    },

    //background
    SKIN_BACKGROUND("background") {
        override fun loadResource(view: View, attr: SkinAttr) {
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                return
            }
            try {
                // Only the color, drawable and mipmap types are handled; any other type leaves the
                // background unchanged.
                when (attr.type) {
                    "color" ->  view.setBackgroundColor(SkinManager.INSTANCE.getColor(attr.value))
                    "drawable" -> view.background = SkinManager.INSTANCE.getDrawable(attr.value)
                    "mipmap" -> view.background = SkinManager.INSTANCE.getMipmap(attr.value)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    },

    //drawableLeft
    SKIN_DRAWABLE_LEFT("drawableLeft") {
        override fun loadResource(view: View, attr: SkinAttr) {
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                return
            }
            try {
                // All four drawable constants delegate to the same method, which chooses the side
                // from attr.key, not from the constant that called it.
                if (view is TextView) {
                    drawableView(view as TextView, attr);
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    },

    //drawableRight
    SKIN_DRAWABLE_RIGHT("drawableRight") {
        override fun loadResource(view: View, attr: SkinAttr) {
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                return
            }
            try {
                if (view is TextView) {
                    drawableView(view as TextView, attr);
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    },

    //drawableTop
    SKIN_DRAWABLE_TOP("drawableTop") {
        override fun loadResource(view: View, attr: SkinAttr) {
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                return
            }
            try {
                if (view is TextView) {
                    drawableView(view as TextView, attr);
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    },

    //drawableBottom
    SKIN_DRAWABLE_BOTTOM("drawableBottom") {
        override fun loadResource(view: View, attr: SkinAttr) {
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                return
            }
            try {
                if (view is TextView) {
                    drawableView(view as TextView, attr);
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    };

    //具体皮肤资源替换
    abstract fun loadResource(view: View, attr: SkinAttr)

    //替换文字drawable
    open fun drawableView(view: TextView, attr: SkinAttr) {
        // The drawable is always fetched with getDrawable, whatever attr.type says, so mipmap or
        // color entries are looked up as drawables here.
        val attrName = attr.key
        val drawable: Drawable? = SkinManager.INSTANCE.getDrawable(attr.value)
        // A null lookup leaves all four compound drawables untouched.
        if (drawable != null) { //皮肤资源文件中存在该值
            // compoundDrawables is ordered left, top, right, bottom, and the sides not being
            // replaced are passed back unchanged. Example: for drawableTop the new drawable goes
            // into slot 1, while slots 0, 2 and 3 are reused. Each one is given its intrinsic
            // bounds.
            val oldDrawable = view.compoundDrawables
            // A key that matches none of the four names falls through and nothing is set.
            when (attrName) {
                "drawableLeft" -> view.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    oldDrawable[1],
                    oldDrawable[2],
                    oldDrawable[3]
                )
                "drawableTop" -> view.setCompoundDrawablesWithIntrinsicBounds(
                    oldDrawable[0],
                    drawable,
                    oldDrawable[2],
                    oldDrawable[3]
                )
                "drawableRight" -> view.setCompoundDrawablesWithIntrinsicBounds(
                    oldDrawable[0],
                    oldDrawable[1],
                    drawable,
                    oldDrawable[3]
                )
                "drawableBottom" -> view.setCompoundDrawablesWithIntrinsicBounds(
                    oldDrawable[0],
                    oldDrawable[1],
                    oldDrawable[2],
                    drawable
                )
            }
        }
    }

}
