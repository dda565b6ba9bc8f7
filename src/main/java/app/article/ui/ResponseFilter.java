/*
 * Predicates chosen by variant, plus a Firebase library-version extractor. BILL_CHECK passes a
 * bills timeline response that has an AU services status. CONTENT_CHECK, EXTRA_CHECK and any other
 * variant pass a movie details model whose title and details id are both non-empty.
 */
package app.article.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import app.movies.MovieDetailsViewModel;

import io.reactivex.functions.Predicate;

public final class ResponseFilter implements Predicate, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor {
    public static final ResponseFilter BILL_CHECK = new ResponseFilter(0);
    public static final ResponseFilter CONTENT_CHECK = new ResponseFilter(1);
    public static final ResponseFilter EXTRA_CHECK = new ResponseFilter(2);
    public final int variant;

    public ResponseFilter(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean test(Object input) {
        switch (variant) {
            case 0:
                {
                    BillsTimelineResponse response = (BillsTimelineResponse) input;
                    return response.getAuServicesStatus() != null;
                }
            default:
                {
                    MovieDetailsViewModel model = (MovieDetailsViewModel) input;
                    // TextUtils.isEmpty treats null and empty strings alike, so either one fails
                    // the test.
                    return !TextUtils.isEmpty(model.getTitle()) && !TextUtils.isEmpty(model.getDetails().getId());
                }
        }
    }

    @Override
    public String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        return applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? String.valueOf(applicationInfo.minSdkVersion)
                : "";
    }
}
