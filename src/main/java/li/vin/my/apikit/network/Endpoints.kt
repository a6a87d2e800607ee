/*
 * API base URL, which the tests reassign to a mock server's address.
 */
package li.vin.my.apikit.network

object Endpoints {
    var authBaseUrl = "http://localhost:8080/"
}
