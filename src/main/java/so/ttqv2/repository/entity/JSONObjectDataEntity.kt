/*
 * Wraps a fastjson JSONObject as a BaseEntity; data defaults to null when omitted.
 */
package so.ttqv2.repository.entity

import com.alibaba.fastjson.JSONObject

data class JSONObjectDataEntity(var data : JSONObject? = null) : BaseEntity(){

}
