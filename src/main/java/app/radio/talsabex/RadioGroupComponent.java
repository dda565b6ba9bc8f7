package app.radio.talsabex;

import android.content.res.ColorStateList;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel;
import com.facebook.litho.Component;
import com.facebook.litho.a0_2;
import com.facebook.litho.a_2;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.b0_2;
import com.facebook.litho.c_2;
import com.facebook.litho.d0_2;
import com.facebook.litho.e0_2;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaWrap;

import app.nps.cards.RadioCard;

import app.util2.f_2;

import d0.d;

import ep.a1_2;
import ep.y0_2;

import j20.i_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Objects;

import po.g0;
import po.g_2;
import po.j0_2;
import po.m0_2;

import ui.Content;
import ui.RadioInfo;

/**
 * Lays out radio items in a row that wraps. An "other" text input is shown while the state flag is
 * true. Clicks and typed text are written into the NpsViewModel under parentId.
 */
public final class RadioGroupComponent extends d0_2 {
    @ro.b_2(resType = ResType.NONE)
    @ro.a_2(type = 5)
    public ArrayList<RadioCard.RadioItem> items;
    @ro.b_2(resType = ResType.NONE)
    @ro.a_2(type = 13)
    public String parentId;
    @ro.b_2(resType = ResType.NONE)
    @ro.a_2(type = 13)
    public NpsViewModel viewModel;

    public static final class RadioGroupBuilder extends Component.a_2 {
        /**
         * "initChecked" is the items prop; r() reads it under that name.
         */
        public final String[] REQUIRED_PROPS_NAMES = {"initChecked", "parentId", "viewModel"};
        public final int REQUIRED_PROPS_COUNT = 3;
        public RadioGroupComponent component;
        public final BitSet sRequiredPropsTracker;

