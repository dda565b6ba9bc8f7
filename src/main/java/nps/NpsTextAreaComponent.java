/*
 * Litho component that renders a multiline text area for a survey answer and passes every text
 * change to NpsViewModel.addCard under the text and parent ids. onCreateLayout builds a TextInput
 * keyed by textId and attaches a text-changed handler created with a fixed id, with the layout
 * context as its one parameter. dispatchOnEventImpl matches that same id, reads the props from the
 * component that owns the handler and forwards the new text. The Builder only holds the instance
 * and checks required props when build is called.
 */
package nps;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.InputFilter;

import android.text.InputType;
import android.view.Gravity;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel;
import com.facebook.litho.Component;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.yoga.YogaEdge;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.res.ResourcesCompat;
import com.facebook.litho.ErrorEvent;
import com.facebook.litho.EventHandler;
import com.facebook.litho.annotations.Comparable;
import com.facebook.litho.widget.TextChangedEvent;
import com.facebook.litho.widget.TextInput;
import com.facebook.litho.annotations.Prop;

import java.util.BitSet;

public final class NpsTextAreaComponent extends SpecGeneratedComponent {
    /**
     * Limits the typed length; it becomes the input's filter and is null-checked in
     * onCreateLayout.
     */
    @Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public InputFilter lengthFilter;
    /**
     * Sent along with the text to addCard on every change.
     */
    @Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String parentId;
    /**
     * Serves both as the TextInput key and as the id for addCard, so it must be non-null at
     * layout.
     */
    @Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public String textId;
    /**
     * Receives each text change; a null model throws on the first edit, not at layout.
     */
    @Comparable(type = 13)
    @Prop(resType = ResType.NONE)
    public NpsViewModel viewModel;

    public NpsTextAreaComponent() {
        super("CirclesTextArea");
    }

    public static final class Builder extends Component.Builder {
        public final String[] REQUIRED_PROPS_NAMES = {"id", "lenFilter", "parentId", "viewModel"};
        /**
         * Holds one bit per name in REQUIRED_PROPS_NAMES and is cleared in the constructor; build
         * passes it to checkArgs with the expected count of 4.
         */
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
            // Replaces the instance that build returns.
            this.mNpsTextAreaComponent = (NpsTextAreaComponent) component;
        }
    }

    @Override
    protected Component onCreateLayout(com.facebook.litho.ComponentContext context) {
        String textId = this.textId;
        InputFilter inputFilter = this.lengthFilter;
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(textId, "id");
        Intrinsics.checkNotNullParameter(inputFilter, "lenFilter");
        TextInput.Builder keyedBuilder = TextInput.create(context).key(textId);
        keyedBuilder.hint("");
        TextInput.Builder marginBuilder = keyedBuilder.paddingRes(YogaEdge.TOP, R.dimen.mp_half);
        ColorStateList hintColors = ColorStateList.valueOf(context.getColor(R.color.circlesBlackLight));
        TextInput.Builder field = marginBuilder;
        field.hintColorStateList(hintColors);
        field.multiline(true);
        // Keeps the box between 6 and 10 lines tall.
        field.maxLines(10);
        field.minLines(6);
        marginBuilder.inputFilter(inputFilter);
        TextInput.Builder styledBuilder = marginBuilder.marginRes(YogaEdge.ALL, R.dimen.mp_quarter).backgroundRes(R.drawable.nps_edit_text_bg);
        Typeface typeface = ResourcesCompat.getFont(context.getAndroidContext(), R.font.roboto);
        TextInput.Builder styledField = styledBuilder;
        styledField.typeface(typeface);
        styledField.gravity(Gravity.START);
        // dispatchOnEventImpl switches on this same id and reads the context back from params[0],
        // so changing either side means changing the other.
        EventHandler<TextChangedEvent> eventHandler = newEventHandler(NpsTextAreaComponent.class, "CirclesTextArea", context, 1208653275, new Object[]{context});
        TextInput.Builder finalField = styledBuilder;
        finalField.textChangedEventHandler(eventHandler);
        finalField.highlightColorRes(R.color.circlesPrimary);
        // It is set after the multiline flags.
        styledBuilder.inputType(InputType.TYPE_CLASS_TEXT);
        return styledBuilder.build();
    }

    @Override
    protected Object dispatchOnEventImpl(EventHandler eventHandle, Object event) {
        switch (eventHandle.id) {
            case -1048037474:
                // Error events go to the base error handling, with the context taken from
                // params[0].
                dispatchErrorEvent((com.facebook.litho.ComponentContext) eventHandle.params[0], (ErrorEvent) event);
                return null;
            case 1208653275:
                TextChangedEvent textChange = (TextChangedEvent) event;
                // Props come from the component that owns the handler, so the values on that
                // instance are the ones used.
                NpsTextAreaComponent npsTextAreaComponent = (NpsTextAreaComponent) eventHandle.mHasEventDispatcher;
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
                // Called on every change with the full current text, not just the edit.
                npsViewModel.addCard(textId, parentId, text);
                return null;
            default:
                // Unknown handler ids are ignored and return null.
                return null;
        }
    }
}
