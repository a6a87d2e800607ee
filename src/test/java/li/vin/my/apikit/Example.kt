/*
 * Runs the app's request flow once against whatever server Endpoints.authBaseUrl names: get a
 * token, create a device from a temporary icon file, then rename that device using the id it came
 * back with.
 */
package li.vin.my.apikit

import android.net.Uri
import java.io.File
import li.vin.my.apikit.network.BaseService
import li.vin.my.apikit.services.AppTokenService
import li.vin.my.apikit.services.CreateDeviceService
import li.vin.my.apikit.services.UpdateDeviceService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An app's part, against the API stand-in (java stubs/ApiServer.java): mvn test -Dtest=Example */
@RunWith(RobolectricTestRunner::class)
class Example {
    private fun <T> show(service: BaseService<T>): T? {
        val response = service.await()
        // On an error status the body is null, so this prints the status code and show returns
        // null.
        println(response.body() ?: "error ${response.code()}")
        return response.body()
    }

    @Test
    fun run() {
        BaseService.cookies = "session=example"
        show(AppTokenService())
        val icon = File.createTempFile("icon", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // ?: return ends the run if creation failed, since the update needs the new device's id.
        val device = show(CreateDeviceService(null, Uri.fromFile(icon), "case-1")) ?: return
        show(UpdateDeviceService(device.id!!, "My car", null, "case-1"))
    }
}
