package app.mapping;

/**
 * The banner store the dashboard's game banner list is built with; the list reads nothing from it.
 */
public final class BannerMapper {
}
