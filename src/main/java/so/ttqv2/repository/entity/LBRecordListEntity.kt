/*
 * Holds an optional list of LBRecordEntity on a BaseEntity; data starts null.
 */
package so.ttqv2.repository.entity

import so.ttq.data.hardwares.kllb.LBRecordEntity

class LBRecordListEntity : BaseEntity(){

    var data : List<LBRecordEntity>? = null

}
