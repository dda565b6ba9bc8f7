package app.talsabex.image;

import android.content.Context;
import android.widget.ImageView;

import app.listeners6.ValueHolder;
import app.nps.model.NpsCard;

import com.bumptech.glide.RequestManager;
import com.facebook.litho.Component;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.b0_2;
import com.facebook.litho.SpecGeneratedComponent;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;
import java.util.Objects;

import com.facebook.litho.Size;
import com.facebook.litho.ComponentLayout;
import po.t0_2;
import po.w1;

/**
 * Mounts an ImageView and loads imageData.high into it through glide. The measure scale is kept in
 * ScaleState.
 */
public final class CirclesImageView extends SpecGeneratedComponent {
    /**
     * Both glide and imageData are required. Builder.d() checks that both were set.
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
    public Component.MountType F() {
        // VIEW mount type means i0 must return an Android View.
        return Component.MountType.VIEW;
    }

    @Override
    public boolean P(Component component, boolean z) {
        // Instances are equal only when both glide and imageData match, with null equal to null.
        // ScaleState is not compared.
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
    public Object i0(Context context) {
        Intrinsics.checkNotNullParameter(context, "c");
        ImageView view = new ImageView(context);
        view.setAdjustViewBounds(true);
        // -1 is the color int 0xFFFFFFFF, opaque white.
        view.setBackgroundColor(-1);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @Override
    public void p0(com.facebook.litho.ComponentContext context, ComponentLayout layout, int widthSpec, int heightSpec, Size size, t0_2 props) {
        b0_2 state = context.E;
        Objects.requireNonNull(state);
        // Measurement reads scale from state, so u0 must have stored it before this runs.
        com.facebook.litho.utils.MeasureUtils.measureWithAspectRatio(widthSpec, heightSpec, ((ScaleState) state.u).scale, size);
    }

    @Override
    public void q(w1 target, w1 source) {
        ((ScaleState) target).scale = ((ScaleState) source).scale;
    }

    @Override
    public void q0(com.facebook.litho.ComponentContext context, Object content, t0_2 props) {
        ImageView view = (ImageView) content;
        RequestManager glide = this.glide;
        NpsCard.ImageDataHolder imageData = this.imageData;
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(imageData, "imageData");
        // Every mount starts a new load of imageData.high. Both props were checked non-null just
        // above.
        glide.load(imageData.getHigh()).into(view);
    }

    @Override
    public void u0(com.facebook.litho.ComponentContext context) {
        ValueHolder holder = new ValueHolder(1);
        Intrinsics.checkNotNullParameter(context, "c");
        // The initial scale is always 1.0.
        holder.value = 1.0F;
        b0_2 state = context.E;
        Objects.requireNonNull(state);
        ((ScaleState) state.u).scale = (Float) holder.value;
    }

    @Override
    public w1 v() {
        return new ScaleState();
    }

    @Override
    public void w0(com.facebook.litho.ComponentContext context, Object content, t0_2 props) {
        ImageView view = (ImageView) content;
    }

    @Override
    public int y0() {
        return 3;
    }

    public static final class Builder extends Component.Builder {
        public final String[] requiredPropNames = {"glide", "imageData"};
        /**
         * One bit per entry of requiredPropNames. d() checks all 2 before returning the component.
         */
        public final BitSet requiredProps = new BitSet(2);
        public CirclesImageView component;

        public Builder(com.facebook.litho.ComponentContext context, int defStyleAttr, int defStyleRes, CirclesImageView component) {
            super(context, defStyleAttr, defStyleRes, component);
            this.component = component;
            // Starts with no required prop recorded.
            requiredProps.clear();
        }

        @Override
        public Component d() {
            Component.Builder.e(2, requiredProps, requiredPropNames);
            return component;
        }

        @Override
        public Component.Builder h() {
            return this;
        }
    }

    public static class ScaleState implements w1 {
        public Float scale;
    }
}
