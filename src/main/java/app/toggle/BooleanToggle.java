/*
 * Declares a simple on/off state that implementers can read and change.
 */
package app.toggle;

public interface BooleanToggle {
    boolean isEnabled();

    void setEnabled(boolean flag);
}
