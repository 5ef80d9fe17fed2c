/*
 * Maps an optional insulin type bean to its title, giving an empty string for null.
 */
package so.ttqv2.ui.chatingservice

import so.ttq.domain.bean.other.InsulinTypeBean

internal object PersonalArchivesMealInsulinType1Title : (InsulinTypeBean?) -> CharSequence {

    override fun invoke(bean: InsulinTypeBean?): CharSequence = if (bean == null) "" else bean.title
}
