/*
 * Returns the title of a non-null insulin type bean, as a CharSequence.
 */
package so.ttqv2.ui.chatingservice

import so.ttq.domain.bean.other.InsulinTypeBean

internal object PersonalArchivesInsulinTypeTitle2 : (InsulinTypeBean) -> CharSequence {

    override fun invoke(it: InsulinTypeBean): CharSequence = it.title
}
