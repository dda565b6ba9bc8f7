/*
 * Litho component that lays out a survey question's radio choices in a wrapping row and, while its
 * expanded flag is set, a text input below them. The item list and the flag live in
 * RadioGroupState. A click queues async updates to both and stores the chosen id and text in the
 * view model under parentId. The input's text-change handler forwards typed text to the view
 * model's addCard. State is seeded from the items prop and each layout reads state rather than
 * props, so checks persist across re-renders.
 */
package app.radio.talsabex;

import android.content.res.ColorStateList;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel;
import com.facebook.litho.Component;
import com.facebook.litho.Row;
import com.facebook.litho.Column;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.Comparable;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.litho.StateContainer;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaWrap;

import app.nps.cards.RadioCard;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.litho.widget.TextInput;
import com.facebook.litho.widget.TextChangedEvent;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Objects;

import com.facebook.litho.ErrorEvent;
import com.facebook.litho.ClickEvent;
import com.facebook.litho.EventHandler;
import com.facebook.litho.HasEventDispatcher;

import survey.SurveyAnswer;
import survey.AnswerValue;

public final class RadioGroupComponent extends SpecGeneratedComponent {
    /**
     * Seeds state only. createInitialState hands this same list object to state, so later check
     * updates mutate it in place.
     */
    @Prop(resType = ResType.NONE)
    @Comparable(type = 5)
    public ArrayList<RadioCard.RadioItem> items;
    /**
     * Key under which this group's answers go into the view model.
     */
    @Prop(resType = ResType.NONE)
    @Comparable(type = 13)
    public String parentId;
    @Prop(resType = ResType.NONE)
    @Comparable(type = 13)
    public NpsViewModel viewModel;

    public static final class RadioGroupBuilder extends Component.Builder {
        /**
         * Bit i of sRequiredPropsTracker stands for name i, and build fails unless all three bits
         * are set.
         */
        public final String[] REQUIRED_PROPS_NAMES = {"initChecked", "parentId", "viewModel"};
        public final int REQUIRED_PROPS_COUNT = 3;
        public RadioGroupComponent component;
        public final BitSet sRequiredPropsTracker;

        public RadioGroupBuilder(ComponentContext context, int defStyleAttr, int defStyleRes, RadioGroupComponent radioGroupComponent) {
            super(context, defStyleAttr, defStyleRes, radioGroupComponent);
            this.sRequiredPropsTracker = new BitSet(this.REQUIRED_PROPS_COUNT);
            this.component = radioGroupComponent;
            this.sRequiredPropsTracker.clear();
        }

        @Override
        public Component.Builder getThis() {
            return this;
        }

        @Override
        public Component build() {
            Component.Builder.checkArgs(this.REQUIRED_PROPS_COUNT, this.sRequiredPropsTracker, this.REQUIRED_PROPS_NAMES);
            return this.component;
        }

        @Override
        protected void setComponent(Component component) {
            this.component = (RadioGroupComponent) component;
        }
    }

    /**
     * Holds the current items with their isChecked flags and, in checked, whether the text input
     * is shown.
     */
    public static class RadioGroupState extends StateContainer {
        @Comparable(type = 5)
        public ArrayList<RadioCard.RadioItem> items;
        @Comparable(type = 3)
        public boolean checked;

        // Update type 0 sets the expanded state, type 1 marks the item with the given id as checked
        @Override
        public void applyStateUpdate(StateContainer.StateUpdate update) {
            Object[] params = update.params;
            int type = update.type;
            if (type != 0) {
                if (type == 1) {
                    // Example: with items a, b and c and id b, only b stays checked. A duplicate
                    // id checks every item with that id, and a null list stays null.
                    ArrayList<RadioCard.RadioItem> currentItems = this.items;
                    String id = (String) params[0];
                    Intrinsics.checkNotNullParameter(id, "id");
                    if (currentItems != null) {
                        for (RadioCard.RadioItem radioItem : currentItems) {
                            radioItem.isChecked = Intrinsics.areEqual(radioItem.id, id);
                        }
                    }
                    this.items = currentItems;
                }
            } else {
                // Receives the clicked item's isOther flag, sent from the click handler.
                this.checked = ((Boolean) params[0]).booleanValue();
            }
        }
    }

    public RadioGroupComponent() {
        super("CirclesRadioGroup");
    }

    @Override
    protected StateContainer createStateContainer() {
        return new RadioGroupState();
    }

    /** The component keeps the items and the expanded flag as state. */
    @Override
    protected boolean hasState() {
        return true;
    }

