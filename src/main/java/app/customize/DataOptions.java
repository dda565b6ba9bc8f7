package app.customize;

/**
 * The data options of the customize-plan screen, one of the three results joined into a
 * CustomizeDataModel. Callers pass it through without reading its fields.
 */
public class DataOptions {
}
