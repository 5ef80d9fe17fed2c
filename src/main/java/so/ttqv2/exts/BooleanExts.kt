/*
 * Maps booleans to View visibility constants or to one of two resource ids. The JvmName lets Java
 * callers reach these as static methods of BooleanKt.
 */
@file:JvmName("BooleanKt")

package so.ttqv2.exts

import android.view.View

/**
 * 拓展函数：条件为true时, 控件可见, 反之不可见
 */
fun Boolean.toVisibleOrGone(): Int = if (this) View.VISIBLE else View.GONE

/**
 * 拓展函数：条件为true时, 控件可见, 反之不可见
 */
fun Boolean.toVisibleOrInvisible(): Int = if (this) View.VISIBLE else View.INVISIBLE

/**
 * 拓展函数：转换成资源ID(符合条件返回[trueId], 反之返回[falseId])
 */
fun Boolean.toResId(trueId: Int, falseId: Int): Int {
    return if (this) trueId else falseId
}
