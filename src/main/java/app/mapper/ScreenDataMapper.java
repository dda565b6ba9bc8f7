/*
 * Turns JSON, HTTP responses and feed objects into the models screens use, as an RxJava Function
 * with one static instance per conversion. apply switches on the case number fixed at construction
 * and casts the input to that case's type. Case 5 scans a tile feed and returns a Triple of the
 * first matching data, state and triple tiles, each of which may be null. Case 3, and case 6 or
 * any other index above 5, return Observables rather than plain values, so the result can emit one
 * item or fail the stream.
 */
package app.mapper;

import app.article.ui.BillsAUServiceItem;
import app.components.ActionComponent;
import app.components.FilterComponent;
import quilt.QuiltComponent;
import app.feed.TileFeed;
import app.json.DetailResponse;
import parser.RateParser;
import tiles.TileDataModel;
import tiles.TileStateModel;
import tiles.TileTripleModel;
import com.alsabex.selfcare.help.data.HelpResponse;
import com.alsabex.selfcare.model.HelpSettingsItem;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.v2.main.onboarding.OnboardingViewModel;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.Response;

public final class ScreenDataMapper implements Function {
    public static final ScreenDataMapper DETAIL = new ScreenDataMapper(0);
    public static final ScreenDataMapper IS_SUCCESSFUL = new ScreenDataMapper(1);
    public static final ScreenDataMapper RATES = new ScreenDataMapper(2);
    public static final ScreenDataMapper HELP_SETTINGS_ITEM = new ScreenDataMapper(3);
    /** Help rows to settings items, under the name the help list builder uses. */
    public static final ScreenDataMapper helpItemToSettings = HELP_SETTINGS_ITEM;
    public static final ScreenDataMapper AU_SERVICE = new ScreenDataMapper(4);
    public static final ScreenDataMapper TILES = new ScreenDataMapper(5);
    public static final ScreenDataMapper ONBOARDING_DATA = new ScreenDataMapper(6);
    public final int caseIndex;

    public ScreenDataMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.caseIndex) {
            case 0:
                JSONObject it = (JSONObject) object;
                return new DetailResponse(it);
            case 1:
                Response it2 = (Response) object;
                // True only for a successful HTTP status, which Retrofit defines as a code from
                // 200 to 299.
                return Boolean.valueOf(it2.isSuccessful());
            case 2:
                JSONObject it3 = (JSONObject) object;
                return RateParser.parse(it3);
            case 3:
                HelpResponse.OtherItem it4 = (HelpResponse.OtherItem) object;
                // Wrapped in a one-item Observable instead of being returned directly.
                return Observable.just(new HelpSettingsItem(it4));
            case 4:
                BillsTimelineResponse auResponse = (BillsTimelineResponse) object;
                BillsTimelineResponse.AUServicesStatus auService = auResponse.getAuServicesStatus();
                // Throws a NullPointerException when the response has no AU services status.
                Intrinsics.checkNotNull(auService);
                return new BillsAUServiceItem(auService);
            case 5:
                TileFeed it5 = (TileFeed) object;
                // first data tile whose first component is a filter
                List datas = kotlin.collections.CollectionsKt.filterIsInstance(it5.getTiles(), TileDataModel.class);
                ArrayList list = new ArrayList();
                for (Object t : (ArrayList) datas) {
                    TileDataModel tileDataModel = (TileDataModel) t;
                    Collection components = tileDataModel.getComponents();
                    // Tiles with null or empty component lists are skipped before the first
                    // component is checked.
                    if ((components == null || components.isEmpty() ? 1 : 0) == 0) {
                        List<QuiltComponent> componentList = tileDataModel.getComponents();
                        Intrinsics.checkNotNull(componentList);
                        if (CollectionsKt.firstOrNull(componentList) instanceof FilterComponent) {
                            list.add(t);
                        }
                    }
                }
                // Null when no data tile qualifies.
                TileDataModel tileDataModel2 = (TileDataModel) CollectionsKt.firstOrNull(list);
                // first state tile whose first component is an action
                List states = kotlin.collections.CollectionsKt.filterIsInstance(it5.getTiles(), TileStateModel.class);
                ArrayList matchingStates = new ArrayList();
                for (Object t2 : (ArrayList) states) {
                    TileStateModel tileStateModel = (TileStateModel) t2;
                    boolean empty = false;
                    Collection stateComponents = tileStateModel.getComponents();
                    // A null component list is treated the same as an empty one, so the tile is
                    // skipped.
                    if (stateComponents == null || stateComponents.isEmpty()) {
                        empty = true;
                    }
                    if (!empty) {
                        List<QuiltComponent> stateComponentList = tileStateModel.getComponents();
                        Intrinsics.checkNotNull(stateComponentList);
                        if (CollectionsKt.firstOrNull(stateComponentList) instanceof ActionComponent) {
                            matchingStates.add(t2);
                        }
                    }
                }
                // The third element is the first TileTripleModel, with no check on its components.
                // E.g. tiles [state with ActionComponent first, data with no components, data with
                // FilterComponent first] give (the last data tile, the state tile, null).
                return new Triple<>(tileDataModel2, (TileStateModel) CollectionsKt.firstOrNull(matchingStates), CollectionsKt.firstOrNull(kotlin.collections.CollectionsKt.filterIsInstance(it5.getTiles(), TileTripleModel.class)));
            default:
                OnboardingViewModel.OnboardingData it6 = (OnboardingViewModel.OnboardingData) object;
                // An empty item list fails the stream with a bare Throwable; otherwise the data is
                // emitted unchanged.
                return it6.getItems().isEmpty() ? Observable.error(new Throwable()) : Observable.just(it6);
        }
    }
}
