/*
 * Holds eighteen int values in public static fields; without final they cannot be switch case
 * labels, and any code may change them at runtime.
 */
package app.ids;

public abstract class StyleRes {

    /**
     * Values grow with the letter, from styleA 2131886582 to styleR 2131887290, but with gaps
     * between them.
     */
    public static int styleA = 2131886582;
    public static int styleB = 2131886929;
    public static int styleC = 2131886996;

    public static int styleD = 2131886998;
    public static int styleE = 2131886999;
    public static int styleF = 2131887000;
    public static int styleG = 2131887003;
    public static int styleH = 2131887004;
    public static int styleI = 2131887141;
    public static int styleJ = 2131887182;
    public static int styleK = 2131887190;
    public static int styleL = 2131887204;
    public static int styleM = 2131887214;
    public static int styleN = 2131887215;
    public static int styleO = 2131887222;
    public static int styleP = 2131887223;
    public static int styleQ = 2131887282;
    public static int styleR = 2131887290;

}
