package app.ui.button;

import android.graphics.Typeface;

import com.alsabex.selfcare.tw.R;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.widget.TextAlignment;

import java.util.BitSet;

import talsabex.Prop;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import textwidget.TextComponent;

/**
 * Talsabex component that draws a single-line, centered, bold label on the primary button background
 * at a fixed height of 48dp.
 */
public final class BlueRoundButtonComponent extends SpecGeneratedComponent {
    @talsabex.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String text;

    public BlueRoundButtonComponent() {
        super("CirclesBlueRoundButton");
    }

    /**
     * The builder tracks its one required prop, "text", in a BitSet; build() fails through
     * checkArgs if that bit is unset.
     */
    public static final class BlueRoundButtonBuilder extends Component.Builder {
        public final String[] requiredPropNames = {"text"};
        public final BitSet required = new BitSet(1);
        public BlueRoundButtonComponent component;

        public BlueRoundButtonBuilder(ComponentContext c, int defStyleAttr, int defStyleRes, BlueRoundButtonComponent blueRoundButtonComponent) {
            super(c, defStyleAttr, defStyleRes, blueRoundButtonComponent);
            this.component = blueRoundButtonComponent;
            required.clear();
        }

        @Override
        public BlueRoundButtonComponent build() {
            // 1 is the number of required props and must match requiredPropNames.
            Component.Builder.checkArgs(1, required, requiredPropNames);
            return this.component;
        }

        @Override
        public Component.Builder getThis() {
            return this;
        }
    }

    @Override
    public Component onCreateLayout(ComponentContext c) {
        // text is a required prop; a null value fails the check below.
        String str = text;
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(str, "text");
        TextComponent.Builder builder = TextComponent.create(c);
        // 10dp is converted to pixels for the current density; for example, 30px at 3x.
        builder.mText.textSize = builder.mResourceResolver.dipsToPixels(10.0F);
        // The text takes its pressed and enabled state from the parent, so the color selector
        // follows the button's state.
        builder.mComponent.getOrCreateCommonProps().duplicateParentState = true;
        builder.textColorRes(R.color.selector_btn_text_white);
        TextComponent colored = builder.mText;
        // -1 is 0xFFFFFFFF, opaque white.
        colored.textColor = -1;
        colored.maxLines = 1;
        // The height is fixed at 48dp, for example 144px at 3x density.
        TextComponent.Builder sizedBuilder = (TextComponent.Builder) builder.heightPx(builder.mResourceResolver.dipsToPixels(48.0F));
        Typeface typeface = ResourcesCompat.getFont(c.mContext, R.font.roboto_bold);
        TextComponent styled = sizedBuilder.mText;
        styled.typeface = typeface;
        // Style 1 is Typeface.BOLD, matching the bold font set above.
        styled.textStyle = 1;
        TextComponent.Builder backgroundBuilder = (TextComponent.Builder) sizedBuilder.backgroundRes(R.drawable.bg_btn_primary);
        TextAlignment alignment = TextAlignment.CENTER;
        TextComponent aligned = backgroundBuilder.mText;
        aligned.alignment = alignment;
        aligned.text = str;
        // marks the required "text" prop as set
        backgroundBuilder.mRequired.set(0);
        // build() checks required props, so the bit must be set before this call or it throws.
        TextComponent button = backgroundBuilder.build();
        Intrinsics.checkNotNullExpressionValue(button, "create(c)\n            .s\u2026ext)\n            .build()");
        return button;
    }
}
