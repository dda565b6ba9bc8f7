package combiners;

import callbacksection.CallbackSectionData;
import io.reactivex.functions.BiFunction;

/** Functions that join the results of zipped requests. */
public final class ZipFunctions {

    private ZipFunctions() {
    }

    /** The ticket-status part (settings) and the support-status part (schedule) as one call-back section. */
    public static final BiFunction<CallbackSectionData.Part, CallbackSectionData.Part, CallbackSectionData> COMBINE =
            new BiFunction<CallbackSectionData.Part, CallbackSectionData.Part, CallbackSectionData>() {
                @Override
                public CallbackSectionData apply(CallbackSectionData.Part settings, CallbackSectionData.Part schedule) {
                    return new CallbackSectionData(settings, schedule);
                }
            };
}
