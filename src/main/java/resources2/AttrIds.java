/*
 * Holds one attribute resource ID in a public, mutable static field.
 */
package resources2;

public abstract class AttrIds {
    public static int colorIcon = 2130968969;
}
