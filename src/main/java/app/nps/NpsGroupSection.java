/*
 * Litho component that lists survey cards in a RecyclerCollectionComponent backed by a
 * DataDiffSection, and handles their events through dispatchOnEventImpl, keyed by handler id. Each
 * card renders itself with the shared NpsViewModel. A submit click rebuilds the card list from the
 * view model's viewState, inserting an ErrorCard after each required question whose answer in the
 * view model's cards map is missing or blank. It sends the answers to the survey repository only
 * when no error card remains. A refresh click emits refreshEvent on the view model's
 * surveyResultSubject.
 */
package app.nps;


import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.nps.network.SurveyState;
import com.alsabex.selfcare.v2.nps.view.component.CardType;
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel;
import com.facebook.litho.Component;
import com.facebook.litho.annotations.ResType;
import com.facebook.litho.SpecGeneratedComponent;
import com.facebook.yoga.YogaEdge;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleObserveOn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptyList;

import com.facebook.litho.ClickEvent;
import com.facebook.litho.HasEventDispatcher;
import com.facebook.litho.EventHandler;
import com.facebook.litho.ErrorEvent;

import io.reactivex.Single;
import io.reactivex.Scheduler;

import kotlin.collections.CollectionsKt;

import app.nps.cards.ErrorCard;
import app.nps.cards.NpsCard;
import app.nps.cards.RadioCard;
import app.nps.cards.TextInputCard;
import com.facebook.litho.sections.widget.RecyclerCollectionComponent;

import kotlin.jvm.internal.Intrinsics;

import rx.DisposableUtils;
import app.callbacks3.ErrorHandlerConsumer;
import app.campaigns.CallbackAdapter;
import app.ui.listeners2.ActionConsumer;
import app.util3.AppUtils;
import com.facebook.litho.sections.SectionContext;
import com.facebook.litho.sections.common.DataDiffSection;
import com.facebook.litho.sections.common.RenderEvent;
import com.facebook.litho.sections.common.OnCheckIsSameItemEvent;
import io.reactivex.disposables.CompositeDisposable;
import rxutil.SingleOperators;
import com.facebook.litho.annotations.Comparable;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.sections.widget.ListRecyclerConfiguration;
import app.card.CardMapper;
import state.AnswerState;
import app.nps.NpsState;
import survey.AnswerValue;
import survey.SurveyActionRequest;
import survey.SurveyAnswer;
import kotlin.text.StringsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import kotlin.Unit;
import io.reactivex.schedulers.Schedulers;

/**
 * Talsabex section showing the survey cards; x routes render, same-item, submit, refresh and error
 * events by handler id.
 */
public final class NpsGroupSection extends SpecGeneratedComponent {
	public static final int SPAN_COUNT = 0;

	/**
	 * Required prop; onCreateLayout throws on null through its not-null check.
	 */
	@Prop(resType = ResType.NONE)
	@Comparable(type = 5)
	public List<? extends NpsCard> items;

	@Prop(resType = ResType.NONE)
	@Comparable(type = 13)
	public NpsViewModel viewModel;

	/**
	 * When null, a refresh click does nothing.
	 */
	@Prop(resType = ResType.NONE)
	@Comparable(type = 13)
	public app.nps.model.NpsCard refreshEvent;

	/**
	 * Handed to the success consumer when a submission is made; it may be null.
	 */
	@Prop(resType = ResType.NONE)
	@Comparable(type = 13)
	public app.nps.model.NpsCard submitEvent;

	public NpsGroupSection() {
		super("NpsGroupSection");
	}

	public static Builder create(com.facebook.litho.ComponentContext context) {
		// Starts with no style attributes and a fresh instance that the builder fills in.
		return new Builder(context, 0, 0, new NpsGroupSection());
	}

	public static final class Builder extends Component.Builder {
		public NpsGroupSection section;
		/**
		 * Index i names the prop whose bit i is set: items sets bit 0, viewModel sets bit 1. A
		 * missing items prop is therefore reported as "model".
		 */
		public final String[] propNames = {"model", "viewModel"};
		public final BitSet propsSet = new BitSet(2);

		@Override
		public Component.Builder getThis() {
			return this;
		}

		public Builder(com.facebook.litho.ComponentContext context, int defStyleAttr, int defStyleRes, NpsGroupSection npsGroupSection) {
			super(context, defStyleAttr, defStyleRes, npsGroupSection);
			this.section = npsGroupSection;
			// Every new builder starts with no props marked as supplied.
			this.propsSet.clear();
		}

		/** The survey cards to list; every item must be an NpsCard. */
		@SuppressWarnings("unchecked")
		public Builder items(List<?> items) {
			this.section.items = (List<? extends NpsCard>) items;
			this.propsSet.set(0);
			return this;
		}

