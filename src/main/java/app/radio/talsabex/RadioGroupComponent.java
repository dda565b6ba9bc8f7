package app.radio.talsabex;

import android.content.res.ColorStateList;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel;
import com.facebook.litho.Component;
import com.facebook.litho.Row;
import com.facebook.litho.Column;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.b0_2;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.litho.StateContainer;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaWrap;

import app.nps.cards.RadioCard;

import app.util2.f_2;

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

import ui.Content;
import ui.RadioInfo;

/**
 * Lays out radio items in a row that wraps. An "other" text input is shown while the state flag is
 * true. Clicks and typed text are written into the NpsViewModel under parentId.
 */
public final class RadioGroupComponent extends SpecGeneratedComponent {
    @ro.b_2(resType = ResType.NONE)
    @ro.a_2(type = 5)
    public ArrayList<RadioCard.RadioItem> items;
    @ro.b_2(resType = ResType.NONE)
    @ro.a_2(type = 13)
    public String parentId;
    @ro.b_2(resType = ResType.NONE)
    @ro.a_2(type = 13)
    public NpsViewModel viewModel;

    public static final class RadioGroupBuilder extends Component.Builder {
        /**
         * "initChecked" is the items prop; r() reads it under that name.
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

    public static class RadioGroupState extends StateContainer {
        @ro.a_2(type = 5)
        public ArrayList<RadioCard.RadioItem> items;
        /**
         * This flag controls whether the "other" input is shown. K0 reads it as expanded.
         */
        @ro.a_2(type = 3)
        public boolean checked;

        // Update type 0 sets the expanded state, type 1 marks the item with the given id as checked
        @Override
        public void a(StateContainer.a_2 update) {
            Object[] params = update.b;
            int type = update.a;
            if (type != 0) {
                if (type == 1) {
                    // The list is changed in place. Only items whose id equals the given id stay
                    // checked, and if no id matches, every item is unchecked.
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
                this.checked = ((Boolean) params[0]).booleanValue();
            }
        }
    }

    public RadioGroupComponent() {
        super("CirclesRadioGroup");
    }

    @Override
    public StateContainer w() {
        return new RadioGroupState();
    }

    /**
     * The prop list itself becomes the state list, so a click changes the RadioItem objects the
     * caller passed in.
     */
    @Override
    public void r(ComponentContext context) {
        b0_2 stateHandler = context.E;
        Objects.requireNonNull(stateHandler);
        RadioGroupState radioGroupState = (RadioGroupState) stateHandler.t;
        ArrayList<RadioCard.RadioItem> initialItems = this.items;
        Intrinsics.checkNotNullParameter(initialItems, "initChecked");
        radioGroupState.items = initialItems;
    }

    @Override
    public Component a0() {
        return (RadioGroupComponent) super.a0();
    }

    /**
     * Carry the items and the expanded flag into the new state so a selection survives
     * re-creation.
     */
    @Override
    public void F0(StateContainer previousState, StateContainer nextState) {
        ((RadioGroupState) nextState).checked = ((RadioGroupState) previousState).checked;
        ((RadioGroupState) nextState).items = ((RadioGroupState) previousState).items;
    }

