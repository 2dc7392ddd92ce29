/*
 * Holds two fixed arrays of integer attribute identifiers, filled once in a static initializer and
 * shared through public static fields.
 */
package app.attr;

public abstract class AttributeIds {

    public static final int[] segmentAttrs;
    public static final int[] toolbarAttrs;

    static {
        segmentAttrs = new int[] {
                2130903687,
                2130904137
        };

        toolbarAttrs = new int[] {
                16842931,
                2130903700,
                2130903701,
                2130903702,
                2130903751,
                2130903761,
                2130903762
        };
    }
}
