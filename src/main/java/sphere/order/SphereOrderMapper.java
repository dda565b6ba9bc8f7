/*
 * Maps each item of an RxJava stream to the order-creation result for one fixed order. Before
 * that, it switches the owning rebuy view model into its placing-order state.
 */
package sphere.order;

import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder;

import io.reactivex.functions.Function;

public final class SphereOrderMapper implements Function {
    public final RebuyViewModel owner;
    public final SphereOrder order;

    public SphereOrderMapper(RebuyViewModel rebuyViewModel, SphereOrder sphereOrder) {
        this.owner = rebuyViewModel;
        this.order = sphereOrder;
    }

    // The incoming value is ignored; the state is updated and the stored order is placed.
    @Override
    public final Object apply(Object checkOut) {
        RebuyViewModel rebuyViewModel = this.owner;
        SphereOrder sphereOrder = this.order;
        // The state is set before createOrder is called, so observers see PlacingOrder while the
        // order request is being made.
        rebuyViewModel.setState(RebuyViewModel.State.PlacingOrder.INSTANCE);
        return rebuyViewModel.orderRepository.createOrder(sphereOrder);
    }
}
