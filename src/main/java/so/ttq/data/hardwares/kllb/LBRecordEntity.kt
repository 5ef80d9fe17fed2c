package so.ttq.data.hardwares.kllb

/**
 * One record of the KaiLian pump: read from the pump over BLE (KLLBBleCommand) or from the server
 * (records saved with saveLePumpRecords, fields as the server names them). Times are seconds,
 * amounts and rates are texts in U and U/h; a day's basal rates are 24 hourly texts.
 */
data class LBRecordEntity(
    var id: String? = null,
    var address: String? = null,
    var channel: String? = null,
    var index: String? = null,
    var first_peak_rate: String? = null,
    var second_peak_rate: String? = null,
    var duration: String? = null,
    var time: String? = null,
    var round: String? = null,
    var round_all: String? = null,
    var year: String? = null,
    var month: String? = null,
    var date: String? = null,
    var hour: String? = null,
    var min: String? = null,
    var minute: String? = null,
    var second: Int? = null,
    var state: String? = null,
    var relay_state: String? = null,
    var number: String? = null,
    var amount: String? = null,
    var mode: String? = null,
    var alarmType: String? = null,
    var alarmtype: String? = null,
    var checkCode: String? = null,
    var checkcode: String? = null,
    var baseRateMode: String? = null,
    var dayBaseRateList: List<String>? = null,
    var curRate: String? = null,
    var curInjectionRate: String? = null
)
