/*
 * Holds twelve int values in public static fields; they are not final, so code can overwrite them
 * and a switch cannot use them as case labels.
 */
package app.ids;

public abstract class DrawableRes {

	public static int drawableA = 2131230763;
	public static int drawableB = 2131230764;
	public static int drawableC = 2131230852;
	public static int drawableD = 2131230926;
	public static int drawableE = 2131230928;
	public static int drawableF = 2131230936;
	public static int drawableG = 2131230937;
	public static int drawableH = 2131230938;
	public static int drawableI = 2131230947;
	public static int drawableJ = 2131230948;
	public static int drawableK = 2131230950;
	public static int drawableL = 2131230972;
}
