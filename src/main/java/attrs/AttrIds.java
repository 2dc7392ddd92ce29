/*
 * Publishes one static int array of ids. The entries carry no names, so inserting or reordering
 * them shifts the position of every later entry.
 */
package attrs;

public abstract class AttrIds {

  public static final int[] ids =
      new int[] {
        16843071,
        16843072,
        2130903203,
        2130903204,
        2130903205,
        2130903207,
        2130903208,
        2130903209,
        2130903386,
        2130903387,
        2130903389,
        2130903390,
        2130903392
      };
}
