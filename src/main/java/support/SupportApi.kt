/*
 * Retrofit declarations for support calls, each returning an RxJava Single: ticket listing and
 * creation, help-list fetches, contact-us rows and a callback request. Every call sends a
 * VLI-Version header and VLI-Localize: true. Four methods post to the same layout/help/list path
 * and differ only in whether a body is sent and which type the reply is parsed into.
 */
package support

import app.support2.ZendeskSupportResponse
import com.alsabex.selfcare.help.data.HelpResponse
import com.google.gson.JsonObject
import com.alsabex.selfcare.help.data.HelpResponse as HelpListResponse
import com.google.gson.JsonObject as ZendeskTicketRequest
import app.support2.ZendeskSupportResponse as ZendeskTicketResponse
import help.center.DynamicFaqsResponse
import requests.HelpKeyRequest as HelpListRequest
import okhttp3.ResponseBody
import app.helpcenter.ContactUsItem
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface SupportApi {

    // GetAllTickets
    @GET("zendeskTickets")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getTickets(): Single<Response<ResponseBody>>

    // CreateZendeskTicket
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @POST("zendeskTickets/ticket")
    fun createTicket(@Body jsonObject: JsonObject): Single<ZendeskSupportResponse>

    /**
     * The aliases name JsonObject and ZendeskSupportResponse, so the types match createTicket;
     * only the path and version v1 differ.
     */
    @POST("customer-service/zendesk/ticket")
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    fun createZendeskTicket(@Body request: ZendeskTicketRequest): Single<ZendeskTicketResponse>

    /**
     * Posts with no body, and the reply parses as HelpResponse.
     */
    @POST("layout/help/list")
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    fun getHelpListDefault(): Single<HelpResponse>

    /**
     * The request matches getHelpListDefault, but the reply parses as DynamicFaqsResponse.
     */
    @POST("layout/help/list")
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    fun getHelpListPlain(): Single<DynamicFaqsResponse>

    @POST("layout/help/list")
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    fun getHelpList(@Body req: HelpListRequest): Single<HelpResponse>

    /**
     * HelpListResponse aliases HelpResponse, so this call matches getHelpList in both request and
     * reply.
     */
    @POST("layout/help/list")
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    fun getHelpListFiltered(@Body req: HelpListRequest): Single<HelpListResponse>

    /** The rows of the contact-us list for the content [req] names (e.g. "contact_items"). */
    @POST("layout/contact/list")
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    fun fetch(@Body req: HelpListRequest): Single<List<ContactUsItem>>

    /** Asks support to call the user back on the account's number. */
    @POST("customer-service/callback")
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    fun requestCallback(@Body body: JsonObject): Single<JsonObject>
}
