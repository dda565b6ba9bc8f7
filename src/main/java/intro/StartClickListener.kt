package intro

/** An intro page's start button: the app's click dispatcher, whose case 4 runs the page's start action. */
typealias StartClickListener = app.ui.click.ClickDispatcher
