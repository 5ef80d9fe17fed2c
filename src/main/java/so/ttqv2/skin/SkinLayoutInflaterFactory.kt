/*
 * Skins views as they are passed to viewAttrs. A view opts in with the boolean is_skin attribute
 * in the res-auto namespace. Each of its attributes whose name equals a SkinEnum skinName is
 * wrapped in a SkinAttr and applied right away.
 */
package so.ttqv2.skin

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.util.Observable
import java.util.Observer

class SkinLayoutInflaterFactory(val activity: Activity) : SkinCreateView(activity),
    Observer {
    override fun update(o: Observable?, arg: Any?) {
    }

    /**
     * A null attrs, or an is_skin that is missing or false, returns without touching the view.
     */
    override fun viewAttrs(context: Context, view: View, name: String?, attrs: AttributeSet?) {
        //加载属性
        if (attrs!=null && attrs!!.getAttributeBooleanValue(
                "http://schemas.android.com/apk/res-auto", "is_skin", false)
        ) {
            //获取所有的属性
            val attrCount = attrs!!.attributeCount
            for (index in 0 until attrCount) {
                val attrName = attrs.getAttributeName(index)
                val attrValue = attrs.getAttributeValue(index)
                //名称在属性中才需要处理
                for (value in SkinEnum.values()) {
                    if (value.skinName == attrName) {
                        // A fresh SkinAttr is built for each match, resolving the reference value
                        // against this context's resources before the constant applies it.
                        value.loadResource(view, SkinAttr(context, attrName!!, attrValue!!))
                    }
                }
            }
        }
    }
}
