/*
 * Holds two fixed int values as mutable public static fields.
 */
package app.ids;

public abstract class AnimatorRes {

	public static int animatorA = 2131361830;
	public static int animatorB = 2131361842;
}
