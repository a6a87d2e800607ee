/*
 * Builds the request that creates a device on the auth base URL, sending its name, encoded icon,
 * case id and session cookies.
 */
package li.vin.my.apikit.services

import android.net.Uri

import li.vin.my.apikit.api.DeviceAPI
import li.vin.my.apikit.models.Device
import li.vin.my.apikit.network.BaseService
import li.vin.my.apikit.network.Endpoints
import li.vin.my.apikit.network.ProfileImageEncoderHelper

class CreateDeviceService(val name: String?, val icon: Uri?, val caseId: String) : BaseService<Device>() {
    override fun createCall() {
        val service = createService(DeviceAPI::class.java, Endpoints.authBaseUrl)
        // A null name falls back to the case id, so a device created with caseId "abc" and no name
        // is named "abc".
        val name = name ?: caseId
        // `icon` may be null and is passed to the encoder unchanged.
        val encodedData = ProfileImageEncoderHelper.encodeImageData(icon)
        call = service.createDevice(name, encodedData, caseId, cookies)
    }
}
