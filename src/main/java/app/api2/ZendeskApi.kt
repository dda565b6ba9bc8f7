/*
 * Declares Retrofit endpoints that create, list and read support tickets and their status; each
 * request runs when its Single is subscribed and sends fixed version and localize headers.
 */
package app.api2

import app.support2.ZendeskSupportResponse
import app.support2.ZendeskTicketsIsValidTime
import com.google.gson.JsonObject
import help.center.ZendeskTicketChatHistoryResponse
import okhttp3.ResponseBody
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ZendeskApi {
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("zendeskTickets/ticket")
    fun createZendeskTicket(@Body jsonObject: JsonObject): Single<ZendeskSupportResponse>

    /**
     * Returns the raw response, so the caller checks the status code and parses the ticket list
     * itself.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("zendeskTickets")
    fun getZendeskTickets(): Single<Response<ResponseBody>>

    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("zendeskTickets/isValidTime")
    fun isTicketTimeValid(): Single<ZendeskTicketsIsValidTime>


    /**
     * ticketId goes into the query string, not the path.
     */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("zendeskTickets/ticketDetails")
    fun getTicketDetails(
            @Query("ticketId") ticketId: String
    ): Single<ZendeskTicketChatHistoryResponse>

    /** Where the help screen's call-back settings sit and whether they are on. */
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @GET("zendeskTickets/status")
    fun getTicketStatus(): Single<callbacksection.CallbackSectionData.Part>
}
