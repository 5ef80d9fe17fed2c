package so.ttq.ui.hardwares.weizhen

import java.util.UUID

/**
 * GATT layout of the 薇诊 pen that WeizhenDeviceManager.connect asks for: the dose record service,
 * which must be present, and its record and control-point characteristics. The manager adds the
 * device control service's characteristics itself.
 */
object WeizhenBleConfig {
    val serviceUuid: UUID = UUID.fromString("0000fe00-0000-1000-8000-00805f9b34fb")

    val characteristicUuids: List<UUID> = listOf(
        UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("0000fe03-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("0000fe04-0000-1000-8000-00805f9b34fb")
    )
}
