/*
 * Response model listing CGM records under data, plus CgmType, the table that pairs each raw type
 * string with an enum constant and a display name. Each record keeps its type as a plain string,
 * and the extension in MultipleCgmEntityKt turns that string into a CgmType.
 */
package so.ttqv2.repository.entity.bgsource

import so.ttqv2.repository.entity.BaseEntity

data class MultipleCgmEntity(
        val data: List<Cgm>
) : BaseEntity() {

    /**
     * cgm信息
     */
    data class Cgm(
            val status: Int,
            val type: String,
            val serial_no: String? = null,
            val device_key: String? = null,
            val bolus: String? = null,
            val value: String? = null,
            val time: String? = null,
            val record_time: Long? = null, //时间戳
            val remark: String? = null, //备注
            val created_at: String? = null,
            val updated_at: String? = null
    )

    /**
     * A typeName must equal Cgm.type exactly to be recognised, and NONE is the result for any
     * unmatched string.
     */
    enum class CgmType(val typeName: String, val cnName: String) {
        OTTAI("ottai", "欧态"),
        SINO("sino", "三诺爱看"),
        SISENSING("sisensing", "硅基动感(GS1)"),
        Aidex("wt", "微泰一代"),
        Aidex2("wt2", "微泰二代"),
        NS("ns", "Nightscout"),
        YUWELL("yuwell", "鱼跃"),
        SISENSINGQX("sisensing_qx", "硅基轻享"),
        SISENSINGDGJK("sisensing_dgjk", "硅基动感(GS3)"),
        NONE("none", "未知");
    }
}
