package nps.popup;

import android.text.Layout;

import com.bumptech.glide.RequestManager;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.nps.view.component.CardType;
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.litho.widget.TextAlignment;
import com.facebook.litho.widget.VerticalScroll;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaWrap;

import app.talsabex.image.CirclesImageView;

import app.ui.text.RobotoTextComponent;
import app.ui.text.RobotoBoldTextComponent;

import app.ui.button.BlueRoundButtonComponent;

import app.nps.model.NpsCard;

import containers.CardContainer;

import errors.ErrorEventDispatcher;

import events.ComponentErrorEvent;
import events.ComponentEventHandler;
import events.EventTarget;
import events.ViewClickEvent;

import java.util.BitSet;

import specs.CompareType;
import specs.PropDef;

/**
 * The card holds a scroll, and the scroll holds a column with the title, image, description,
 * primary button and secondary text in that order.
 */
public final class NpsPopup extends SpecGeneratedComponent {
  @CompareType(type = 13)
  @PropDef(resType = ResType.NONE)
  public RequestManager glide;
  @CompareType(type = 13)
  @PropDef(resType = ResType.NONE)
  public NpsCard popup;
  @CompareType(type = 13)
  @PropDef(resType = ResType.NONE)
  public NpsViewModel viewModel;

  public NpsPopup() {
    super("Popup");
  }

  @Override
  public Component K0(ComponentContext c) {
    NpsCard popup = this.popup;
    RequestManager glide = this.glide;
    CardContainer container = new CardContainer();
    CardContainer.Builder cardBuilder = new CardContainer.Builder(c, 0, 0, container);
    cardBuilder.component.paddingHorizontal = cardBuilder.a_6.c(R.dimen.mp_standard);
    cardBuilder.component.paddingVertical = cardBuilder.a_6.c(R.dimen.mp_half);
    VerticalScroll scrollComponent = new VerticalScroll();
    VerticalScroll.Builder scrollBuilder = new VerticalScroll.b_2(c, 0, 0, scrollComponent);
    scrollBuilder.d.F = true;
    VerticalScroll.Builder grownScroll = (VerticalScroll.Builder) scrollBuilder.g(1.0F);
    com.facebook.litho.Column.Builder columnBuilder = (com.facebook.litho.Column.Builder) com.facebook.litho.Column.create(c)
        .m(YogaEdge.ALL, R.dimen.mp_double);
    YogaJustify justify = YogaJustify.SPACE_BETWEEN;
    com.facebook.litho.Column column = columnBuilder.d;
    // The column's children are spread with SPACE_BETWEEN and aligned CENTER, and the inner column
    // wraps.
    column.F = justify;
    column.E = YogaAlign.CENTER;
    com.facebook.litho.Column.Builder contentBuilder = (com.facebook.litho.Column.Builder) columnBuilder.g(1.0F);
    YogaWrap wrap = YogaWrap.WRAP;
    contentBuilder.d.G = wrap;

    RobotoBoldTextComponent.Builder titleBuilder = RobotoBoldTextComponent.create(c);
    Float titleSize = 20.0F;
    RobotoBoldTextComponent title = titleBuilder.component;
    title.textSize = titleSize;
    title.alignment = Layout.Alignment.ALIGN_CENTER;
    title.text = popup.getTitle();
    contentBuilder.q(title);

    CirclesImageView image = new CirclesImageView();
    Component.Builder<CirclesImageView.Builder> imageBuilderBase = new CirclesImageView.Builder(c, 0, 0, image);
    YogaEdge edge = YogaEdge.TOP;
    CirclesImageView.Builder imageBuilder = imageBuilderBase.k(edge, R.dimen.mp_double).k(YogaEdge.BOTTOM, R.dimen.mp_double);
    int increment = imageBuilder.a_6.c(R.dimen.increment_2);
    imageBuilder.c.I().t(increment);
    int secondIncrement = imageBuilder.a_6.c(R.dimen.increment_2);
    imageBuilder.c.I().d(secondIncrement);
    imageBuilder.component.glide = glide;
    // Bits 0 and 1 mark glide and image as set; checkArgs verifies both before the image is added.
    imageBuilder.requiredProps.set(0);
    NpsCard.Image popupImage = popup.image;
    imageBuilder.component.image = popupImage;
    imageBuilder.requiredProps.set(1);
    Component.Builder.checkArgs(2, imageBuilder.requiredProps, imageBuilder.argNames);
    contentBuilder.q(imageBuilder.component);

    RobotoTextComponent.Builder descriptionBuilder = RobotoTextComponent.create(c);
    Float descriptionSize = 14.0F;
    RobotoTextComponent description = descriptionBuilder.component;
    description.textSize = descriptionSize;
    description.text = popup.getDescription();
    // This centered alignment is kept and reused for the secondary text below.
    TextAlignment alignment = description.textAlignment = TextAlignment.CENTER;
    description.alignment = Layout.Alignment.ALIGN_CENTER;
    contentBuilder.q(((RobotoTextComponent.Builder) descriptionBuilder.k(edge, R.dimen.mp_double)).component);

    BlueRoundButtonComponent button = new BlueRoundButtonComponent();
    BlueRoundButtonComponent.BlueRoundButtonBuilder buttonBuilder = (BlueRoundButtonComponent.BlueRoundButtonBuilder) new BlueRoundButtonComponent.BlueRoundButtonBuilder(c, 0, 0, button).k(edge, R.dimen.mp_double);
    // The popup, its footer and both footer buttons are dereferenced directly and must not be
    // null.
    String buttonText = popup.getFooter().getActionButton().getTitle();
    buttonBuilder.component.text = buttonText;
    buttonBuilder.required.set(0);
    // The handler id must match the primary branch in x, which calls onPrimaryAction.
    contentBuilder.q(((BlueRoundButtonComponent.BlueRoundButtonBuilder) buttonBuilder.f(Component.newEventHandler(NpsPopup.class, "Popup", c, -1931014496, new Object[]{c}))).build());

    RobotoTextComponent.Builder laterBuilder = (RobotoTextComponent.Builder) RobotoTextComponent.create(c).k(edge, R.dimen.mp_half);
    RobotoTextComponent laterText = laterBuilder.component;
    laterText.textAlignment = alignment;
    laterText.alignment = Layout.Alignment.ALIGN_CENTER;
    Float laterSize = 14.0F;
    RobotoTextComponent sizedLaterText = laterBuilder.component;
    sizedLaterText.textSize = laterSize;
    sizedLaterText.text = popup.getFooter().getDismissButton().getTitle();
    // The handler id must match the secondary branch in x, which calls onSecondaryAction.
    RobotoTextComponent.Builder clickableLaterBuilder = (RobotoTextComponent.Builder) laterBuilder.f(Component.newEventHandler(NpsPopup.class, "Popup", c, -2033852984, new Object[]{c}));
    Integer colorRes = R.color.circlesPrimary;
    RobotoTextComponent coloredLaterText = clickableLaterBuilder.component;
    coloredLaterText.textColorRes = colorRes;
    contentBuilder.q(coloredLaterText);

    Component content = contentBuilder.d;
    // A null content leaves the scroll empty instead of calling a0 on it.
    grownScroll.d.D = content == null ? null : content.a0();
    grownScroll.f.set(0);
    Component.Builder.checkArgs(1, grownScroll.f, grownScroll.e);
    VerticalScroll scroll = grownScroll.d;
    cardBuilder.component.content = scroll != null ? scroll.a0() : null;
    cardBuilder.requiredProps.set(0);
    Component.Builder.checkArgs(1, cardBuilder.requiredProps, cardBuilder.argNames);
    CardContainer card = cardBuilder.component;
    return card;
  }

