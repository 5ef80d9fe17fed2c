/*
 * Declares a class with no members, state or behavior.
 */
package so.ttqv2.repository

class DeviceDataRepository
