package bonus;

/**
 * What the bonus cards report to their screen besides promo codes. The cards handle their own
 * taps, so the screen implements nothing here.
 */
public interface BonusActionListener {
}
