/*
 * Describes an NPS popup as a Litho component: a centered, wrapping column inside a vertical
 * scroll inside a card, holding a title, a circular image, a description, a primary button and a
 * dismiss text. All content comes from the popup prop and the image uses the glide prop. The two
 * clickable children are bound to event handlers whose ids dispatchOnEventImpl later matches to
 * call onPrimaryAction or onSecondaryAction on the viewModel prop. Builder fills the three props
 * on a fresh instance and refuses to build until all of them are set.
 */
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

import com.facebook.litho.widget.Card;

import com.facebook.litho.ErrorEvent;

import com.facebook.litho.ClickEvent;
import com.facebook.litho.EventHandler;
import com.facebook.litho.HasEventDispatcher;

import java.util.BitSet;

import com.facebook.litho.annotations.Comparable;
import com.facebook.litho.annotations.Prop;

public final class NpsPopup extends SpecGeneratedComponent {
  @Comparable(type = 13)
  @Prop(resType = ResType.NONE)
  public RequestManager glide;
  @Comparable(type = 13)
  @Prop(resType = ResType.NONE)
  public NpsCard popup;
  @Comparable(type = 13)
  @Prop(resType = ResType.NONE)
  public NpsViewModel viewModel;

  public NpsPopup() {
    // The name "Popup" given here is the same one passed to each newEventHandler call below.
    super("Popup");
  }

  @Override
  public Component onCreateLayout(ComponentContext c) {
    // The popup prop is dereferenced without checks, so it must be non-null and carry a footer
    // with both an action button and a dismiss button.
    NpsCard popup = this.popup;
    RequestManager glide = this.glide;
    Card.Builder cardBuilder = Card.create(c);
    cardBuilder.cornerRadiusRes(R.dimen.mp_standard);
    cardBuilder.elevationRes(R.dimen.mp_half);
    VerticalScroll.Builder scrollBuilder = VerticalScroll.create(c);
    // fillViewport lets the column stretch to the scroll's full height, so the SPACE_BETWEEN
    // spacing and flexGrow below have room to act when the content is short.
    scrollBuilder.fillViewport(true);
    VerticalScroll.Builder grownScroll = (VerticalScroll.Builder) scrollBuilder.flexGrow(1.0F);
    com.facebook.litho.Column.Builder columnBuilder = (com.facebook.litho.Column.Builder) com.facebook.litho.Column.create(c)
        .paddingRes(YogaEdge.ALL, R.dimen.mp_double);
    YogaJustify justify = YogaJustify.SPACE_BETWEEN;
    com.facebook.litho.Column.Builder column = columnBuilder;
    column.justifyContent(justify);
    column.alignItems(YogaAlign.CENTER);
    // flexGrow and wrap act on the same builder as columnBuilder; the cast only restores the
    // Column.Builder type.
    com.facebook.litho.Column.Builder contentBuilder = (com.facebook.litho.Column.Builder) columnBuilder.flexGrow(1.0F);
    YogaWrap wrap = YogaWrap.WRAP;
    contentBuilder.wrap(wrap);

    RobotoBoldTextComponent.Builder titleBuilder = RobotoBoldTextComponent.create(c);
    Float titleSize = 20.0F;
    // Props are written straight onto the builder's component, and the title is added as that
    // component without calling build().
    RobotoBoldTextComponent title = titleBuilder.component;
    title.fontSize = titleSize;
    title.layoutAlignment = Layout.Alignment.ALIGN_CENTER;
    title.text = popup.getTitle();
    contentBuilder.child(title);

    CirclesImageView image = new CirclesImageView();
    CirclesImageView.Builder imageBuilderBase = new CirclesImageView.Builder(c, 0, 0, image);
    YogaEdge edge = YogaEdge.TOP;
    // edge is TOP and is reused for the top margins of the image, description, button and dismiss
    // text below.
    CirclesImageView.Builder imageBuilder = (CirclesImageView.Builder) imageBuilderBase.marginRes(edge, R.dimen.mp_double).marginRes(YogaEdge.BOTTOM, R.dimen.mp_double);
    // Width and height read the same dimension, so the image is square.
    int increment = c.getResources().getDimensionPixelSize(R.dimen.increment_2);
    imageBuilder.widthPx(increment);
    int secondIncrement = c.getResources().getDimensionPixelSize(R.dimen.increment_2);
    imageBuilder.heightPx(secondIncrement);
    imageBuilder.component.glide = glide;
    // Bits 0 and 1 mark glide and imageData as supplied, because the fields are set directly
    // instead of through setters.
    imageBuilder.requiredProps.set(0);
    NpsCard.ImageDataHolder popupImage = popup.getMedia();
    imageBuilder.component.imageData = popupImage;
    imageBuilder.requiredProps.set(1);
    contentBuilder.child(imageBuilder.build());

    RobotoTextComponent.Builder descriptionBuilder = RobotoTextComponent.create(c);
    Float descriptionSize = 14.0F;
    RobotoTextComponent description = descriptionBuilder.component;
    description.fontSize = descriptionSize;
    description.text = popup.getDescription();
    // The chained assignment also keeps CENTER in alignment, which the dismiss text reuses below.
    TextAlignment alignment = description.textAlignment = TextAlignment.CENTER;
    description.layoutAlignment = Layout.Alignment.ALIGN_CENTER;
    contentBuilder.child(((RobotoTextComponent.Builder) descriptionBuilder.marginRes(edge, R.dimen.mp_double)).component);

    BlueRoundButtonComponent button = new BlueRoundButtonComponent();
    BlueRoundButtonComponent.BlueRoundButtonBuilder buttonBuilder = (BlueRoundButtonComponent.BlueRoundButtonBuilder) new BlueRoundButtonComponent.BlueRoundButtonBuilder(c, 0, 0, button).marginRes(edge, R.dimen.mp_double);
    String buttonText = popup.getFooter().getActionButton().getTitle();
    buttonBuilder.component.text = buttonText;
    buttonBuilder.required.set(0);
    // This handler id must equal the primary-action branch in dispatchOnEventImpl, and c becomes
    // params[0] of that handler.
    contentBuilder.child(((BlueRoundButtonComponent.BlueRoundButtonBuilder) buttonBuilder.clickHandler(Component.newEventHandler(NpsPopup.class, "Popup", c, -1931014496, new Object[]{c}))).build());

    RobotoTextComponent.Builder laterBuilder = (RobotoTextComponent.Builder) RobotoTextComponent.create(c).marginRes(edge, R.dimen.mp_half);
    RobotoTextComponent laterText = laterBuilder.component;
    laterText.textAlignment = alignment;
    laterText.layoutAlignment = Layout.Alignment.ALIGN_CENTER;
    Float laterSize = 14.0F;
    RobotoTextComponent sizedLaterText = laterBuilder.component;
    sizedLaterText.fontSize = laterSize;
    sizedLaterText.text = popup.getFooter().getDismissButton().getTitle();
    // The dismiss text uses the same pattern with its own id, which dispatch routes to
    // onSecondaryAction.
    RobotoTextComponent.Builder clickableLaterBuilder = (RobotoTextComponent.Builder) laterBuilder.clickHandler(Component.newEventHandler(NpsPopup.class, "Popup", c, -2033852984, new Object[]{c}));
    Integer colorRes = R.color.circlesPrimary;
    RobotoTextComponent coloredLaterText = clickableLaterBuilder.component;
    coloredLaterText.color = colorRes;
    contentBuilder.child(coloredLaterText);

    Component content = contentBuilder.build();
    grownScroll.childComponent(content);
    VerticalScroll scroll = grownScroll.build();
    cardBuilder.content(scroll);
    Card card = cardBuilder.build();
    return card;
  }

