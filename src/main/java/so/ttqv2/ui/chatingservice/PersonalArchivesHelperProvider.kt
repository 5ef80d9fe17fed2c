/*
 * Returns whatever Config.User.createMemberHelper() yields, calling it again on every invocation.
 */
package so.ttqv2.ui.chatingservice

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper
import so.ttq.Config

internal object PersonalArchivesHelperProvider : () -> SSTDeployHelper {

    override fun invoke(): SSTDeployHelper {
        return Config.User.createMemberHelper()
    }
}
