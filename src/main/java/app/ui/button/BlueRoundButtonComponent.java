package app.ui.button;

import android.graphics.Typeface;

import com.alsabex.selfcare.tw.R;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.widget.TextAlignment;

import java.util.BitSet;

import com.facebook.litho.annotations.Prop;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.litho.widget.Text;

/**
 * Talsabex component that draws a single-line, centered, bold label on the primary button background
 * at a fixed height of 48dp.
 */
public final class BlueRoundButtonComponent extends SpecGeneratedComponent {
    /**
     * This annotation makes the prop part of Litho's check for whether the component changed
     * between renders.
     */
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String text;

    public BlueRoundButtonComponent() {
        // Passes the name Litho reports for this component, which differs from the Java class
        // name.
        super("CirclesBlueRoundButton");
    }

    public static final class BlueRoundButtonBuilder extends Component.Builder {
        /**
         * Names are listed in the same order as the bits in required, so checkArgs can name any
         * prop left unset.
         */
        public final String[] requiredPropNames = {"text"};
        public final BitSet required = new BitSet(1);
        public BlueRoundButtonComponent component;

        public BlueRoundButtonBuilder(ComponentContext c, int defStyleAttr, int defStyleRes, BlueRoundButtonComponent blueRoundButtonComponent) {
            super(c, defStyleAttr, defStyleRes, blueRoundButtonComponent);
            this.component = blueRoundButtonComponent;
            // Starts with the bit for text cleared, so checkArgs rejects build while it stays
            // clear.
            required.clear();
        }

        @Override
        public BlueRoundButtonComponent build() {
            // Fails and names the missing prop from requiredPropNames unless bit 0 is set;
            // otherwise it returns the component held by this builder.
            Component.Builder.checkArgs(1, required, requiredPropNames);
            return this.component;
        }

        @Override
        public Component.Builder getThis() {
            return this;
        }

        @Override
        protected void setComponent(Component component) {
            // The cast assumes Litho only hands this builder a BlueRoundButtonComponent.
            this.component = (BlueRoundButtonComponent) component;
        }
    }

    @Override
    public Component onCreateLayout(ComponentContext c) {
        String str = text;
        Intrinsics.checkNotNullParameter(c, "c");
        // A null text prop fails here, before any Text is built.
        Intrinsics.checkNotNullParameter(str, "text");
        Text.Builder builder = Text.create(c);
        builder.textSizeDip(10.0F);
        // duplicateParentState makes the text take pressed and similar states from its parent
        // view, which state-based colors and backgrounds depend on.
        builder.duplicateParentState(true);
        builder.textColorRes(R.color.selector_btn_text_white);
        // Called after the resource color; -1 as an ARGB int is opaque white.
        builder.textColor(-1);
        builder.maxLines(1);
        Text.Builder sizedBuilder = builder.heightDip(48.0F);
        // getFont loads the bundled font synchronously on each layout pass.
        Typeface typeface = ResourcesCompat.getFont(c.getAndroidContext(), R.font.roboto_bold);
        sizedBuilder.typeface(typeface);
        // Style 1 is Typeface.BOLD, applied on top of the already bold font.
        sizedBuilder.textStyle(1);
        Text.Builder backgroundBuilder = sizedBuilder.backgroundRes(R.drawable.bg_btn_primary);
        TextAlignment alignment = TextAlignment.CENTER;
        backgroundBuilder.alignment(alignment);
        // text() also marks the required "text" prop as set
        backgroundBuilder.text(str);
        Text button = backgroundBuilder.build();
        // Kotlin's null check on the built Text; the message string only labels the expression if
        // the check fails.
        Intrinsics.checkNotNullExpressionValue(button, "create(c)\n            .s\u2026ext)\n            .build()");
        return button;
    }
}