  // Routes click and error events to their handlers by event handler id.
  @Override
  public Object dispatchOnEventImpl(EventHandler handler, Object event) {
    int id = handler.id;
    // Ids are checked in turn: the dismiss id, then the primary-button id, then the error id; any
    // other id returns null with no action.
    if (id != -2033852984) {
      if (id != -1931014496) {
        if (id != -1048037474) {
          return null;
        }
        // Error events are passed the ComponentContext that was stored as params[0] when the
        // handler was created.
        dispatchErrorEvent((ComponentContext) handler.params[0], (ErrorEvent) event);
        return null;
      }
      ClickEvent clickEvent = (ClickEvent) event;
      HasEventDispatcher owner = handler.mHasEventDispatcher;
      ComponentContext context = (ComponentContext) handler.params[0];
      // viewModel is read from the owning NpsPopup instance at dispatch time, so the current prop
      // is used. Both click branches pass POP_UP_UNFINISHED as the card type.
      NpsViewModel viewModel = ((NpsPopup) owner).viewModel;
      viewModel.onPrimaryAction(CardType.POP_UP_UNFINISHED);
      return null;
    }
    ClickEvent clickEvent = (ClickEvent) event;
    HasEventDispatcher owner = handler.mHasEventDispatcher;
    ComponentContext context = (ComponentContext) handler.params[0];
    NpsViewModel viewModel = ((NpsPopup) owner).viewModel;
    viewModel.onSecondaryAction(CardType.POP_UP_UNFINISHED);
    return null;
  }

  public static Builder create(ComponentContext context) {
    return new Builder(context, 0, 0, new NpsPopup());
  }

  public static final class Builder extends Component.Builder {

    /**
     * The order matches the requiredProps bit indices: glide 0, popup 1, viewModel 2.
     */
    public final String[] argNames = {"glide", "popup", "viewModel"};

    public final BitSet requiredProps = new BitSet(3);

    public NpsPopup component;

    public Builder(ComponentContext context, int defStyleAttr, int defStyleRes, NpsPopup npsPopup) {
      super(context, defStyleAttr, defStyleRes, npsPopup);
      this.component = npsPopup;
      // The bits are cleared so a new builder starts with no prop marked as set.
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
      // The build fails when any of the three bits is unset, and missing props are reported by the
      // names in argNames.
      Component.Builder.checkArgs(3, this.requiredProps, this.argNames);
      // Returns the same instance the setters filled.
      return this.component;
    }

    @Override
    protected void setComponent(Component component) {
      // Points the builder at a replacement component, so later setters write to that component.
      this.component = (NpsPopup) component;
    }
  }
}