    /**
     * Stores the items prop reference in state and throws if that prop is null.
     */
    @Override
    protected void createInitialState(ComponentContext context) {
        StateContainer stateHandler = getStateContainer(context, this);
        Objects.requireNonNull(stateHandler);
        RadioGroupState radioGroupState = (RadioGroupState) stateHandler;
        ArrayList<RadioCard.RadioItem> initialItems = this.items;
        Intrinsics.checkNotNullParameter(initialItems, "initChecked");
        radioGroupState.items = initialItems;
    }

    @Override
    public Component makeShallowCopy() {
        return (RadioGroupComponent) super.makeShallowCopy();
    }

    /**
     * Both values carry over to the new instance, so a changed items prop after the first layout
     * does not replace the list in state.
     */
    @Override
    protected void transferState(StateContainer previousState, StateContainer nextState) {
        ((RadioGroupState) nextState).checked = ((RadioGroupState) previousState).checked;
        ((RadioGroupState) nextState).items = ((RadioGroupState) previousState).items;
    }

    @Override
    protected Component onCreateLayout(ComponentContext context) {
        StateContainer stateHandler = getStateContainer(context, this);
        Objects.requireNonNull(stateHandler);
        RadioGroupState radioGroupState = (RadioGroupState) stateHandler;
        ArrayList<RadioCard.RadioItem> fields = radioGroupState.items;
        boolean expanded = radioGroupState.checked;
        Intrinsics.checkNotNullParameter(fields, "fields");
        // Items run from the start edge and wrap onto a new line when the row runs out of width.
        Row.Builder row = Row.create(context);
        YogaAlign align = YogaAlign.FLEX_START;
        Row.Builder rowComponent = row;
        rowComponent.alignItems(align);
        rowComponent.alignContent(align);
        rowComponent.justifyContent(YogaJustify.FLEX_START);
        rowComponent.wrap(YogaWrap.WRAP);
        // After the loop this holds the data of the last item that has any.
        RadioCard.OtherInputData otherInputData = null;
        for (RadioCard.RadioItem radioItem : fields) {
            if (radioItem.otherInputData != null) {
                otherInputData = radioItem.otherInputData;
            }
            RadioComponent radioComponent = new RadioComponent();
            RadioComponent.RadioComponentBuilder radioComponentBuilder = new RadioComponent.RadioComponentBuilder(context, 0, 0, radioComponent);
            radioComponentBuilder.component.value = radioItem.text;
            // Bits 2, 1 and 0 are set as value, checked and itemId are written, matching the
            // builder's required names so that build() passes.
            radioComponentBuilder.sRequiredPropsTracker.set(2);
            // Click on an item: params are context, item id, item text and the item's "other" flag
            RadioComponent.RadioComponentBuilder clickableBuilder = (RadioComponent.RadioComponentBuilder) radioComponentBuilder.clickHandler(newEventHandler(RadioGroupComponent.class, "CirclesRadioGroup", context, -1850725627, new Object[]{context, radioItem.id, radioItem.text, radioItem.isOther}));
            clickableBuilder.component.checked = radioItem.isChecked;
            clickableBuilder.sRequiredPropsTracker.set(1);
            clickableBuilder.component.itemId = radioItem.id;
            clickableBuilder.sRequiredPropsTracker.set(0);
            // Called only to run the required-prop check. Its result is discarded, and
            // builder.component, the same object, is added to the row.
            clickableBuilder.build();
            row.child(clickableBuilder.component);
        }
        Column.Builder column = Column.create(context);
        YogaEdge yogaEdge = YogaEdge.TOP;
        int topMargin = context.getResourceResolver().dipsToPixels(20.0f);
        column.marginPx(yogaEdge, topMargin);
        column.child(row);
        Boolean expandedValue = expanded;
        Component.Builder inputChild;
        // The input is built only while the state flag is true; otherwise inputChild stays null.
        // Clicking an item whose isOther is true turns the flag on for a later layout.
        if (expandedValue != null && !Intrinsics.areEqual(expandedValue, Boolean.FALSE)) {
            TextInput.Builder inputBuilder = TextInput.create(context);
            String defaultValue;
            boolean hasDefaultValue;
            // A null or blank defaultValue gives an empty hint, so a defaultValue of three spaces
            // yields "".
            if (otherInputData != null && (defaultValue = otherInputData.defaultValue) != null && !StringsKt.isBlank(defaultValue)) {
                hasDefaultValue = true;
            } else {
                hasDefaultValue = false;
            }
            // Stays empty when no item carried input data or its id is null, and this value is
            // what the text handler passes to addCard.
            String otherId = "";
            String hint = hasDefaultValue ? otherInputData.defaultValue : "";
            inputBuilder.hint(hint);
            TextInput.Builder marginBuilder = (TextInput.Builder) ((TextInput.Builder) inputBuilder.marginRes(YogaEdge.LEFT, R.dimen.mp_quarter))
                    .marginRes(YogaEdge.RIGHT, R.dimen.mp_quarter);
            // The filter is null when no item has input data.
            marginBuilder.inputFilter(otherInputData != null ? otherInputData.lenFilter : null);
            if (otherInputData != null) {
                String inputId = otherInputData.id;
                if (inputId != null) {
                    otherId = inputId;
                }
            }
            // Text change in the "other" input: params are context and the input id
            EventHandler<TextChangedEvent> textChangedHandler = newEventHandler(RadioGroupComponent.class, "CirclesRadioGroup", context, 1208653275, new Object[]{context, otherId});
            marginBuilder.textChangedEventHandler(textChangedHandler);
            ColorStateList textColors = ColorStateList.valueOf(context.getColor(R.color.circlesBlackLight));
            TextInput.Builder input = marginBuilder;
            input.textColorStateList(textColors);
            input.highlightColorRes(R.color.circlesPrimary);
            inputChild = marginBuilder.backgroundRes(R.drawable.nps_edit_text_bg);
        } else {
            inputChild = null;
        }
        return column.child(inputChild).build();
    }

