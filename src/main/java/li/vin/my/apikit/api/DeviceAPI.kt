/*
 * Retrofit calls that create a device (POST devices) or update one by id (PUT devices/{id}), each
 * with a form-encoded body and the session Cookie header.
 */
package li.vin.my.apikit.api

import li.vin.my.apikit.models.Device
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface DeviceAPI {
    /**
     * Retrofit skips null fields, so a null icon sends no icon pair at all, while an empty string
     * is still sent.
     */
    @FormUrlEncoded
    @POST("devices")
    fun createDevice(@Field("name") name: String, @Field("icon") icon: String?,
                     @Field("caseId") caseId: String, @Header("Cookie") cookies: String?): Call<Device>

    @FormUrlEncoded
    @PUT("devices/{id}")
    fun updateDevice(@Path("id") deviceId: String, @Field("name") name: String, @Field("icon") icon: String?,
                     @Field("caseId") caseId: String, @Header("Cookie") cookies: String?): Call<Device>
}
