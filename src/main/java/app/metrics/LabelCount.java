/*
 * Pairs a text label with an integer count in public, mutable fields.
 */
package app.metrics;

public class LabelCount {

    public String label;

    public int count;

    public int      getCount() { return count; }

    public String   getLabel() { return label; }

}
