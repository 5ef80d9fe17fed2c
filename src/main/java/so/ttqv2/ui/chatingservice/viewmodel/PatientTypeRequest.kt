/*
 * When invoked, submits a patient type and two segmentation values in a single personal medical
 * file update.
 */
package so.ttqv2.ui.chatingservice.viewmodel

import so.ttqv2.net.BaseHttpResult
import so.ttqv2.net.RequestManager
import so.ttqv2.repository.entity.AnyDataEntity

/**
 * 患者类型，多胰岛素id
 */
internal class PatientTypeRequest(private val patientType : String, private val segmentationTypeOne : String, private val segmentationTypeTwo : String) : suspend () -> BaseHttpResult<AnyDataEntity> {
    /**
     * Maps patientType to type, segmentationTypeOne to rate_model and segmentationTypeTwo to
     * multi_insulin_ids, so swapping the two segmentation arguments sends each value to the other
     * field.
     */
    override suspend fun invoke(): BaseHttpResult<AnyDataEntity> {
        return RequestManager.Account.updatePersonalMedicalFile(type = patientType, rate_model = segmentationTypeOne, multi_insulin_ids = segmentationTypeTwo)
    }
}
