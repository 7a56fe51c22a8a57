/*
 * Bundles a name, an int type code, an int array and a separately stored count in public, mutable
 * fields read through plain getters.
 */
package app.metrics;

public class TypedSamples {

    public String name;

    public int type;

    public int[] values;

    public int count;

    public int[]    getValues() { return values; }

    public int      getCount()  { return count; }

    public String   getName()   { return name; }

    public int      getType()   { return type; }

}
