/*
 * Holds one content exposure event for upload, naming its source, page, duration and time, and
 * inheriting the upload flag.
 */
package so.ttqv2.repository.entity.analysis

data class ExposureRecordEntity(
    val sourceType:ActionSourceType,
    var sourceId:Long,
    var pageCode: PageCode,
    var exposureDuration: Long,
    var exposureType: ExposureType,
    var timestamp: Long,
    val actionId:Long=0
) : UploadEntity()
