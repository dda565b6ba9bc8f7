/*
 * Lays out a survey question's header as a vertical Litho column. A bold 16-point title comes
 * first. It is followed by a plain subtitle and then a 12-point italic hint, and each of these two
 * has a quarter-step top margin from mp_quarter. The three string props are read straight from the
 * component's fields when the layout is made. Its Builder holds the component and fails in build
 * until all three props are marked as set.
 */
package app.ui.input;

import android.text.TextUtils;

import com.alsabex.selfcare.tw.R;
import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import com.facebook.yoga.YogaEdge;

import java.util.BitSet;

import app.ui.text.RobotoBoldTextComponent;
import app.ui.text.RobotoItalicTextComponent;
import app.ui.text.RobotoTextComponent;

/**
 * Talsabex header of a survey question: the title in bold, then the subtitle and an italic hint;
 * an empty subtitle or hint is left out.
 */
public final class TextInputComponent extends SpecGeneratedComponent {
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String hint;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String subtitle;
    @com.facebook.litho.annotations.Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String title;

    public TextInputComponent() {
        // The string passed to super is the type name Litho knows this component by, not a prop.
        super("CirclesTextInput");
    }

    @Override
    public Component onCreateLayout(ComponentContext c) {
        Column.Builder column = Column.create(c);
        RobotoBoldTextComponent titleText = RobotoBoldTextComponent.create(c).component;
        // The title is added whatever its value, even null or empty, while the subtitle and hint
        // below are skipped when empty.
        titleText.text = title;
        titleText.fontSize = 16.0F;
        column.child(titleText);
        // TextUtils.isEmpty is true for both null and "", so either leaves the subtitle and its
        // margin out of the column.
        if (!TextUtils.isEmpty(subtitle)) {
            RobotoTextComponent.Builder subtitleText = RobotoTextComponent.create(c).marginRes(YogaEdge.TOP, R.dimen.mp_quarter);
            subtitleText.component.text = subtitle;
            column.child(subtitleText.component);
        }
        if (!TextUtils.isEmpty(hint)) {
            // The hint is filled on a bare component and then wrapped in a builder only so that
            // the top margin can be applied before build.
            RobotoItalicTextComponent hintText = new RobotoItalicTextComponent();
            hintText.text = hint;
            hintText.fontSize = 12.0F;
            column.child(new RobotoItalicTextComponent.Builder(c, 0, 0, hintText).marginRes(YogaEdge.TOP, R.dimen.mp_quarter).build());
        }
        return column.build();
    }

    /** Bits 0, 1 and 2 mark hint, subtitle and title as set; build() fails while one is missing. */
    public static final class Builder extends Component.Builder<Builder> {
        public final String[] requiredPropNames = {"hint", "subtitle", "title"};
        public final BitSet required = new BitSet(3);
        public TextInputComponent component;

        public Builder(ComponentContext c, int defStyleAttr, int defStyleRes, TextInputComponent component, Object marker) {
            super(c, defStyleAttr, defStyleRes, component);
            this.component = component;
            // Clearing here means no prop counts as set until something marks its bit after
            // construction.
            required.clear();
        }

        @Override
        public TextInputComponent build() {
            checkArgs(3, required, requiredPropNames);
            return component;
        }

        @Override
        public Builder getThis() {
            return this;
        }

        @Override
        protected void setComponent(Component component) {
            // Keeps component pointing at the instance that Component.Builder was handed; the cast
            // throws if a different component type is passed.
            this.component = (TextInputComponent) component;
        }
    }
}