    @Override
    public Component K0(ComponentContext context) {
        b0_2 stateHandler = context.E;
        Objects.requireNonNull(stateHandler);
        RadioGroupState radioGroupState = (RadioGroupState) stateHandler.t;
        ArrayList<RadioCard.RadioItem> fields = radioGroupState.items;
        boolean expanded = radioGroupState.checked;
        Intrinsics.checkNotNullParameter(fields, "fields");
        Row.Builder row = Row.create(context);
        YogaAlign align = YogaAlign.FLEX_START;
        Row rowComponent = row.d;
        rowComponent.E = align;
        rowComponent.D = align;
        rowComponent.F = YogaJustify.FLEX_START;
        rowComponent.G = YogaWrap.WRAP;
        // After the loop this holds the last item's data. For example, with items A (with data)
        // and B (null), it ends up null and the input gets no hint, no filter and an empty id.
        RadioCard.OtherInputData otherInputData = null;
        for (RadioCard.RadioItem radioItem : fields) {
            otherInputData = radioItem.otherInputData;
            RadioComponent radioComponent = new RadioComponent();
            RadioComponent.RadioComponentBuilder radioComponentBuilder = new RadioComponent.RadioComponentBuilder(context, 0, 0, radioComponent);
            radioComponentBuilder.component.value = radioItem.text;
            radioComponentBuilder.sRequiredPropsTracker.set(2);
            // Click on an item: params are context, item id, item text and the item's "other" flag
            RadioComponent.RadioComponentBuilder clickableBuilder = (RadioComponent.RadioComponentBuilder) radioComponentBuilder.f(Component.d0(RadioGroupComponent.class, "CirclesRadioGroup", context, -1850725627, new Object[]{context, radioItem.id, radioItem.text, radioItem.isOther}));
            clickableBuilder.component.checked = radioItem.isChecked;
            clickableBuilder.sRequiredPropsTracker.set(1);
            clickableBuilder.component.itemId = radioItem.id;
            // Bits 2, 1 and 0 match value, isChecked and id, so the check below sees all three
            // props as set.
            clickableBuilder.sRequiredPropsTracker.set(0);
            Component.Builder.checkArgs(clickableBuilder.REQUIRED_PROPS_COUNT, clickableBuilder.sRequiredPropsTracker, clickableBuilder.REQUIRED_PROPS_NAMES);
            row.p(clickableBuilder.component);
        }
        Column.Builder column = Column.create(context);
        YogaEdge yogaEdge = YogaEdge.TOP;
        int topMargin = column.a_6.a(20.0f);
        ((com.facebook.litho.b_2.a_2) column.c.I().O()).b(yogaEdge, topMargin);
        column.q(row.d);
        Boolean expandedValue = expanded;
        Component.Builder inputChild;
        if (expandedValue != null && !Intrinsics.areEqual(expandedValue, Boolean.FALSE)) {
            TextInput textInput = new TextInput();
            TextInput.Builder inputBuilder = new TextInput.b_2(context, 0, 0, textInput, null);
            String defaultValue;
            boolean hasDefaultValue;
            // The default value is used as the hint only when it is non-null and i_2.l0 returns
            // false for it. Otherwise the hint is empty.
            if (otherInputData != null && (defaultValue = otherInputData.defaultValue) != null && !StringsKt.isBlank(defaultValue)) {
                hasDefaultValue = true;
            } else {
                hasDefaultValue = false;
            }
            // Stays empty when there is no input data or its id is null, and addCard then receives
            // "".
            String otherId = "";
            String hint = hasDefaultValue ? otherInputData.defaultValue : "";
            inputBuilder.d.H = hint;
            TextInput.Builder marginBuilder = (TextInput.Builder) ((TextInput.Builder) inputBuilder.m(YogaEdge.LEFT, R.dimen.mp_quarter))
                    .m(YogaEdge.RIGHT, R.dimen.mp_quarter);
            marginBuilder.q(otherInputData != null ? otherInputData.lenFilter : null);
            if (otherInputData != null) {
                String inputId = otherInputData.id;
                if (inputId != null) {
                    otherId = inputId;
                }
            }
            // Text change in the "other" input: params are context and the input id
            EventHandler<TextChangedEvent> textChangedHandler = Component.d0(RadioGroupComponent.class, "CirclesRadioGroup", context, 1208653275, new Object[]{context, otherId});
            marginBuilder.d.X = textChangedHandler;
            ColorStateList textColors = ColorStateList.valueOf(context.b(R.color.circlesBlackLight));
            TextInput input = marginBuilder.d;
            input.T = textColors;
            input.G = marginBuilder.a_6.b(R.color.circlesPrimary);
            inputChild = marginBuilder.c(R.drawable.nps_edit_text_bg);
        } else {
            inputChild = null;
        }
        return column.p(inputChild).d;
    }

    /**
     * Dispatches by event id. Unknown ids return null, and handled ones return null as well.
     */
    @Override
    public Object x(EventHandler eventHandler, Object event) {
        int eventId = eventHandler.s;
        if (eventId == -1850725627) {
            ClickEvent clickEvent = (ClickEvent) event;
            HasEventDispatcher dispatcher = eventHandler.r;
            Object[] params = eventHandler.t;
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
            // Mark the clicked item first, then set the expanded flag from its isOther value, so
            // clicking a non-other item hides the input. Both state updates are skipped when
            // context.v is null, but the view model is still written.
            if (context.v != null) {
                context.o(new StateContainer.a_2(1, itemId), "updateState:CirclesRadioGroup.updateCheckbox");
            }
            if (context.v != null) {
                context.o(new StateContainer.a_2(0, Boolean.valueOf(booleanValue)), "updateState:CirclesRadioGroup.updateExpandedState");
            }
            Content content = new Content(f_2.L(new RadioInfo(itemId, itemValue)), groupParentId);
            // put replaces any earlier entry for this parentId, so only the latest click in the
            // group is kept.
            npsViewModel.cards.put(groupParentId, content);
        } else if (eventId == -1048037474) {
            a.c_2.m((ComponentContext) eventHandler.t[0], (ErrorEvent) event);
        } else if (eventId != 1208653275) {
            return null;
        } else {
            TextChangedEvent textChangedEvent = (TextChangedEvent) event;
            HasEventDispatcher dispatcher = eventHandler.r;
            Object[] params = eventHandler.t;
            ComponentContext context = (ComponentContext) params[0];
            String otherId = (String) params[1];
            String text = textChangedEvent.a;
            RadioGroupComponent radioGroupComponent = (RadioGroupComponent) dispatcher;
            NpsViewModel npsViewModel = radioGroupComponent.viewModel;
            String groupParentId = radioGroupComponent.parentId;
            Intrinsics.checkNotNullParameter(context, "c");
            Intrinsics.checkNotNullParameter(npsViewModel, "viewModel");
            Intrinsics.checkNotNullParameter(otherId, "id");
            Intrinsics.checkNotNullParameter(groupParentId, "parentId");
            Intrinsics.checkNotNullParameter(text, "text");
            // Called on every text change with the whole current text, not just the change.
            npsViewModel.addCard(otherId, groupParentId, text);
        }
        return null;
    }
}
