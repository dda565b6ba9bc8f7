/*
 * Plain mutable holder pairing a key string with a value string.
 */
package app.model2;

public class LabelPair {
    public String key;
    public String value;
}
