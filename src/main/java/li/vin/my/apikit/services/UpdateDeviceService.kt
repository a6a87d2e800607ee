/*
 * Builds the request that updates the device with `deviceID` on the auth base URL. It sends the
 * name, encoded icon, case id and session cookies, following the same steps as device creation.
 */
package li.vin.my.apikit.services

import android.net.Uri

import li.vin.my.apikit.api.DeviceAPI
import li.vin.my.apikit.models.Device
import li.vin.my.apikit.network.BaseService
import li.vin.my.apikit.network.Endpoints
import li.vin.my.apikit.network.ProfileImageEncoderHelper

class UpdateDeviceService(val deviceID: String, val name: String?,
                          val icon: Uri?, val caseId: String) : BaseService<Device>() {

    override fun createCall() {
        val service = createService(DeviceAPI::class.java, Endpoints.authBaseUrl)
        // This local name shadows the property. When no name is given, the case id is sent as the
        // name.
        val name = name ?: caseId
        val encodedData = ProfileImageEncoderHelper.encodeImageData(icon)
        // The device id is the only argument not sent by `createDevice`.
        call = service.updateDevice(deviceID, name, encodedData, caseId, cookies)
    }
}