  // Routes click and error events to their handlers by event handler id.
  @Override
  public Object x(ComponentEventHandler handler, Object event) {
    // Both click branches report CardType.POP_UP_UNFINISHED and ignore the event and context. The
    // id -1048037474 forwards error events, and any other id returns null.
    int id = handler.id;
    if (id != -2033852984) {
      if (id != -1931014496) {
        if (id != -1048037474) {
          return null;
        }
        ErrorEventDispatcher.dispatch((ComponentContext) handler.params[0], (ComponentErrorEvent) event);
        return null;
      }
      ViewClickEvent clickEvent = (ViewClickEvent) event;
      EventTarget owner = handler.owner;
      ComponentContext context = (ComponentContext) handler.params[0];
      NpsViewModel viewModel = ((NpsPopup) owner).viewModel;
      viewModel.onPrimaryAction(CardType.POP_UP_UNFINISHED);
      return null;
    }
    ViewClickEvent clickEvent = (ViewClickEvent) event;
    EventTarget owner = handler.owner;
    ComponentContext context = (ComponentContext) handler.params[0];
    NpsViewModel viewModel = ((NpsPopup) owner).viewModel;
    viewModel.onSecondaryAction(CardType.POP_UP_UNFINISHED);
    return null;
  }

  public static Builder create(ComponentContext context) {
    return new Builder(context, 0, 0, new NpsPopup());
  }

  /**
   * The bits start cleared; build checks that glide, popup and viewModel were all marked in
   * requiredProps.
   */
  public static final class Builder extends Component.Builder {

    public final String[] argNames = {"glide", "popup", "viewModel"};

    public final BitSet requiredProps = new BitSet(3);

    public NpsPopup component;

    public Builder(ComponentContext context, int i, int i2, NpsPopup npsPopup) {
      super(context, i, i2, npsPopup);
      this.component = npsPopup;
      this.requiredProps.clear();
    }

    @Override
    public Component.Builder getThis() {
      return this;
    }

    public Builder glide(RequestManager glide) {
      this.component.glide = glide;
      this.requiredProps.set(0);
      return this;
    }

    public Builder popup(NpsCard popup) {
      this.component.popup = popup;
      this.requiredProps.set(1);
      return this;
    }

    public Builder viewModel(NpsViewModel viewModel) {
      this.component.viewModel = viewModel;
      this.requiredProps.set(2);
      return this;
    }

    @Override
    public Component build() {
      Component.Builder.checkArgs(3, this.requiredProps, this.argNames);
      return this.component;
    }
  }
}
