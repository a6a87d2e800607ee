/*
 * Checks Gson parsing of the models and the HTTP requests the services send. The await extension
 * runs a service through start and blocks on a future that its callback completes. send queues one
 * canned JSON response on a MockWebServer, points Endpoints and the cookie at it and returns the
 * parsed body. Each request test then reads the recorded request and compares its method, path,
 * Cookie header and body.
 */
package li.vin.my.apikit

import android.net.Uri
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import li.vin.my.apikit.models.*
import li.vin.my.apikit.network.BaseService
import li.vin.my.apikit.network.Endpoints
import li.vin.my.apikit.network.GsonConverter.gsonConverter
import li.vin.my.apikit.services.*
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Runs the service as an app does and waits for its answer. */
fun <T> BaseService<T>.await(): Response<T> {
    val answer = CompletableFuture<Response<T>>()
    start(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) { answer.complete(response) }
        override fun onFailure(call: Call<T>, t: Throwable) { answer.completeExceptionally(t) }
    })
    // A failure callback makes get throw ExecutionException; no answer within 10 seconds throws
    // TimeoutException.
    return answer.get(10, TimeUnit.SECONDS)
}

@RunWith(RobolectricTestRunner::class)
class ApiKitTest {
    @Test
    fun readsAlertsAndHistory() {
        val history = gsonConverter.fromJson("""{"timestamp":"2020-13-45","alert":{"id":"a1",
            "ruleType":"speed","eventType":"nope","config":{"limit":80},
            "createdAt":"2020-01-02T03:04:05.678"}}""", AlertHistoryData::class.java)
        // "2020-13-45" is not a valid date, and the converter is expected to give null rather than
        // fail.
        assertNull(history.timestamp)
        val alert = history.alert!!
        assertEquals("a1", alert.id)
        assertEquals(AlertRuleType.SPEED, alert.ruleType)
        assertEquals(AlertEventType.UNKNOWN, alert.eventType)
        // Gson reads untyped JSON numbers as Double, so 80 comes back as 80.0.
        assertEquals(80.0, alert.config!!["limit"])
        // 1577934245678 ms is 2020-01-02T03:04:05.678 in UTC, so the zone-less timestamp must be
        // read as UTC.
        assertEquals(1577934245678L, alert.createdAt!!.time)
    }

    @Test
    fun readsTripScoreGradeCounts() {
        assertEquals("3", gsonConverter.fromJson("""{"A":"3"}""", TripScoreGradeCount::class.java).A)
    }

    @Test
    fun readsEnumValuesAndUnknownOnes() {
        assertEquals(BatteryColor.RED, gsonConverter.fromJson("\"red\"", BatteryColor::class.java))
        assertEquals(TermsType.PRIVACY, gsonConverter.fromJson("\"privacy\"", TermsType::class.java))
        assertEquals(EventType.UNKNOWN, gsonConverter.fromJson("\"new\"", EventType::class.java))
    }

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, which tearDown
     * shuts down.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun <T> send(service: BaseService<T>, json: String): T {
        server.enqueue(MockResponse().setBody(json))
        Endpoints.authBaseUrl = server.url("/").toString()
        BaseService.cookies = "s=1"
        // Retrofit gives a null body for an error status, so body()!! fails the test there.
        return service.await().body()!!
    }

    @Test
    fun requestsAppToken() {
        assertEquals("t1", send(AppTokenService(), """{"token":"t1"}""").token)
        val request = server.takeRequest()
        // dropLast(9) strips " HTTP/1.1", e.g. "POST /tokens?client_id=apikit-app HTTP/1.1"
        // becomes "POST /tokens?client_id=apikit-app".
        assertEquals("POST /tokens?client_id=" + AuthSettings.APP_CLIENT_ID, request.requestLine.dropLast(9))
        assertEquals("s=1", request.getHeader("Cookie"))
        assertEquals("{}", request.body.readUtf8())
    }

    @Test
    fun createsDeviceNamedAfterCaseWhenNameIsNull() {
        val icon = File.createTempFile("icon", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // With a null name the device is expected to take the case id, c1, as its name.
        assertEquals("d1", send(CreateDeviceService(null, Uri.fromFile(icon), "c1"), """{"id":"d1"}""").id)
        val request = server.takeRequest()
        assertEquals("POST /devices", request.requestLine.dropLast(9))
        assertEquals("s=1", request.getHeader("Cookie"))
        // The icon's bytes 01 02 03 Base64-encode to AQID.
        assertEquals("name=c1&icon=AQID&caseId=c1", request.body.readUtf8())
    }

    @Test
    fun updatesDeviceByIdWithEmptyNameAndNoIcon() {
        assertEquals("", send(UpdateDeviceService("d1", "", null, "c1"), """{"name":""}""").name)
        val request = server.takeRequest()
        assertEquals("PUT /devices/d1", request.requestLine.dropLast(9))
        // The empty name is sent as name=, while the null icon leaves no icon pair in the body.
        assertEquals("name=&caseId=c1", request.body.readUtf8())
    }
}
