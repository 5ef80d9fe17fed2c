/*
 * A view model that adds nothing to BaseViewModel except an explicit no-argument constructor.
 */
package so.ttqv2.viewmodel

import so.ttq.base.BaseViewModel

class DeviceDataViewModel : BaseViewModel {

    constructor() : super()
}
