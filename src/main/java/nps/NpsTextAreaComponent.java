package nps;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.InputFilter;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel;
import com.facebook.litho.Component;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.yoga.YogaEdge;

import kotlin.jvm.internal.Intrinsics;
import errors.ErrorDispatcher;
import fonts.FontLoader;
import handlers.EventHandle;
import handlers.FailureEvent;
import inputs.TextChange;
import inputs.TextInputField;
import props.CompareBy;
import props.PropSpec;

import java.util.BitSet;

public final class NpsTextAreaComponent extends SpecGeneratedComponent {
    @CompareBy(type = 13)
    @PropSpec(resType = ResType.NONE)
    public InputFilter lengthFilter;
    @CompareBy(type = 13)
    @PropSpec(resType = ResType.NONE)
    public String parentId;
    @CompareBy(type = 13)
    @PropSpec(resType = ResType.NONE)
    public String textId;
    @CompareBy(type = 13)
    @PropSpec(resType = ResType.NONE)
    public NpsViewModel viewModel;

    public NpsTextAreaComponent() {
        // The same name is used when creating the text-change handler in K0.
        super("CirclesTextArea");
    }

    public static final class Builder extends Component.Builder {
        /**
         * The four names and the BitSet size of 4 must match. d() checks exactly 4 bits against
         * this array.
         */
        public final String[] REQUIRED_PROPS_NAMES = {"id", "lenFilter", "parentId", "viewModel"};
        public final BitSet mRequired = new BitSet(4);
        public NpsTextAreaComponent mNpsTextAreaComponent;

        public Builder(com.facebook.litho.ComponentContext context, int styleAttr, int styleRes, NpsTextAreaComponent npsTextAreaComponent, Object marker) {
            super(context, styleAttr, styleRes, npsTextAreaComponent);
            this.mNpsTextAreaComponent = npsTextAreaComponent;
            this.mRequired.clear();
        }

        @Override // com.facebook.litho.Component.Builder
        public Component build() {
            Component.Builder.checkArgs(4, this.mRequired, this.REQUIRED_PROPS_NAMES);
            return this.mNpsTextAreaComponent;
        }

        @Override // com.facebook.litho.Component.Builder
        public Component.Builder getThis() {
            return this;
        }

        @Override // com.facebook.litho.Component.Builder
        protected void setComponent(Component component) {
            this.mNpsTextAreaComponent = (NpsTextAreaComponent) component;
        }
    }

    @Override
    public Component K0(com.facebook.litho.ComponentContext context) {
        String textId = this.textId;
        InputFilter inputFilter = this.lengthFilter;
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(textId, "id");
        // The field needs an id and a length filter. parentId and viewModel are only read when
        // text changes.
        Intrinsics.checkNotNullParameter(inputFilter, "lenFilter");
        TextInputField component = new TextInputField();
        TextInputField.Builder keyedBuilder = (TextInputField.Builder) new TextInputField.Builder(context, 0, 0, component, null).i(textId);
        keyedBuilder.component.hint = "";
        TextInputField.Builder marginBuilder = (TextInputField.Builder) keyedBuilder.k(YogaEdge.TOP, R.dimen.mp_half);
        ColorStateList hintColors = ColorStateList.valueOf(context.b(R.color.circlesBlackLight));
        TextInputField field = marginBuilder.component;
        field.hintColors = hintColors;
        // A multiline field that starts at 6 lines and grows to at most 10.
        field.multiline = true;
        field.maxLines = 10;
        field.minLines = 6;
        marginBuilder.inputFilter(inputFilter);
        TextInputField.Builder styledBuilder = (TextInputField.Builder) ((TextInputField.Builder) marginBuilder.m(YogaEdge.ALL, R.dimen.mp_quarter)).c(R.drawable.nps_edit_text_bg);
        Typeface typeface = FontLoader.load(context.r, R.font.roboto);
        TextInputField styledField = styledBuilder.component;
        styledField.typeface = typeface;
        // 8388611 is the platform value of Gravity.START, so the text aligns to the start edge.
        styledField.gravity = 8388611;
        // The id 1208653275 must match the case in x. params[0] carries the build-time context,
        // which x reads back.
        EventHandle<TextChange> eventHandler = Component.d0(NpsTextAreaComponent.class, "CirclesTextArea", context, 1208653275, new Object[]{context});
        TextInputField finalField = styledBuilder.component;
        finalField.textChangedHandler = eventHandler;
        finalField.highlightColor = styledBuilder.a_6.b(R.color.circlesPrimary);
        // 1 is InputType.TYPE_CLASS_TEXT. It is set after the multiline flags.
        styledBuilder.component.inputType = 1;
        return styledBuilder.d();
    }

    @Override
    public Object x(EventHandle eventHandle, Object event) {
        // Ids not listed here are ignored and return null.
        switch (eventHandle.id) {
            case -1048037474:
                // Failure events are forwarded with the context stored in params[0].
                ErrorDispatcher.dispatch((com.facebook.litho.ComponentContext) eventHandle.params[0], (FailureEvent) event);
                return null;
            case 1208653275:
                TextChange textChange = (TextChange) event;
                NpsTextAreaComponent npsTextAreaComponent = (NpsTextAreaComponent) eventHandle.dispatcher;
                com.facebook.litho.ComponentContext context = (com.facebook.litho.ComponentContext) eventHandle.params[0];
                String text = textChange.text;
                String textId = npsTextAreaComponent.textId;
                NpsViewModel npsViewModel = npsTextAreaComponent.viewModel;
                String parentId = npsTextAreaComponent.parentId;
                Intrinsics.checkNotNullParameter(context, "c");
                Intrinsics.checkNotNullParameter(text, "text");
                Intrinsics.checkNotNullParameter(textId, "id");
                Intrinsics.checkNotNullParameter(npsViewModel, "viewModel");
                Intrinsics.checkNotNullParameter(parentId, "parentId");
                // Called on every text change, so the view model receives the full current text
                // each time, not only the final value.
                npsViewModel.addCard(textId, parentId, text);
                return null;
            default:
                return null;
        }
    }
}
