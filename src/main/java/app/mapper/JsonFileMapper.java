/*
 * Six conversions sit behind one RxJava Function, chosen by the constructor's int id, with CASE_0
 * to CASE_5 as shared instances; the default branch serves CASE_5 and every other id. Raw JSON
 * arrays and objects go whole to the RateList and RateDetails constructors. A profile is reduced
 * to its directory-listing flag. A path string becomes a File or is passed to
 * WidgetCacheLoader.load, and a roaming response yields a fixed rates item.
 */
package app.mapper;

import app.parsing.RateDetails;
import app.parsing.RateList;
import app.roaming.RoamingRatesItem;
import app.roaming.model.RoamingResponse;
import com.alsabex.selfcare.v2.quiltV2.repo.WidgetCacheLoader;
import kotlin.jvm.internal.Intrinsics;
import profile.items.DirectoryListingItem;
import profile2.ProfileResponse;
import io.reactivex.functions.Function;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonFileMapper implements Function {
    public static final JsonFileMapper CASE_0 = new JsonFileMapper(0);
    public static final JsonFileMapper CASE_1 = new JsonFileMapper(1);
    public static final JsonFileMapper CASE_2 = new JsonFileMapper(2);
    public static final JsonFileMapper CASE_3 = new JsonFileMapper(3);
    public static final JsonFileMapper CASE_4 = new JsonFileMapper(4);
    public static final JsonFileMapper CASE_5 = new JsonFileMapper(5);
    public final int id;

    public JsonFileMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                JSONArray it = (JSONArray) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return new RateList(it);
            case 1:
                JSONObject detailsJson = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(detailsJson, "it");
                return new RateDetails(detailsJson);
            case 2:
                ProfileResponse profile = (ProfileResponse) obj;
                Intrinsics.checkNotNullParameter(profile, "it");
                ProfileResponse.PersonalDetails personalDetails = profile.getPersonalDetails();
                // Walks from personal details to personal data, either of which may be null. A
                // missing level or a null flag both end as false, so only an explicit true gives
                // an active DirectoryListingItem.
                Boolean directoryListingActive = null;
                ProfileResponse.PersonalData personalData = personalDetails != null ? personalDetails.getPersonalData() : null;
                if (personalData != null) {
                    directoryListingActive = personalData.getDirectory_listing();
                }
                return new DirectoryListingItem(directoryListingActive != null ? directoryListingActive.booleanValue() : false);
            case 3:
                String path = (String) obj;
                Intrinsics.checkNotNullParameter(path, "path");
                // new File only wraps the path string and does not touch the file system, so a
                // path that does not exist still produces a File.
                return new File(path);
            case 4:
                // There is no null check in this branch; the string goes straight to
                // WidgetCacheLoader.load.
                return WidgetCacheLoader.load((String) obj);
            default:
                // The roaming response is only null-checked and its contents are not read; the
                // item is always built from the constants true and 5003.
                Intrinsics.checkNotNullParameter((RoamingResponse) obj, "it");
                return new RoamingRatesItem(true, 5003);
        }
    }
}
