/*
 * Holds one notification, where notifyId starts at 0 and all four properties stay mutable.
 */
package so.ttqv2.repository.entity

class NotifyEntity (pushType:Int,requestId:String,showData:String){
    var notifyId:Long = 0
    var pushType:Int = pushType
    var requestId:String = requestId
    var showData:String = showData
}
