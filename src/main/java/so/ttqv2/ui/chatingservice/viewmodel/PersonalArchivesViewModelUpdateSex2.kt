package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.repository.entity.AnyDataEntity

private suspend fun updateSex2(entity: AnyDataEntity) {
}
