/*
 * A DeviceInfoProvider built around a fixed build number.
 */
package communication

class DeviceInfoProviderImpl(
    private val buildNumber: Long,
) : DeviceInfoProvider
