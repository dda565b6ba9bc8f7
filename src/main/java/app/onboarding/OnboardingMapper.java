/*
 * Turns a LabelCardResponse into OnboardingViewModel.OnboardingData. The Price items from the
 * first TileDataModel section become the primary slides. The Price items from the first
 * TileStateModel section become the secondary slides. Both lists are converted through the view
 * model's transformer, and the stored flag is passed through unchanged.
 */
package app.onboarding;

import com.alsabex.selfcare.v2.main.onboarding.OnboardingViewModel;

import app.widget.LabelCardResponse;

import java.util.ArrayList;
import java.util.Iterator;

import app.pricing.Price;

import kotlin.collections.EmptyList;

import tiles.TileDataModel;
import tiles.TileStateModel;
import tiles.TileSectionModel;

import slidemodels.OnboardingSlide;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class OnboardingMapper implements Function {
    public final OnboardingViewModel viewModel;
    public final boolean flag;

    public OnboardingMapper(OnboardingViewModel onboardingViewModel, boolean flag) {
        this.viewModel = onboardingViewModel;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        OnboardingViewModel viewModel = this.viewModel;
        boolean flag = this.flag;
        LabelCardResponse response = (LabelCardResponse) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(response, "it");
        // The TileDataModel section's item list must be non-null; checkNotNull on the next line
        // throws otherwise.
        Iterable items = ((TileDataModel) CollectionsKt.firstOrNull(CollectionsKt.filterIsInstance(response.getSections(), TileDataModel.class))).getItems();
        Intrinsics.checkNotNull(items);
        ArrayList listOfType = new ArrayList<>();
        for (Object item : items) {
            // Only Price entries survive, in their original order; any other section item is
            // dropped.
            if (item instanceof Price) {
                listOfType.add(item);
            }
        }
        kotlin.jvm.functions.Function1 unaryFunction = viewModel.transformer;
        // The capacity hint is the size of the filtered list, or 10 if it is not a Collection.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listOfType, 10));
        Iterator it2 = listOfType.iterator();
        while (it2.hasNext()) {
            arrayList.add(unaryFunction.invoke(it2.next()));
        }
        TileSectionModel tileSectionModel = (TileStateModel) CollectionsKt.firstOrNull(CollectionsKt.filterIsInstance(response.getSections(), TileStateModel.class));
        Iterable extraItems;
        Iterable extraPrices;
        // The TileStateModel section is optional. If it is absent or has null items, the extras
        // are empty and the secondary slide list comes out empty.
        if (tileSectionModel != null && (extraItems = tileSectionModel.getItems()) != null) {
            ArrayList filtered = new ArrayList<>();
            extraPrices = filtered;
            for (Object item : extraItems) {
                if (item instanceof Price) {
                    filtered.add(item);
                }
            }
        } else {
            extraPrices = EmptyList.INSTANCE;
        }
        kotlin.jvm.functions.Function1 unaryFunction2 = viewModel.transformer;
        ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(extraPrices, 10));
        Iterator it3 = extraPrices.iterator();
        while (it3.hasNext()) {
            arrayList2.add(unaryFunction2.invoke(it3.next()));
        }
        // Only the secondary slides are marked. The cast requires the transformer to return
        // OnboardingSlide; otherwise ClassCastException is thrown.
        Iterator it4 = arrayList2.iterator();
        while (it4.hasNext()) {
            ((OnboardingSlide) it4.next()).secondary = true;
        }
        // Example: a data section [Price A, label, Price B] and a state section [Price C] give
        // primary [A', B'] and secondary [C'], where C' has secondary set to true.
        return new OnboardingViewModel.OnboardingData(arrayList, arrayList2, flag);
    }
}
