/*
 * Renders text in italic Roboto as a Litho Text, with size and layout alignment optional and the
 * color fixed to circlesBlackLight. Unlike the bold and regular variants it has no color prop and
 * no static create method. Callers construct the component and its Builder directly.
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

public final class RobotoItalicTextComponent extends SpecGeneratedComponent {
    /**
     * Size in sp; null falls back to 14.
     */
    @com.facebook.litho.annotations.Comparable(type = 13)
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)

    public Float fontSize;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)

    public String text;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)

    public Layout.Alignment layoutAlignment;

    public RobotoItalicTextComponent() {
        super("CirclesNotoItalic");
    }

    @Override
    public Component onCreateLayout(com.facebook.litho.ComponentContext componentContext) {
        // Null text renders as empty and null alignment as ALIGN_NORMAL.
        String text = this.text;
        Layout.Alignment layoutAlignment = this.layoutAlignment;
        Float textSize = this.fontSize;
        Text.Builder create = Text.create(componentContext);
        Typeface typeface = ResourcesCompat.getFont(componentContext.getAndroidContext(), R.font.roboto_italic);
        Text.Builder textWidget = create;
        textWidget.typeface(typeface);
        textWidget.text(text != null ? text : "");
        create.textSizeSp(textSize != null ? textSize.floatValue() : 14.0F);
        if (layoutAlignment == null) {
            layoutAlignment = Layout.Alignment.ALIGN_NORMAL;
        }
        Text.Builder alignedWidget = create;
        // Sets both the layout alignment and a fixed LAYOUT_START text alignment; the second
        // cannot be configured in this class.
        alignedWidget.textAlignment(layoutAlignment);
        alignedWidget.alignment(TextAlignment.LAYOUT_START);
        create.textColorRes(R.color.circlesBlackLight);
        return create.build();
    }


    public static final class Builder extends Component.Builder {
        public RobotoItalicTextComponent component;

        /**
         * The passed component is the one build() returns. setComponent may replace it with
         * another instance of this class, and any other type fails the cast.
         */
        public Builder(com.facebook.litho.ComponentContext c, int defStyleAttr, int defStyleRes, RobotoItalicTextComponent component) {

            super(c, defStyleAttr, defStyleRes, component);
            this.component = component;

        }

        @Override
        public Component build() {
            return this.component;
        }

        @Override
        public Component.Builder getThis() {
            return this;
        }

        @Override
        protected void setComponent(Component component) {
            this.component = (RobotoItalicTextComponent) component;
        }
    }
}
