/*
 * Declares the Retrofit endpoints for quilt pages, order history and Zendesk data, each sent with
 * the VLI version and prefix headers, plus a Gson type adapter factory that turns polymorphic
 * quilt JSON into concrete classes. The page calls return Rx Observables of typed responses,
 * except fetchPage, which hands back the raw body. Gson consults the companion factory for each
 * type it needs. For QuiltComponent and TileSectionModel the factory picks the subclass from each
 * object's "type" field, it delegates LoyaltyProgress.Status to that class's own adapter, and it
 * declines every other type.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.api

import com.alsabex.selfcare.noncircles.ui.velrivel.model.component.LoyaltyProgress
import com.alsabex.selfcare.repo.network.RuntimeTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import components.ActionIconRightComponent
import components.BottomStickyComponent
import quilt.ButtonComponent
import components.ButtonTextComponent
import components.DropdownComponent
import components.ElevatedCardDetailListComponent
import components.SummaryItem as ElevatedCardImageComponent
import quilt.GridComponent
import components.TitleComponent as HeaderCenterComponent
import components.HorizontalComponent
import components.HtmlTextComponent
import components.AddOnComponent as ImageCheckboxComponent
import quilt.ImageComponent
import app.tiles.TileRadioComponent as ImageRadioComponent
import components.OneLinerComponent
import components.PaymentInfo
import components.PromoCodeComponent
import quilt.QuiltComponent
import quilt.TextBadgeComponent
import quilt.TextComponent
import components.InputComponent as TextFieldComponent
import components.TileHorizontalComponent
import components.TitleSubtitleComponent
import components.TutorialCardComponent
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import com.alsabex.selfcare.v2.quiltV2.repo.model.QuiltResponseV2
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import tiles.TileStickyModel as BottomStickySectionModel
import tiles.CarouselSectionModel
import tiles.TileHeaderModel as PageNavigationBarModel
import tiles.PageSectionModel
import tiles.TileDataModel
import tiles.TileSectionModel
import tiles.TileStateModel
import tiles.TileTripleModel
import app.widget.LabelCardResponse

interface VelriVelApi {

  /**
   * Returns the raw Response<ResponseBody> unparsed, so the caller sees the HTTP status and must
   * read and close the body itself.
   */
  @Headers("VLI-Version: v1", "VLI-Prefix: /api")
  @GET("quilt/page/{page}")
  fun fetchPage(@Path("page") page: String): Observable<Response<ResponseBody>>

  /** A quilt page by path, with the caller's extra headers and query parameters. */
  @Headers("VLI-Version: v1", "VLI-Prefix: /api")
  @GET("quilt/page/{page}")
  fun getQuiltPage(
    @Path(value = "page", encoded = true) page: String,
    @HeaderMap headers: Map<String, String>,
    @QueryMap params: Map<String, String>
  ): Observable<QuiltResponseV2>

  /**
   * The onboarding page has a fixed path and takes no parameters; it parses straight into
   * LabelCardResponse, like the other fixed-path pages.
   */
  @Headers("VLI-Version: v1", "VLI-Prefix: /api")
  @GET("quilt/page/app-onboarding")
  fun fetchOnboarding(): Observable<LabelCardResponse>

  /**
   * Adds the Quilt_Localize header to the common pair, and each entry in params becomes a query
   * parameter.
   */
  @Headers("VLI-Version: v1", "VLI-Prefix: /api", "Quilt_Localize: true")
  @GET("quilt/page/plan-renewal")
  fun fetchPlanRenewal(@QueryMap params: Map<String, String>): Observable<LabelCardResponse>

  /**
   * With encoded = true, planIds goes into the query exactly as given, so any reserved characters
   * must already be percent-encoded; Retrofit adds no escaping.
   */
  @Headers("VLI-Version: v1", "VLI-Prefix: /api", "Quilt_Localize: true")
  @GET("quilt/page/order-summary-details")
  fun fetchOrderSummary(@Query(value = "items", encoded = true) planIds: String): Observable<LabelCardResponse>

  /** The order summary of a plan renewal, for the chosen plan and add-on ids in [items]. */
  @Headers("VLI-Version: v1", "VLI-Prefix: /api", "Quilt_Localize: true")
  @GET("quilt/page/plan-renewal-summary")
  fun getPlanRenewalSummary(@Query(value = "items", encoded = true) items: String): Observable<LabelCardResponse>

  /**
   * Sends Quilt_App_Version instead of Quilt_Localize; because the headers are fixed strings, its
   * value is always "true".
   */
  @Headers("VLI-Version: v1", "VLI-Prefix: /api", "Quilt_App_Version: true")
  @GET("quilt/page/app-loyalty-v2")
  fun fetchLoyaltyPage(): Observable<LabelCardResponse>

  /** The Discover orders (event tickets) where they are placed, upcoming and past; the profile's order-history page is a quilt page. */
  @Headers("VLI-Version: v1", "VLI-Prefix: /api")
  @GET("orders")
  fun fetchOrderHistory(): Observable<ordermodel.OrderHistory>

  /** The Zendesk aggregate data that the send-ticket screen starts from. */
  @Headers("VLI-Version: v1", "VLI-Prefix: /api")
  @GET("quilt/page/zendesk-aggregate")
  fun getZendeskAggregate(): Observable<zendesk.ZendeskResponse>

  /**
   * Gson asks this factory for an adapter whenever it meets a type it has not yet cached;
   * returning null lets other registered factories or Gson's reflection handle that type.
   */
  companion object : TypeAdapterFactory {

    // Matching is on the exact raw type, so only values declared as QuiltComponent,
    // TileSectionModel or LoyaltyProgress.Status come through here; a field declared as a concrete
    // subclass is parsed by Gson directly, without reading "type".
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
      when (type.rawType == QuiltComponent::class.java) {
        true -> {
          @Suppress("UNCHECKED_CAST")
          RuntimeTypeAdapterFactory(QuiltComponent::class.java, "type").apply {
            registerSubtype(LoyaltyProgress::class.java, "tile-progress-tracker")
            registerSubtype(TutorialCardComponent::class.java, "tutorial-card-animated")
            registerSubtype(TextBadgeComponent::class.java, "tile-disclaimer")
            registerSubtype(ImageRadioComponent::class.java, "tile-image-radio-expandable")
            registerSubtype(ImageCheckboxComponent::class.java, "tile-image-text-checkboxed")
            registerSubtype(TileHorizontalComponent::class.java, "tile-button-footer-deeplinked")
            registerSubtype(HorizontalComponent::class.java, "tile-horizontal")
            registerSubtype(PaymentInfo::class.java, "tile-vertical-title-subtitle")
            registerSubtype(TitleSubtitleComponent::class.java, "tile-horizontal-title-subtitle")
            registerSubtype(OneLinerComponent::class.java, "tile-one-liner")
            registerSubtype(PromoCodeComponent::class.java, "tile-promo-code")
            registerSubtype(ImageComponent::class.java, "tile-image")
            registerSubtype(ElevatedCardImageComponent::class.java, "tile-elevated-card-image")
            registerSubtype(
              ElevatedCardDetailListComponent::class.java,
              "tile-elevated-card-detail-list"
            )
            registerSubtype(ButtonTextComponent::class.java, "tile-button-text")
            registerSubtype(ActionIconRightComponent::class.java, "tile-action-icon-right")
            registerSubtype(ButtonComponent::class.java, "tile-button")
            registerSubtype(BottomStickyComponent::class.java, "tile-bottom-sticky")
            registerSubtype(HeaderCenterComponent::class.java, "tile-header-center")
            registerSubtype(TextFieldComponent::class.java, "tile-text-field")
            registerSubtype(DropdownComponent::class.java, "tile-dropdown")
            registerSubtype(TextComponent::class.java, "tile-text")
            registerSubtype(HtmlTextComponent::class.java, "tile-html-text")
            registerSubtype(GridComponent::class.java, "tile-icon-grid")
            // This label maps to app.pricing.Price, which is named in full here rather than
            // imported.
            registerSubtype(app.pricing.Price::class.java, "onboarding-slide")
          }
            .create(gson, type) as TypeAdapter<T>
        }
        // Sections use the same scheme; here too "bottom-sticky" and "page-navigation-bar" resolve
        // through aliases, to TileStickyModel and TileHeaderModel.
        false -> when (type.rawType == TileSectionModel::class.java) {
          true -> {
            @Suppress("UNCHECKED_CAST")
            RuntimeTypeAdapterFactory(TileSectionModel::class.java, "type").apply {
              registerSubtype(TileStateModel::class.java, "bordered-list")
              registerSubtype(CarouselSectionModel::class.java, "carousel")
              registerSubtype(PageSectionModel::class.java, "page")
              registerSubtype(TileDataModel::class.java, "list")
              registerSubtype(BottomStickySectionModel::class.java, "bottom-sticky")
              registerSubtype(TileTripleModel::class.java, "tile-bottom-horizontal-sticky")
              registerSubtype(PageNavigationBarModel::class.java, "page-navigation-bar")
            }
              .create(gson, type) as TypeAdapter<T>
          }
          // LoyaltyProgress.Status takes its adapter from its own newTypeAdpter method instead of
          // a "type" lookup.
          false -> when (type.rawType == LoyaltyProgress.Status::class.java) {
            true -> {
              @Suppress("UNCHECKED_CAST")
              LoyaltyProgress.Status.newTypeAdpter() as TypeAdapter<T>
            }
            false -> null
          }
        }
      }
  }
}