        public RadioGroupBuilder(c_2 context, int defStyleAttr, int defStyleRes, RadioGroupComponent radioGroupComponent) {
            super(context, defStyleAttr, defStyleRes, radioGroupComponent);
            this.sRequiredPropsTracker = new BitSet(this.REQUIRED_PROPS_COUNT);
            this.component = radioGroupComponent;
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

    public static class RadioGroupState extends e0_2 {
        @ro.a_2(type = 5)
        public ArrayList<RadioCard.RadioItem> items;
        /**
         * This flag controls whether the "other" input is shown. K0 reads it as expanded.
         */
        @ro.a_2(type = 3)
        public boolean checked;

        // Update type 0 sets the expanded state, type 1 marks the item with the given id as checked
        @Override
        public void a(e0_2.a_2 update) {
            Object[] params = update.b;
            int type = update.a;
            if (type != 0) {
                if (type == 1) {
                    // The list is changed in place. Only items whose id equals the given id stay
                    // checked, and if no id matches, every item is unchecked.
                    ArrayList<RadioCard.RadioItem> currentItems = this.items;
                    String id = (String) params[0];
                    d.j(id, "id");
                    if (currentItems != null) {
                        for (RadioCard.RadioItem radioItem : currentItems) {
                            radioItem.isChecked = d.e(radioItem.id, id);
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
    public e0_2 w() {
        return new RadioGroupState();
    }

    /**
     * The prop list itself becomes the state list, so a click changes the RadioItem objects the
     * caller passed in.
     */
    @Override
    public void r(c_2 context) {
        b0_2 stateHandler = context.E;
        Objects.requireNonNull(stateHandler);
        RadioGroupState radioGroupState = (RadioGroupState) stateHandler.t;
        ArrayList<RadioCard.RadioItem> initialItems = this.items;
        d.j(initialItems, "initChecked");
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
    public void F0(e0_2 previousState, e0_2 nextState) {
        ((RadioGroupState) nextState).checked = ((RadioGroupState) previousState).checked;
        ((RadioGroupState) nextState).items = ((RadioGroupState) previousState).items;
    }

    @Override
    public Component K0(c_2 context) {
        b0_2 stateHandler = context.E;
        Objects.requireNonNull(stateHandler);
        RadioGroupState radioGroupState = (RadioGroupState) stateHandler.t;
        ArrayList<RadioCard.RadioItem> fields = radioGroupState.items;
        boolean expanded = radioGroupState.checked;
        d.j(fields, "fields");
        a0_2.a_2 row = a0_2.J0(context);
        YogaAlign align = YogaAlign.FLEX_START;
        a0_2 rowComponent = row.d;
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
            Component.a_2.e(clickableBuilder.REQUIRED_PROPS_COUNT, clickableBuilder.sRequiredPropsTracker, clickableBuilder.REQUIRED_PROPS_NAMES);
            row.p(clickableBuilder.component);
        }
        a_2.a_3 column = a_2.J0(context);
        YogaEdge yogaEdge = YogaEdge.TOP;
        int topMargin = column.a_6.a(20.0f);
        ((com.facebook.litho.b_2.a_2) column.c.I().O()).b(yogaEdge, topMargin);
        column.q(row.d);
        Boolean expandedValue = expanded;
        Component.a_2 inputChild;
        if (expandedValue != null && !d.e(expandedValue, Boolean.FALSE)) {
            a1_2 textInput = new a1_2();
            a1_2.b_2 inputBuilder = new a1_2.b_2(context, 0, 0, textInput, null);
            String defaultValue;
            boolean hasDefaultValue;
            // The default value is used as the hint only when it is non-null and i_2.l0 returns
            // false for it. Otherwise the hint is empty.
            if (otherInputData != null && (defaultValue = otherInputData.defaultValue) != null && !i_2.l0(defaultValue)) {
                hasDefaultValue = true;
            } else {
                hasDefaultValue = false;
            }
            // Stays empty when there is no input data or its id is null, and addCard then receives
            // "".
            String otherId = "";
            String hint = hasDefaultValue ? otherInputData.defaultValue : "";
            inputBuilder.d.H = hint;
            a1_2.b_2 marginBuilder = (a1_2.b_2) ((a1_2.b_2) inputBuilder.m(YogaEdge.LEFT, R.dimen.mp_quarter))
                    .m(YogaEdge.RIGHT, R.dimen.mp_quarter);
            marginBuilder.q(otherInputData != null ? otherInputData.lenFilter : null);
            if (otherInputData != null) {
                String inputId = otherInputData.id;
                if (inputId != null) {
                    otherId = inputId;
                }
            }
            // Text change in the "other" input: params are context and the input id
            j0_2<y0_2> textChangedHandler = Component.d0(RadioGroupComponent.class, "CirclesRadioGroup", context, 1208653275, new Object[]{context, otherId});
            marginBuilder.d.X = textChangedHandler;
            ColorStateList textColors = ColorStateList.valueOf(context.b(R.color.circlesBlackLight));
            a1_2 input = marginBuilder.d;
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
    public Object x(j0_2 eventHandler, Object event) {
        int eventId = eventHandler.s;
        if (eventId == -1850725627) {
            g_2 clickEvent = (g_2) event;
            m0_2 dispatcher = eventHandler.r;
            Object[] params = eventHandler.t;
            c_2 context = (c_2) params[0];
            String itemId = (String) params[1];
            String itemValue = (String) params[2];
            boolean booleanValue = ((Boolean) params[3]).booleanValue();
            RadioGroupComponent radioGroupComponent = (RadioGroupComponent) dispatcher;
            NpsViewModel npsViewModel = radioGroupComponent.viewModel;
            String groupParentId = radioGroupComponent.parentId;
            d.j(npsViewModel, "viewModel");
            d.j(itemId, "id");
            d.j(groupParentId, "parentId");
            d.j(itemValue, "itemValue");
            // Mark the clicked item first, then set the expanded flag from its isOther value, so
            // clicking a non-other item hides the input. Both state updates are skipped when
            // context.v is null, but the view model is still written.
            if (context.v != null) {
                context.o(new e0_2.a_2(1, itemId), "updateState:CirclesRadioGroup.updateCheckbox");
            }
            if (context.v != null) {
                context.o(new e0_2.a_2(0, Boolean.valueOf(booleanValue)), "updateState:CirclesRadioGroup.updateExpandedState");
            }
            Content content = new Content(f_2.L(new RadioInfo(itemId, itemValue)), groupParentId);
            // put replaces any earlier entry for this parentId, so only the latest click in the
            // group is kept.
            npsViewModel.cards.put(groupParentId, content);
        } else if (eventId == -1048037474) {
            a.c_2.m((c_2) eventHandler.t[0], (g0) event);
        } else if (eventId != 1208653275) {
            return null;
        } else {
            y0_2 textChangedEvent = (y0_2) event;
            m0_2 dispatcher = eventHandler.r;
            Object[] params = eventHandler.t;
            c_2 context = (c_2) params[0];
            String otherId = (String) params[1];
            String text = textChangedEvent.a;
            RadioGroupComponent radioGroupComponent = (RadioGroupComponent) dispatcher;
            NpsViewModel npsViewModel = radioGroupComponent.viewModel;
            String groupParentId = radioGroupComponent.parentId;
            d.j(context, "c");
            d.j(npsViewModel, "viewModel");
            d.j(otherId, "id");
            d.j(groupParentId, "parentId");
            d.j(text, "text");
            // Called on every text change with the whole current text, not just the change.
            npsViewModel.addCard(otherId, groupParentId, text);
        }
        return null;
    }
}
