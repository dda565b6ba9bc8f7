package slides

/**
 * The onboarding dialog's skip label: the app's click dispatcher, whose case 0 hands the label's tag (the selected
 * slide's Skip action, set by [SlidePageChangeListener]) to OnboardingFragment.handleAction.
 */
typealias SkipClickListener = app.click.ClickDispatcher
