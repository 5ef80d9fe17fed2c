package so.ttqv2.repository.entity.analysis

/**
 *
 * 用户行为日志统计
 * @property sourceType Int 哪个页面：1：书，2：视频
 * @property sourceId Long 分别是书的ID ，视频的ID
 * @property pageCode String
 * @property actionCode String 进入、点击、离开
 * @property actionTime Long
 * @property params String?
 * @property channelType String?
 * @property actionId Long
 */
data class UserActionEntity(
    var sourceType: Int,//哪个页面：1：书，2：视频
    var sourceId: Long,//分别是书的ID ，视频的ID
    var pageCode: String,//客户端的页面名称
    var actionCode: String,//进入、点击、离开
    var actionTime: Long,
    var params: String? = null,
    var channelType: String? = null,
    var channelId: String? = null,
    val actionId:Long = 0//服务器生成
) : UploadEntity()
