/*
 * Four small conversions sit behind one RxJava Function, picked by the constructor's int id. They
 * produce a file id read from JSON and logged, the MoviesState result of a BaseResponse, the
 * integer code of a JSON reply, and a voucher detail DTO. CASE_0 to CASE_3 are the shared
 * instances, and CASE_3 and any other id fall to the voucher branch.
 */
package app.mapper;

import com.alsabex.selfcare.repo.network.BaseResponse;
import app.movies.MoviesState;
import app.voucher.remote.VoucherDetailResponseDto;
import app.voucher.detail.VoucherDetailDto;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

import org.json.JSONObject;

public final class MiscResponseMapper implements Function {
    public static final MiscResponseMapper CASE_0 = new MiscResponseMapper(0);
    public static final MiscResponseMapper CASE_1 = new MiscResponseMapper(1);
    public static final MiscResponseMapper CASE_2 = new MiscResponseMapper(2);
    public static final MiscResponseMapper CASE_3 = new MiscResponseMapper(3);
    public final int id;

    public MiscResponseMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                JSONObject fileIdJson = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(fileIdJson, "it");
                // optString does not throw when file_id is missing; its fallback value is logged
                // under the ProfileDocSetApi tag and returned like a real id.
                String fileId = fileIdJson.optString("file_id");
                timber.log.Timber.tag("ProfileDocSetApi").d("fileId : " + fileId);
                return fileId;
            case 1:
                BaseResponse response = (BaseResponse) obj;
                Intrinsics.checkNotNullParameter(response, "it");
                // Casts the result to MoviesState. A null result passes the cast as null, and a
                // result of another type throws ClassCastException.
                return (MoviesState) response.getResult();
            case 2:
                JSONObject codeJson = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(codeJson, "it");
                // A missing or non-numeric code reads as 0.
                return Integer.valueOf(codeJson.optInt("code"));
            default:
                VoucherDetailResponseDto voucherResponse = (VoucherDetailResponseDto) obj;
                Intrinsics.checkNotNullParameter(voucherResponse, "it");
                return VoucherDetailDto.fromResponse(voucherResponse);
        }
    }
}
