/*
 * Predicate whose test branches on kind: kind 2 checks a bills timeline response for a statement
 * with a non-empty value, and every other kind negates a Boolean input. The shared constants use
 * kinds 0, 1, 2, 3 and 5, so all of them except THIRD_BOOL negate.
 */
package app.data.db;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

public final class CirclesBooleanFunctions implements io.reactivex.functions.Predicate {
    public static final CirclesBooleanFunctions FIFTH_BOOL = new CirclesBooleanFunctions(5);
    public static final CirclesBooleanFunctions FIRST_BOOL = new CirclesBooleanFunctions(0);
    public static final CirclesBooleanFunctions FOURTH_BOOL = new CirclesBooleanFunctions(3);
    public static final CirclesBooleanFunctions SECOND_BOOL = new CirclesBooleanFunctions(1);
    public static final CirclesBooleanFunctions THIRD_BOOL = new CirclesBooleanFunctions(2);
    public final int kind;

    public CirclesBooleanFunctions(int swich) {
        this.kind = swich;
    }

    @Override
    public boolean test(Object swich) {
        boolean bool3 = false;
        switch (this.kind) {
            case 2: {
                BillsTimelineResponse response = (BillsTimelineResponse) swich;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                if (response.getStatement() != null) {
                    String value = response.getStatement().getValue();
                    // bool3 means the value is missing or empty, so true is returned only when a
                    // statement exists and its value has at least one character.
                    if (value != null && value.length() != 0) {
                        bool3 = false;
                    } else {
                        bool3 = true;
                    }

                    if (!bool3) {
                        return true;
                    }
                }

                return false;
            }
            default:
                // Unboxing a null input here throws NullPointerException.
                return !(Boolean) swich;
        }
    }

}
