/*
 * Holds ten int values in public static fields; without final they can be reassigned at runtime
 * and cannot be switch case labels.
 */
package app.ids;

public abstract class ColorRes {

    public static int colorA = 2131099730;
    public static int colorB = 2131099734;
    public static int colorC = 2131099735;
    public static int colorD = 2131099736;
    public static int colorE = 2131099737;
    public static int colorF = 2131100317;
    public static int colorG = 2131100342;
    public static int colorH = 2131100369;
    public static int colorI = 2131100370;
    public static int colorJ = 2131100373;
}