    @Override
    protected Object dispatchOnEventImpl(EventHandler eventHandler, Object event) {
        // These ids must match the ones given to newEventHandler in onCreateLayout; any other id
        // returns null.
        int eventId = eventHandler.id;
        if (eventId == -1850725627) {
            ClickEvent clickEvent = (ClickEvent) event;
            HasEventDispatcher dispatcher = eventHandler.mHasEventDispatcher;
            Object[] params = eventHandler.params;
            ComponentContext context = (ComponentContext) params[0];
            String itemId = (String) params[1];
            String itemValue = (String) params[2];
            boolean booleanValue = ((Boolean) params[3]).booleanValue();
            RadioGroupComponent radioGroupComponent = (RadioGroupComponent) dispatcher;
            NpsViewModel npsViewModel = radioGroupComponent.viewModel;
            String groupParentId = radioGroupComponent.parentId;
            Intrinsics.checkNotNullParameter(npsViewModel, "viewModel");
            Intrinsics.checkNotNullParameter(itemId, "id");
            Intrinsics.checkNotNullParameter(groupParentId, "parentId");
            Intrinsics.checkNotNullParameter(itemValue, "itemValue");
            // Each update is queued only when the context has a component scope. Both apply
            // asynchronously, so the item check (type 1) and the expanded flag (type 0) show on a
            // later layout.
            if (context.getComponentScope() != null) {
                context.updateStateAsync(new StateContainer.StateUpdate(1, itemId), "updateState:CirclesRadioGroup.updateCheckbox");
            }
            if (context.getComponentScope() != null) {
                context.updateStateAsync(new StateContainer.StateUpdate(0, Boolean.valueOf(booleanValue)), "updateState:CirclesRadioGroup.updateExpandedState");
            }
            // Every click stores a single id and text pair under parentId, whether or not text was
            // typed into the input.
            SurveyAnswer content = new SurveyAnswer(CollectionsKt.listOf(new AnswerValue(itemId, itemValue)), groupParentId);
            npsViewModel.cards.put(groupParentId, content);
        } else if (eventId == -1048037474) {
            // Passes the error to the error dispatch, using the context held in params[0].
            dispatchErrorEvent((ComponentContext) eventHandler.params[0], (ErrorEvent) event);
        } else if (eventId != 1208653275) {
            return null;
        } else {
            TextChangedEvent textChangedEvent = (TextChangedEvent) event;
            HasEventDispatcher dispatcher = eventHandler.mHasEventDispatcher;
            Object[] params = eventHandler.params;
            ComponentContext context = (ComponentContext) params[0];
            String otherId = (String) params[1];
            String text = textChangedEvent.text;
            RadioGroupComponent radioGroupComponent = (RadioGroupComponent) dispatcher;
            NpsViewModel npsViewModel = radioGroupComponent.viewModel;
            String groupParentId = radioGroupComponent.parentId;
            Intrinsics.checkNotNullParameter(context, "c");
            Intrinsics.checkNotNullParameter(npsViewModel, "viewModel");
            Intrinsics.checkNotNullParameter(otherId, "id");
            Intrinsics.checkNotNullParameter(groupParentId, "parentId");
            Intrinsics.checkNotNullParameter(text, "text");
            // Each text change sends the whole current text, tagged with the input's id and the
            // group's parentId.
            npsViewModel.addCard(otherId, groupParentId, text);
        }
        return null;
    }
}
