/*
 * Declares three suspend backend calls that Retrofit implements: a POST that exchanges a token
 * request for a JWT response, and two GETs that return the notifications and premium responses.
 */
package api

import dev.ai.generator.art.data.remote.request.JWTTokenRequest
import dev.ai.generator.art.data.remote.response.JWTTokenResponse
import dev.ai.generator.art.data.remote.response.PremiumIAPResponse
import dev.ai.generator.art.data.remote.response.SotaNotificationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The backend (Retrofit on https://backend.example/); the feeds are called by their full URLs. */
interface ApiService {
    @POST("api/token")
    suspend fun fetchJwtToken(@Body request: JWTTokenRequest): JWTTokenResponse

    @GET
    suspend fun fetchNotifications(@Url url: String): SotaNotificationResponse

    @GET
    suspend fun fetchPremiumIap(@Url url: String): PremiumIAPResponse
}
