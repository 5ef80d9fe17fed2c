/*
 * Enumerates exposure kinds as a code and a label; companion posts is the only entry.
 */
package so.ttqv2.repository.entity.analysis

enum class ExposureType(val exposureType:Int,val exposureName:String){
    COMPANION_POST(1,"同伴帖子"),
    ;
}
