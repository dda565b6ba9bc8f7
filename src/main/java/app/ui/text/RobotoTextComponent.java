/*
 * Renders a CharSequence in regular Roboto through a Litho Text, with color, size, layout
 * alignment and text alignment as props. onCreateLayout reads each prop once and substitutes a
 * default for null before handing it to Text.Builder. create() returns a Builder over a new
 * instance whose build() hands back that instance, so the values assigned to its fields are the
 * ones read at layout time.
 */
package app.ui.text;

import android.graphics.Typeface;
import android.text.Layout;

import com.alsabex.selfcare.tw.R;
import com.facebook.litho.Component;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.litho.widget.TextAlignment;

import androidx.core.content.res.ResourcesCompat;

import com.facebook.litho.widget.Text;

/**
 * Talsabex text in the Roboto font; every prop may be null and then takes a default.
 */
public final class RobotoTextComponent extends SpecGeneratedComponent {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)

    public Integer color;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)

    public Float fontSize;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)

    public Layout.Alignment layoutAlignment;
    /**
     * Horizontal text alignment; null means LAYOUT_START.
     */
    @com.facebook.litho.annotations.Comparable(type = 13)
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)

    public TextAlignment textAlignment;
    /**
     * A CharSequence, so styled spans pass through to Text.
     */
    @com.facebook.litho.annotations.Comparable(type = 13)
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)

    public CharSequence text;

    public RobotoTextComponent() {
        super("CirclesNoto");
    }

    @Override
    public Component onCreateLayout(com.facebook.litho.ComponentContext componentContext) {
        CharSequence text = this.text;
        Layout.Alignment layoutAlignment = this.layoutAlignment;
        TextAlignment textAlignment = this.textAlignment;
        Integer color = this.color;
        Float textSize = this.fontSize;
        Text.Builder create = Text.create(componentContext);
        Typeface typeface = ResourcesCompat.getFont(componentContext.getAndroidContext(), R.font.roboto);
        create.typeface(typeface);
        // The color is a color resource id; null selects circlesBlackLight.
        create.textColorRes(color != null ? color.intValue() : R.color.circlesBlackLight);

        // For example, null text with null size gives an empty 14 sp label.
        if (text == null) {
            text = "";
        }
        create.text(text);
        create.textSizeSp(textSize != null ? textSize.floatValue() : 14.0F);
        if (layoutAlignment == null) {
            layoutAlignment = Layout.Alignment.ALIGN_NORMAL;
        }
        Text.Builder textWidget = create;
        // layoutAlignment sets paragraph alignment and textAlignment sets the Litho alignment.
        // Both are set on every call, defaulting to ALIGN_NORMAL and LAYOUT_START.
        textWidget.textAlignment(layoutAlignment);
        if (textAlignment == null) {
            textAlignment = TextAlignment.LAYOUT_START;
        }
        textWidget.alignment(textAlignment);
        return create.build();
    }

    public static Builder create(com.facebook.litho.ComponentContext c) {
        RobotoTextComponent component = new RobotoTextComponent();

        return new Builder(c, 0, 0, component);
    }

    /**
     * Unlike the other two variants, this Builder is generic over itself, so getThis returns
     * Builder for chained calls.
     */
    public static final class Builder extends Component.Builder<Builder> {
        public RobotoTextComponent component;

        public Builder(com.facebook.litho.ComponentContext c, int defStyleAttr, int defStyleRes, RobotoTextComponent component) {

            super(c, defStyleAttr, defStyleRes, component);
            this.component = component;

        }

        @Override
        public Component build() {
            // Returns the very instance created in create(), not a copy.
            return this.component;
        }

        @Override
        public Builder getThis() {
            return this;
        }

        @Override
        protected void setComponent(Component component) {
            this.component = (RobotoTextComponent) component;
        }
    }
}
