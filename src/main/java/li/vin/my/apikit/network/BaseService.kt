/*
 * Base for request services: start has the subclass's createCall set call, then enqueues it with
 * the caller's callback. createService builds a Gson-backed Retrofit client for a base URL.
 */
package li.vin.my.apikit.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseService<T> {
    lateinit var call: Call<T>

    abstract fun createCall()

    fun <S> createService(serviceClass: Class<S>, baseUrl: String): S = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(GsonConverter.gsonConverter))
            .build()
            .create(serviceClass)

    fun start(callback: Callback<T>) {
        // createCall must set a fresh call here: an unset lateinit call throws, and a Retrofit
        // call can be enqueued only once.
        createCall()
        call.enqueue(callback)
    }

    companion object {
        /** The signed-in session's cookies, set by the app. */
        var cookies: String? = null
    }
}
