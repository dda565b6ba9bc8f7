/*
 * A Litho component that renders a single Text in bold Roboto, where every prop is optional and
 * falls back to a default in onCreateLayout. Props are set directly on the public fields. create()
 * wraps a fresh instance in a Builder whose build() returns that same instance.
 */
package app.ui.text;

import android.graphics.Typeface;
import android.text.Layout;

import com.alsabex.selfcare.tw.R;
import com.facebook.litho.Component;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.SpecGeneratedComponent;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.litho.widget.Text;

public final class RobotoBoldTextComponent extends SpecGeneratedComponent {
    /**
     * A color resource id rather than an ARGB value, since it is passed to textColorRes.
     */
    @com.facebook.litho.annotations.Comparable(type = 13)
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)

    public Integer color;
    /**
     * Size in sp; null means 14.
     */
    @com.facebook.litho.annotations.Comparable(type = 13)
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)

    public Float fontSize;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)

    public Layout.Alignment layoutAlignment;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)

    public String text;

    public RobotoBoldTextComponent() {
        // Litho uses this string as the component's simple name.
        super("CirclesNotoBold");
    }

    @Override
    public Component onCreateLayout(com.facebook.litho.ComponentContext componentContext) {
        // Props are read into locals once. Null text becomes an empty string, null size becomes 14
        // sp, null alignment becomes ALIGN_NORMAL, and null color becomes the circlesBlackLight
        // resource.
        String text = this.text;
        Layout.Alignment layoutAlignment = this.layoutAlignment;
        Integer color = this.color;
        Float textSize = this.fontSize;
        Text.Builder create = Text.create(componentContext);
        // The font is loaded through ResourcesCompat on every layout pass.
        Typeface typeface = ResourcesCompat.getFont(componentContext.getAndroidContext(), R.font.roboto_bold);
        Text.Builder textWidget = create;
        textWidget.typeface(typeface);
        textWidget.text(text != null ? text : "");
        create.textSizeSp(textSize != null ? textSize.floatValue() : 14.0F);
        if (layoutAlignment == null) {
            layoutAlignment = Layout.Alignment.ALIGN_NORMAL;
        }
        create.textAlignment(layoutAlignment);
        create.textColorRes(color != null ? color.intValue() : R.color.circlesBlackLight);
        return create.build();
    }

    public static Builder create(com.facebook.litho.ComponentContext c) {
        RobotoBoldTextComponent component = new RobotoBoldTextComponent();

        // Zero for defStyleAttr and defStyleRes means no default style is applied.
        return new Builder(c, 0, 0, component);
    }

    public static final class Builder extends Component.Builder {
        public RobotoBoldTextComponent component;

        public Builder(com.facebook.litho.ComponentContext c, int defStyleAttr, int defStyleRes, RobotoBoldTextComponent component) {

            super(c, defStyleAttr, defStyleRes, component);
            this.component = component;

        }

        @Override
        public Component build() {
            // Returns the instance given to the constructor, so the field values set on it before
            // build() are the ones laid out.
            return this.component;
        }

        @Override
        public Component.Builder getThis() {
            return this;
        }

        @Override
        protected void setComponent(Component component) {
            this.component = (RobotoBoldTextComponent) component;
        }
    }
}
