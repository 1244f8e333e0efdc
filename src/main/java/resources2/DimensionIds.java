/*
 * Holds one dimension resource ID in a public, mutable static field.
 */
package resources2;

public abstract class DimensionIds {
    public static int marginSmall = 2131165277;
}
