/*
 * Holds one chart's blood-glucose data in a single mutable container, with a nullable raw list for
 * manual records and for each of eight sensor sources. Most sources also get a nullable Path and
 * an ArrayList of PointF that starts empty, while records get only a point list. Display settings
 * and a zeroTime base value all default to zero.
 */
package so.ttq.v3.activites.chart

import android.graphics.Path
import android.graphics.PointF
import so.ttq.domain.bean.record.RecordBean
import so.ttq.framework.fragment.FreeStyleLibreBG
import so.ttqv2.repository.entity.LsBgWatchDataEntity
import so.ttqv2.repository.entity.bgsource.Aidex2DataEntity
import so.ttqv2.repository.entity.bgsource.GuijiEntity
import so.ttqv2.repository.entity.bgsource.OttaiDataEntityItem
import so.ttqv2.repository.entity.bgsource.SinoDataEntityItem
import so.ttqv2.repository.entity.bgsource.WeiTaiEntity
import so.ttqv2.repository.entity.bgsource.YuwellGlucoseEntity

/**
 * Every property is a var, so callers can fill or replace any field after construction. Data class
 * copy() is shallow, so a copy shares the same lists and Path objects, and changing one through
 * either instance changes both.
 */
data class ChartData(
    var recordList: List<RecordBean>? = null,
    var freeStyleLibreBGList: List<FreeStyleLibreBG>? = null,
    var guijiList: List<GuijiEntity>? = null,
    var weitaiList: List<WeiTaiEntity>? = null,
    var sinoList: List<SinoDataEntityItem>? = null,
    var ottaiList: List<OttaiDataEntityItem>? = null,
    var yuwellList: List<YuwellGlucoseEntity.GlucoseEntity>? = null,
    var bgWatchList: List<LsBgWatchDataEntity.Blood>? = null,
    var aidex2List: List<Aidex2DataEntity.Aidex2Data>? = null,


    var newDataType: Int = 0,
    var color: Int = 0,
    var pointDrawable: Int = 0,
    var zeroTime: Long = 0L,

    var freeStyleLibreBGPath: Path? = null,
    var guijiPath: Path? = null,
    var weitaiPath: Path? = null,
    var sinoPath: Path? = null,
    var bgWatchPath: Path? = null,
    var ottaiPath: Path? = null,
    var yuwellPath: Path? = null,
    var aidex2Path: Path? = null,

    var recordPointList: ArrayList<PointF> = arrayListOf(),
    var freeStyleLibreBGPointList: ArrayList<PointF> = arrayListOf(),
    var guijiPointList: ArrayList<PointF> = arrayListOf(),
    var weitaiPointList: ArrayList<PointF> = arrayListOf(),
    var sinoPointList: ArrayList<PointF> = arrayListOf(),
    var bgWatchPointList: ArrayList<PointF> = arrayListOf(),
    var ottaiPointList: ArrayList<PointF> = arrayListOf(),
    var yuwellPointList: ArrayList<PointF> = arrayListOf(),
    var aidex2PointList: ArrayList<PointF> = arrayListOf(),





    )
