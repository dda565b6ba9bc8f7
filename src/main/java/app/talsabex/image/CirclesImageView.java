/*
 * A Litho component that mounts an ImageView and loads the high-resolution URL of its imageData
 * prop through the RequestManager passed as the glide prop. Its only state is a scale value, set
 * to 1.0 in createInitialState and never changed afterwards. onMeasure uses that scale as the
 * aspect ratio. transferState copies it to the replacing component, and isEquivalentTo compares
 * the two props. Up to 3 mounted views are pooled.
 */
package app.talsabex.image;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.litho.StateValue;
import app.nps.model.NpsCard;

import com.bumptech.glide.RequestManager;
import com.facebook.litho.Component;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.StateContainer;
import com.facebook.litho.SpecGeneratedComponent;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;
import java.util.Objects;

import com.facebook.litho.Size;
import com.facebook.litho.ComponentLayout;
import com.facebook.litho.InterStagePropsContainer;

public final class CirclesImageView extends SpecGeneratedComponent {
    /**
     * Both glide and imageData are required. Builder.build() checks that both were set.
     */
    @com.facebook.litho.annotations.Comparable(type = 13)
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)
    public RequestManager glide;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)
    public NpsCard.ImageDataHolder imageData;

    public CirclesImageView() {
        super("CirclesImageView");
    }

    @Override
    public Component.MountType getMountType() {
        // VIEW mount type means onCreateMountContent must return an Android View.
        return Component.MountType.VIEW;
    }

    @Override
    public boolean isEquivalentTo(Component component) {
        // The same reference is equivalent at once. Otherwise the classes must match exactly, so a
        // subclass never matches, and a null prop equals only a null prop.
        if (this == component) {
            return true;
        }
        if (component != null) {
            Class componentClass = component.getClass();
            if (CirclesImageView.class == componentClass) {
                CirclesImageView other = (CirclesImageView) component;
                RequestManager glide = this.glide;
                if (glide != null ? !glide.equals(other.glide) : other.glide != null) {
                    return false;
                }
                NpsCard.ImageDataHolder imageData = this.imageData;
                NpsCard.ImageDataHolder otherImageData = other.imageData;
                if (imageData != null ? !imageData.equals(otherImageData) : otherImageData != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public Object onCreateMountContent(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        ImageView view = new ImageView(context);
        // adjustViewBounds plus CENTER_CROP fills the measured box and crops the image overflow.
        // The color -1 is the ARGB int for opaque white, shown behind the image while it loads.
        view.setAdjustViewBounds(true);
        view.setBackgroundColor(-1);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @Override
    public void onMeasure(com.facebook.litho.ComponentContext context, ComponentLayout layout, int widthSpec, int heightSpec, Size size, InterStagePropsContainer props) {
        StateContainer state = getStateContainer(context, this);
        // With the fixed ratio 1.0, an exact width of 300 px measures to 300x300, because height
        // is derived as width divided by the ratio.
        Objects.requireNonNull(state);
        // Measurement reads scale from state, so createInitialState must have stored it before this runs.
        com.facebook.litho.utils.MeasureUtils.measureWithAspectRatio(widthSpec, heightSpec, ((ScaleState) state).scale, size);
    }

    /**
     * This carries scale over when a new component instance replaces this one, so it is not
     * reinitialised.
     */
    @Override
    public void transferState(StateContainer target, StateContainer source) {
        ((ScaleState) target).scale = ((ScaleState) source).scale;
    }

    @Override
    public void onMount(com.facebook.litho.ComponentContext context, Object content, InterStagePropsContainer props) {
        ImageView view = (ImageView) content;
        RequestManager glide = this.glide;
        NpsCard.ImageDataHolder imageData = this.imageData;
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(imageData, "imageData");
        // Both props are checked here, so a missing prop fails at mount time. Glide is given only
        // getHigh().
        glide.load(imageData.getHigh()).into(view);
    }

    @Override
    public void createInitialState(com.facebook.litho.ComponentContext context) {
        StateValue<Float> holder = new StateValue<>();
        Intrinsics.checkNotNullParameter(context, "c");
        // The initial scale is 1.0, meaning a square aspect ratio.
        holder.set(1.0F);
        StateContainer state = getStateContainer(context, this);
        Objects.requireNonNull(state);
        ((ScaleState) state).scale = holder.get();
    }

    @Override
    public StateContainer createStateContainer() {
        // getStateContainer returns this object, which onMeasure and createInitialState cast to
        // ScaleState.
        return new ScaleState();
    }

    @Override
    public void onUnmount(com.facebook.litho.ComponentContext context, Object content, InterStagePropsContainer props) {
        ImageView view = (ImageView) content;
    }

    @Override
    protected int poolSize() {
        // Up to 3 ImageViews are kept for reuse across mounts.
        return 3;
    }

    @Override
    protected boolean canMeasure() {
        // Returning true makes Litho call onMeasure for this component.
        return true;
    }

    @Override
    protected boolean hasState() {
        return true;
    }

    public static final class Builder extends Component.Builder {
        /**
         * The index of each name matches a bit index in requiredProps, and checkArgs uses that
         * order to report which prop is missing.
         */
        public final String[] requiredPropNames = {"glide", "imageData"};
        /**
         * One bit per entry of requiredPropNames. build() checks all 2 before returning the component.
         */
        public final BitSet requiredProps = new BitSet(2);
        public CirclesImageView component;

        public Builder(com.facebook.litho.ComponentContext context, int defStyleAttr, int defStyleRes, CirclesImageView component) {
            super(context, defStyleAttr, defStyleRes, component);
            this.component = component;
            // The bits are cleared so that each new builder starts with no required prop recorded
            // as set.
            requiredProps.clear();
        }

        @Override
        public Component build() {
            // checkArgs throws when any of the 2 bits is unset, listing the missing names.
            Component.Builder.checkArgs(2, requiredProps, requiredPropNames);
            return component;
        }

        @Override
        public Component.Builder getThis() {
            return this;
        }

        @Override
        protected void setComponent(Component component) {
            // Swaps in the instance the builder configures, so build() returns that instance.
            this.component = (CirclesImageView) component;
        }
    }

    public static class ScaleState extends StateContainer {
        public Float scale;

        /** The scale has no state updates; it only keeps its initial value. */
        @Override
        public void applyStateUpdate(StateUpdate stateUpdate) {
        }
    }
}
