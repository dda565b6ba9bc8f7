package app.radio.talsabex;

import android.text.Layout;

import com.alsabex.selfcare.tw.R;
import com.facebook.litho.Component;
import com.facebook.litho.a_2;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.c_2;
import com.facebook.litho.d0_2;
import com.facebook.litho.widget.TextAlignment;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;

import app.ui.text.RobotoTextComponent;

import d0.d;

import ep.o_2;

import java.util.BitSet;

/**
 * Draws one radio: a fixed-size column holding the filled or empty radio image, with the centred
 * value text below it.
 */
public final class RadioComponent extends d0_2 {
    @ro.b_2(resType = ResType.NONE)
    @ro.a_2(type = 3)
    public boolean checked;
    @ro.b_2(resType = ResType.NONE)
    @ro.a_2(type = 13)
    public String itemId;
    @ro.b_2(resType = ResType.NONE)
    @ro.a_2(type = 13)
    public String value;

    public static final class RadioComponentBuilder extends Component.a_2 {
        /**
         * Bit i of sRequiredPropsTracker stands for the name at index i: 0 is id, 1 is isChecked,
         * 2 is value. Whoever sets a prop also sets its bit, as RadioGroupComponent does.
         */
        public final String[] REQUIRED_PROPS_NAMES = {"id", "isChecked", "value"};
        public final int REQUIRED_PROPS_COUNT = 3;
        public RadioComponent component;
        public final BitSet sRequiredPropsTracker;

        public RadioComponentBuilder(c_2 context, int defStyleAttr, int defStyleRes, RadioComponent radioComponent) {
            super(context, defStyleAttr, defStyleRes, radioComponent);
            this.sRequiredPropsTracker = new BitSet(this.REQUIRED_PROPS_COUNT);
            this.component = radioComponent;
            // The tracker starts empty, so no prop counts as set until its bit is set.
            this.sRequiredPropsTracker.clear();
        }

        @Override
        public Component.a_2 h() {
            return this;
        }

        @Override
        public Component d() {
            Component.a_2.e(this.REQUIRED_PROPS_COUNT, this.sRequiredPropsTracker, this.REQUIRED_PROPS_NAMES);
            return this.component;
        }
    }

    public RadioComponent() {
        super("CirclesRadio");
    }

    @Override
    public Component K0(c_2 context) {
        String value = this.value;
        String itemId = this.itemId;
        boolean checked = this.checked;
        d.j(context, "c");
        d.j(value, "value");
        d.j(itemId, "id");
        Component.a_2 column = a_2.J0(context);
        // All four size calls below use the same 65 value. Changing only one of them makes the
        // bounds disagree.
        int size = column.a_6.a(65.0f);
        column.c.I().M(size);
        Component.a_2 sizedColumn = (a_2.a_3) column.l(column.a_6.a(65.0f));
        int minSize = sizedColumn.a_6.a(65.0f);
        sizedColumn.c.I().A(minSize);
        int maxSize = sizedColumn.a_6.a(65.0f);
        sizedColumn.c.I().q(maxSize);
        a_2.a_3 keyedColumn = (a_2.a_3) sizedColumn.i(itemId);
        o_2 image = new o_2();
        o_2.b_2 imageBuilder = new o_2.b_2(context, 0, 0, image, null);
        // The checked flag alone chooses the image, so the parent's state decides what is drawn.
        imageBuilder.p(checked ? R.drawable.ic_nps_radio_filled : R.drawable.ic_nps_radio_empty);
        a_2.a_3 columnWithImage = keyedColumn.p(imageBuilder);
        RobotoTextComponent.Builder textBuilder = (RobotoTextComponent.Builder) RobotoTextComponent.create(context).k(YogaEdge.ALL, R.dimen.mp_half);
        TextAlignment alignment = TextAlignment.CENTER;
        RobotoTextComponent text = textBuilder.component;
        // The text is centred in two ways, by TextAlignment and by Layout alignment, and the
        // builder also centres it in the column.
        text.textAlignment = alignment;
        text.layoutAlignment = Layout.Alignment.ALIGN_CENTER;
        RobotoTextComponent.Builder alignedBuilder = (RobotoTextComponent.Builder) textBuilder.a(YogaAlign.CENTER);
        // The label is kept small at 10 so it fits under the 65-wide image.
        Float textSize = 10.0f;
        RobotoTextComponent alignedText = alignedBuilder.component;
        alignedText.textSize = textSize;
        alignedText.text = value;
        columnWithImage.q(alignedText);
        return columnWithImage.d;
    }
}
