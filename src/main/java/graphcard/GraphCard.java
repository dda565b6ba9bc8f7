package graphcard;

/** Marks a dashboard card that draws a usage graph. */
public interface GraphCard {
}
