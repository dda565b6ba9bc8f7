/*
 * Takes a Pair whose second element is a DataScreenPageModel. When the page's first model is a
 * group with at least one child, it flattens that group's models through ProductSpecs.flatten. The
 * result goes to the stored callback together with the stored position. A null page, an empty
 * page, a first model that is not a group, or a group with no children all end without calling the
 * callback.
 */
package app.callbacks;

import com.alsabex.api.model.account.DataScreenGroupModel;
import com.alsabex.api.model.account.DataScreenModel;
import com.alsabex.api.model.account.DataScreenPageModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import datascreen.ProductSpecs;
import app.function.BinaryFunction;
import io.reactivex.functions.Consumer;

public final class PageListConsumer implements Consumer {
    /**
     * Receives the position and the flattened list, in that order.
     */
    public final BinaryFunction callback;
   
    /**
     * Passed back unchanged, boxed as an Integer, so the callback knows which page the list
     * belongs to.
     */
    public final int position;

    @Override
    public final void accept(Object obj) {
        BinaryFunction binaryFunction = this.callback;
        int i = this.position;
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(binaryFunction, "$callback");
        // Only the second element of the pair is read; the first is ignored.
        DataScreenPageModel dataScreenPageModel = (DataScreenPageModel) pair.component2();
        if (dataScreenPageModel != null) {
            Collection pageModels = dataScreenPageModel.mDataScreenModelList;
            // A page whose model list is null throws here instead of being skipped.
            Intrinsics.checkNotNullExpressionValue(pageModels, "it.mDataScreenModelList");
            if (!pageModels.isEmpty()) {
                List<DataScreenModel> pageModelList = dataScreenPageModel.mDataScreenModelList;
                Intrinsics.checkNotNullExpressionValue(pageModelList, "it.mDataScreenModelList");
                // Only the first model is inspected; any models after it are ignored.
                DataScreenModel dataScreenModel = (DataScreenModel) CollectionsKt.firstOrNull(pageModelList);
                if (dataScreenModel instanceof DataScreenGroupModel) {
                    DataScreenGroupModel groupModel = (DataScreenGroupModel) dataScreenModel;
                    List<DataScreenModel> groupModels = groupModel.mDataScreenModelList;
                    // A null child list counts as size 0, so it is skipped rather than flattened.
                    if ((groupModels != null ? groupModels.size() : 0) > 0) {
                        ArrayList arrayList = new ArrayList();
                        List<DataScreenModel> list = groupModel.mDataScreenModelList;
                        Intrinsics.checkNotNullExpressionValue(list, "groupModel.mDataScreenModelList");
                        // Copies the flattened models into a new ArrayList before handing them to
                        // the callback.
                        arrayList.addAll(ProductSpecs.flatten(list));
                        binaryFunction.apply(Integer.valueOf(i), arrayList);
                    }
                }
            }
        }
    }

    public PageListConsumer(BinaryFunction function, int position) {
        this.callback = function;
        this.position = position;
    }
}
