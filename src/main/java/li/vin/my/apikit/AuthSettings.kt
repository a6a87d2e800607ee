/*
 * Client id the token request sends as client_id, as the tests check.
 */
package li.vin.my.apikit

object AuthSettings {
    const val APP_CLIENT_ID = "apikit-app"
}
