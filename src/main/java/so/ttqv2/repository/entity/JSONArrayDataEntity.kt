/*
 * Wraps a fastjson JSONArray as a BaseEntity; data stays null until assigned.
 */
package so.ttqv2.repository.entity

import com.alibaba.fastjson.JSONArray

data class JSONArrayDataEntity(var data : JSONArray? = null) : BaseEntity(){

}
