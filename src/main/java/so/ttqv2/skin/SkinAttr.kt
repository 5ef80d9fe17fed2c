/*
 * Holds one skinnable view attribute. A value given as "@" plus a decimal resource id is turned
 * into that resource's type and entry name, so the skin can look it up by name.
 */
package so.ttqv2.skin

import android.content.Context

class SkinAttr(context: Context, key: String, value: String) {

    //属性名
    var key: String = ""

    //属性值
    var value: String = ""

    //属性值类型
    var type: String = ""

    //是否皮肤文件
    var isAddValue = false

    /**
     * Runs after the field initializers above, so the type and isAddValue set inside fromValue are
     * not reset.
     */
    init {
        this.key = key
        this.value = fromValue(context, value)
    }

    private fun fromValue(context: Context, value: String): String {
        var v = value
        if (value.startsWith("@")) { //资源id
            v = v.substring(1)
            try {
                val resId = Integer.parseInt(v)
                type = context.resources.getResourceTypeName(resId)
                v = context.resources.getResourceEntryName(resId)
                isAddValue = true
            } catch (e: Exception) {
                // A non-numeric id or a failed lookup leaves type empty and returns the text with
                // "@" stripped, for example "abc" for "@abc".
                isAddValue = false
            }
        }
        return v
    }
}
