/*
 * Builds the request that exchanges the session cookies for an app token. `createCall` posts an
 * empty payload and the app client id to the auth base URL.
 */
package li.vin.my.apikit.services

import li.vin.my.apikit.AuthSettings
import li.vin.my.apikit.api.AppTokenAPI
import li.vin.my.apikit.models.AppToken
import li.vin.my.apikit.models.EmptyPayload
import li.vin.my.apikit.network.BaseService
import li.vin.my.apikit.network.Endpoints

class AppTokenService : BaseService<AppToken>() {
    override fun createCall() {
        val service = createService(AppTokenAPI::class.java, Endpoints.authBaseUrl)
        call = service.tokenForSession(EmptyPayload(), AuthSettings.APP_CLIENT_ID, cookies)
    }
}