		public Builder viewModel(NpsViewModel viewModel) {
			this.section.viewModel = viewModel;
			this.propsSet.set(1);
			return this;
		}

		@Override
		public NpsGroupSection build() {
			// build fails unless both bits are set, so items and viewModel must be called before
			// it.
			Component.Builder.checkArgs(2, this.propsSet, this.propNames);
			return this.section;
		}

		@Override
		protected void setComponent(Component component) {
			// Rebinds the builder to another instance, so later setter calls write to that
			// component.
			this.section = (NpsGroupSection) component;
		}
	}

	@Override
	public Component onCreateLayout(com.facebook.litho.ComponentContext context) {
		List<? extends NpsCard> models = this.items;
		Intrinsics.checkNotNullParameter((Object) context, (String) "c");
		Intrinsics.checkNotNullParameter((Object) models, (String) "model");
		RecyclerCollectionComponent.Builder builder = RecyclerCollectionComponent.create(context);
		SectionContext sectionContext = new SectionContext(context);
		DataDiffSection.Builder diffSection = DataDiffSection.create(sectionContext);
		String[] requiredProps = {"data"};
		BitSet requiredSet = new BitSet(1);
		requiredSet.clear();
		diffSection.data(models);
		requiredSet.set(0);
		// The ids passed here match the render and same-item cases in dispatchOnEventImpl. The
		// context goes in as the only parameter and comes back as params[0].
		diffSection.renderEventHandler(Component.newEventHandler(NpsGroupSection.class, "NpsGroupSection", context, 1463818325, new Object[]{context}));
		diffSection.onCheckIsSameItemEventHandler(Component.newEventHandler(NpsGroupSection.class, "NpsGroupSection", context, 1171108835, new Object[]{context}));
		// Bit 0 is set just above, so nextClearBit(0) returns 1 and this branch is not taken. When
		// it is taken, it lists the unset prop names in the exception.
		if (requiredSet.nextClearBit(0) < 1) {
			ArrayList missingProps = new ArrayList<>();
			for (int i = 0; i < 1; i++) {
				if (!requiredSet.get(i)) {
					missingProps.add(requiredProps[i]);
				}
			}
			throw new IllegalStateException(new StringBuilder("The following props are not marked as optional and were not supplied: ")
					.append(Arrays.toString(missingProps.toArray())).toString());
		}
		builder.section(diffSection);
		builder.canMeasureRecycler(true);
		ListRecyclerConfiguration recyclerConfig = new ListRecyclerConfiguration();
		RecyclerCollectionComponent.Builder built = builder;
		built.recyclerConfiguration(recyclerConfig);
		// Disables pull-to-refresh. Refreshing goes through the refresh click event instead.
		built.disablePTR(true);
		return builder.backgroundRes(R.color.white)
				.paddingRes(YogaEdge.ALL, R.dimen.mp_standard).marginRes(YogaEdge.BOTTOM, R.dimen.mp_double).flexGrow(0.0f).build();
	}

