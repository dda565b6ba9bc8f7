package datascreen;

import com.alsabex.api.model.account.DataScreenGroupModel;
import com.alsabex.api.model.account.DataScreenModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens data-screen models: a group is replaced by its children, nested groups included, so
 * only the leaf models remain, in order.
 */
public final class ProductSpecs {
    private ProductSpecs() {
    }

    public static List<DataScreenModel> flatten(List<DataScreenModel> models) {
        List<DataScreenModel> leaves = new ArrayList<>();
        for (DataScreenModel model : models) {
            if (model instanceof DataScreenGroupModel) {
                List<DataScreenModel> children = ((DataScreenGroupModel) model).mDataScreenModelList;
                if (children != null) {
                    leaves.addAll(flatten(children));
                }
            } else {
                leaves.add(model);
            }
        }
        return leaves;
    }
}
