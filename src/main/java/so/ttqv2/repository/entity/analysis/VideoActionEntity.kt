/*
 * Holds one video playback record as an UploadEntity, with actionId defaulting to zero.
 */
package so.ttqv2.repository.entity.analysis

data class VideoActionEntity(
    val sourceType:Int,
    var sourceId:Long,
    var videoDuration:Long,
    var playProgress:Long,
    var playDuration:Long,
    var playTimestamp:Long,
    val actionId:Long = 0
):UploadEntity()
