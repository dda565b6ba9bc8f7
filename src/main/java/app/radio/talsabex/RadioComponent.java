/*
 * Litho component that draws one answer choice: a fixed 65dp column, keyed by the item id, holding
 * a filled or empty radio drawable picked by checked, with the value text centred beneath it. The
 * nested builder has no setters. Callers write the fields straight onto builder.component and set
 * tracker bits 0, 1 and 2 themselves before build checks them.
 */
package app.radio.talsabex;

import android.text.Layout;

import com.alsabex.selfcare.tw.R;
import com.facebook.litho.Component;
import com.facebook.litho.Column;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.litho.widget.TextAlignment;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;

import app.ui.text.RobotoTextComponent;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.litho.widget.Image;

import java.util.BitSet;

public final class RadioComponent extends SpecGeneratedComponent {
    /**
     * True selects ic_nps_radio_filled and false selects ic_nps_radio_empty.
     */
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)
    @com.facebook.litho.annotations.Comparable(type = 3)
    public boolean checked;
    /**
     * Used as the column's key; it must be non-null when the layout is created.
     */
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)
    @com.facebook.litho.annotations.Comparable(type = 13)
    public String itemId;
    /**
     * Label under the icon; a null value fails the check in onCreateLayout.
     */
    @com.facebook.litho.annotations.Prop(resType = ResType.NONE)
    @com.facebook.litho.annotations.Comparable(type = 13)
    public String value;

    public static final class RadioComponentBuilder extends Component.Builder {
        /**
         * Name i stands for bit i of sRequiredPropsTracker: 0 is id, 1 is isChecked and 2 is
         * value. checkArgs uses these names to report which bits are still clear.
         */
        public final String[] REQUIRED_PROPS_NAMES = {"id", "isChecked", "value"};
        public final int REQUIRED_PROPS_COUNT = 3;
        public RadioComponent component;
        public final BitSet sRequiredPropsTracker;

        public RadioComponentBuilder(ComponentContext context, int defStyleAttr, int defStyleRes, RadioComponent radioComponent) {
            super(context, defStyleAttr, defStyleRes, radioComponent);
            this.sRequiredPropsTracker = new BitSet(this.REQUIRED_PROPS_COUNT);
            this.component = radioComponent;
            this.sRequiredPropsTracker.clear();
        }

        @Override
        public Component.Builder getThis() {
            return this;
        }

        @Override
        public Component build() {
            // Throws if any of the three bits is unset, so every field must be assigned and its
            // bit set first.
            Component.Builder.checkArgs(this.REQUIRED_PROPS_COUNT, this.sRequiredPropsTracker, this.REQUIRED_PROPS_NAMES);
            return this.component;
        }

        @Override
        protected void setComponent(Component component) {
            this.component = (RadioComponent) component;
        }
    }

    public RadioComponent() {
        super("CirclesRadio");
    }

    @Override
    public Component onCreateLayout(ComponentContext context) {
        String value = this.value;
        String itemId = this.itemId;
        boolean checked = this.checked;
        // Each check throws, naming the parameter, if that field was left null.
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(itemId, "id");
        Column.Builder column = Column.create(context);
        // Width, height, min width and max width are all 65dp, so the cell keeps one fixed square
        // size when the parent row wraps. At a density of 2.0 each becomes 130px.
        int size = context.getResourceResolver().dipsToPixels(65.0f);
        column.widthPx(size);
        Column.Builder sizedColumn = column.heightPx(context.getResourceResolver().dipsToPixels(65.0f));
        int minSize = context.getResourceResolver().dipsToPixels(65.0f);
        sizedColumn.minWidthPx(minSize);
        int maxSize = context.getResourceResolver().dipsToPixels(65.0f);
        sizedColumn.maxWidthPx(maxSize);
        Column.Builder keyedColumn = sizedColumn.key(itemId);
        Image.Builder imageBuilder = Image.create(context);
        imageBuilder.drawableRes(checked ? R.drawable.ic_nps_radio_filled : R.drawable.ic_nps_radio_empty);
        Column.Builder columnWithImage = keyedColumn.child(imageBuilder);
        RobotoTextComponent.Builder textBuilder = RobotoTextComponent.create(context).paddingRes(YogaEdge.ALL, R.dimen.mp_half);
        TextAlignment alignment = TextAlignment.CENTER;
        // Text props are written directly on the builder's component. That component object, not a
        // build() result, is then added as the child.
        RobotoTextComponent text = textBuilder.component;
        text.textAlignment = alignment;
        text.layoutAlignment = Layout.Alignment.ALIGN_CENTER;
        RobotoTextComponent.Builder alignedBuilder = textBuilder.alignSelf(YogaAlign.CENTER);
        Float textSize = 10.0f;
        RobotoTextComponent alignedText = alignedBuilder.component;
        alignedText.fontSize = textSize;
        alignedText.text = value;
        columnWithImage.child(alignedText);
        return columnWithImage.build();
    }
}
