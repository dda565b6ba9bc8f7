package app.cards

/**
 * The card list's drawer of configurable widgets: [app.dashboard6.BannerTileDelegate], whose type 1
 * draws an [app.navigation3.ConfigurableComponent] (a titled two-column grid of its cards, its
 * background off when its configurations say so) and type 0 a coloured banner card.
 */
typealias DashboardConfigurableWidgetAdapter = app.dashboard6.BannerTileDelegate