	@Override
	public Object dispatchOnEventImpl(EventHandler eventHandle, Object obj) {
		HasEventDispatcher dispatcher = eventHandle.mHasEventDispatcher;
		// Ids match those given to newEventHandler. An unknown id returns null.
		switch (eventHandle.id) {
			case -1048037474:
				dispatchErrorEvent((com.facebook.litho.ComponentContext) eventHandle.params[0], (ErrorEvent) obj);
				return null;
			case -1009980143:
				ClickEvent submitAction = (ClickEvent) obj;
				com.facebook.litho.ComponentContext submitContext = (com.facebook.litho.ComponentContext) eventHandle.params[0];
				NpsGroupSection section = (NpsGroupSection) dispatcher;
				NpsViewModel npsViewModel = section.viewModel;
				app.nps.model.NpsCard surveyEvent = section.submitEvent;
				Intrinsics.checkNotNullParameter((Object) submitContext, (String) "c");
				Intrinsics.checkNotNullParameter((Object) npsViewModel, (String) "viewModel");
				// A missing state is treated as an empty card list from here on.
				NpsState npsState = (NpsState) npsViewModel.viewState.getValue();
				Iterable list = npsState != null ? npsState.items : null;
				if (list == null) {
					list = EmptyList.INSTANCE;
				}
				// Error cards from an earlier submit are dropped, so each submit checks the
				// answers again from scratch. arrayList2 is the working list that gets the new
				// error cards.
				ArrayList arrayList = new ArrayList<>();
				for (Object next : list) {
					if (((NpsCard) next).getCardType() != CardType.ERROR) {
						arrayList.add(next);
					}
				}
				ArrayList arrayList2 = new ArrayList(arrayList);
				// Keyed by hint in insertion order. When two cards share a hint, the later card's
				// state replaces the value but keeps the first card's position.
				LinkedHashMap linkedHashMap = new LinkedHashMap();
				ArrayList arrayList3 = new ArrayList();
				for (Object next2 : list) {
					NpsCard npsCard2 = (NpsCard) next2;
					if (npsCard2.getCardType() == CardType.TEXT_AREA || npsCard2.getCardType() == CardType.RADIO) {
						arrayList3.add(next2);
					}
				}
				ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
				Iterator it2 = arrayList3.iterator();
				while (it2.hasNext()) {
					NpsCard npsCard3 = (NpsCard) it2.next();
					if (npsCard3.getCardType() == CardType.RADIO) {
						RadioCard radioCard = (RadioCard) npsCard3;
						String radioHint = radioCard.hint;
						// The radio card's selected id and hasOther flag feed the AnswerState. Its
						// required flag and errorText drive the check below.
						linkedHashMap.put(radioHint, new AnswerState(radioHint, radioCard.selectedId, radioCard.hasOther));
					}
					if (npsCard3.getCardType() == CardType.TEXT_AREA) {
						TextInputCard textInputCard = (TextInputCard) npsCard3;
						String textHint = textInputCard.hint;
						// The text card's label and singleLine flag feed the AnswerState in the
						// same argument positions as the radio case.
						linkedHashMap.put(textHint, new AnswerState(textHint, textInputCard.label, textInputCard.singleLine));
					}
					arrayList4.add(Unit.INSTANCE);
				}
				Iterator it3 = linkedHashMap.entrySet().iterator();
				while (it3.hasNext()) {
					Map.Entry entry = (Map.Entry) it3.next();
					AnswerState answerState = (AnswerState) entry.getValue();
					// Only required questions are checked; optional ones never get an error card.
					if (answerState.required) {
						SurveyAnswer answer = npsViewModel.cards.get(answerState.key);
						int answered;
						// An answer counts as given only when it is present and none of its values
						// has blank text. For example, values "Yes" and " " give 0. An empty value
						// list gives 1, because the loop never runs.
						if (answer == null) {
							answered = 0;
						} else {
							Iterator<AnswerValue> it4 = answer.getValues().iterator();
							answered = 1;
							while (it4.hasNext()) {
								if (StringsKt.isBlank(it4.next().getText())) {
									answered = 0;
								}
							}
						}
						if (answered == 0) {
							// indexOf returns -1 when no card matches, giving index 0. A match at
							// index 2 puts the error at 3. Each insert shifts later cards, but the
							// search for the next error runs on the updated list, so it still
							// finds its own card.
							ErrorCard errorCard = new ErrorCard(answerState.errorText);
							String answerKey = answerState.key;
							NpsCard matchingCard = null;
							Iterator it5 = arrayList2.iterator();
							while (it5.hasNext()) {
								NpsCard npsCard4 = (NpsCard) it5.next();
								// Radio and text cards are matched by hint. The first card in list
								// order whose hint equals the answer key wins.
								RadioCard radioCard2 = npsCard4 instanceof RadioCard ? (RadioCard) npsCard4 : null;
								if (Intrinsics.areEqual(radioCard2 != null ? radioCard2.hint : null, answerKey)) {
									matchingCard = npsCard4;
									break;
								}
								TextInputCard textInputCard2 = npsCard4 instanceof TextInputCard ? (TextInputCard) npsCard4 : null;
								if (Intrinsics.areEqual(textInputCard2 != null ? textInputCard2.hint : null, answerKey)) {
									matchingCard = npsCard4;
									break;
								}
							}
							// The error card goes right after the card it belongs to, or first when none matches.
							arrayList2.add(CollectionsKt.indexOf(arrayList2, matchingCard) + 1, errorCard);
						}
					}
				}
				if (npsState != null) {
					// The state gets a copy of the working list. postValue then delivers it to
					// observers asynchronously on the main thread.
					npsState.items = new ArrayList<>(arrayList2);
				}
				if (npsState != null) {
					npsViewModel.viewState.postValue(npsState);
				}
				// The list is read back from the state. With a null state it is empty, so no error
				// card is found and the submission still goes ahead.
				Iterable list2 = npsState != null ? npsState.items : null;
				if (list2 == null) {
					list2 = EmptyList.INSTANCE;
				}
				ArrayList arrayList5 = new ArrayList();
				for (Object next3 : list2) {
					if (((NpsCard) next3).getCardType() == CardType.ERROR) {
						arrayList5.add(next3);
					}
				}
				if (new ArrayList(arrayList5).isEmpty()) {
					// Null answers are skipped. The rest keep the iteration order of the cards
					// map.
					ArrayList<SurveyAnswer> arrayList6 = new ArrayList<>();
					Iterator it6 = npsViewModel.cards.entrySet().iterator();
					while (it6.hasNext()) {
						SurveyAnswer card = (SurveyAnswer) ((Map.Entry) it6.next()).getValue();
						if (card != null) {
							arrayList6.add(card);
						}
					}
					// Each request carries a fresh random id as a string.
					SurveyActionRequest surveyActionRequest = new SurveyActionRequest(arrayList6, String.valueOf(AppUtils.randomId()));
					String surveyId = npsViewModel.surveyId;
					// Without a survey id, nothing is sent, even when every answer is valid.
					if (surveyId != null) {
						CompositeDisposable disposables = npsViewModel.disposables;
						CardMapper surveyRepository = npsViewModel.surveyRepository;
						Objects.requireNonNull(surveyRepository);
						// The request runs on the io scheduler, is observed on the main thread,
						// and is wrapped by SingleOperators.withAttempts with 2.
						Single request = surveyRepository.source.submitSurveyAction(surveyId, SurveyState.SUBMIT.getValue(), surveyActionRequest).subscribeOn(Schedulers.io());
						Scheduler mainScheduler = AndroidSchedulers.mainThread();
						Single single = SingleOperators.withAttempts(2L, new SingleObserveOn<>(request, mainScheduler), "source is null");
						// ActionConsumer kind 8 runs when the subscription starts. The outcome
						// goes to the success consumer with submitEvent, or to the CallbackAdapter
						// on error.
						ActionConsumer actionConsumer = new ActionConsumer(npsViewModel, 8);
						ErrorHandlerConsumer successConsumer = new ErrorHandlerConsumer(npsViewModel, surveyEvent, 2);
						CallbackAdapter errorConsumer = new CallbackAdapter(npsViewModel, 16);
						ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
						Objects.requireNonNull(observer, "observer is null");
						try {
							single.doOnSubscribe(actionConsumer).subscribe(observer);
						} catch (NullPointerException e3) {
							throw e3;
						} catch (Throwable th) {
							Exceptions.throwIfFatal(th);
							NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
							nullPointerException.initCause(th);
							throw nullPointerException;
						}
						// The observer joins the view model's disposables, so disposing them
						// cancels a pending submission.
						DisposableUtils.add(disposables, observer);
					}
				}
				return null;
			case -791001710:
				ClickEvent refreshAction = (ClickEvent) obj;
				com.facebook.litho.ComponentContext refreshContext = (com.facebook.litho.ComponentContext) eventHandle.params[0];
				NpsGroupSection section2 = (NpsGroupSection) dispatcher;
				NpsViewModel npsViewModel2 = section2.viewModel;
				app.nps.model.NpsCard surveyEvent2 = section2.refreshEvent;
				Intrinsics.checkNotNullParameter((Object) refreshContext, (String) "c");
				Intrinsics.checkNotNullParameter((Object) npsViewModel2, (String) "viewModel");
				// The refresh event goes to the view model only when it is set.
				if (surveyEvent2 != null) {
					npsViewModel2.surveyResultSubject.onNext(surveyEvent2);
				}
				return null;
			case 1171108835:
				OnCheckIsSameItemEvent sameItemEvent = (OnCheckIsSameItemEvent) obj;
				com.facebook.litho.ComponentContext sameItemContext = (com.facebook.litho.ComponentContext) eventHandle.params[0];
				NpsCard npsCard6 = (NpsCard) sameItemEvent.previousItem;
				NpsCard npsCard7 = (NpsCard) sameItemEvent.nextItem;
				NpsGroupSection npsGroupSection = (NpsGroupSection) dispatcher;
				Intrinsics.checkNotNullParameter((Object) npsCard6, (String) "previousItem");
				Intrinsics.checkNotNullParameter((Object) npsCard7, (String) "nextItem");
				// Always false, so the diff never treats a previous and a next card as the same
				// item, and each update handles the cards as new items.
				return Boolean.FALSE;
			case 1463818325:
				RenderEvent renderItemEvent = (RenderEvent) obj;
				com.facebook.litho.ComponentContext renderContext = (com.facebook.litho.ComponentContext) eventHandle.params[0];
				NpsCard npsCard8 = (NpsCard) renderItemEvent.model;
				NpsViewModel npsViewModel3 = ((NpsGroupSection) dispatcher).viewModel;
				Intrinsics.checkNotNullParameter((Object) renderContext, (String) "c");
				Intrinsics.checkNotNullParameter((Object) npsCard8, (String) "model");
				Intrinsics.checkNotNullParameter((Object) npsViewModel3, (String) "viewModel");
				// Each card builds its own component and receives the shared view model for its
				// callbacks.
				return npsCard8.buildComponent(renderContext, npsViewModel3);
			default:
				return null;
		}
	}
}
