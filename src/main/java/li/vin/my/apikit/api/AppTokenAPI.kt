/*
 * Retrofit call that sends the session cookie and gets an app token back: POST tokens?client_id=…
 * with body {} and a Cookie header, which Retrofit leaves out when null.
 */
package li.vin.my.apikit.api

import li.vin.my.apikit.models.AppToken
import li.vin.my.apikit.models.EmptyPayload
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AppTokenAPI {
    @POST("tokens")
    fun tokenForSession(@Body payload: EmptyPayload, @Query("client_id") clientId: String,
                        @Header("Cookie") cookies: String?): Call<AppToken>
}
