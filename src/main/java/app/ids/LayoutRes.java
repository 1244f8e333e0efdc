/*
 * Holds twenty-three int values in public static fields that are not final, so they may be
 * reassigned and cannot serve as switch case labels.
 */
package app.ids;

public abstract class LayoutRes {

    /**
     * Values rise with the letter but skip numbers: layoutH is 2131492908 and layoutI is
     * 2131492922, so adding one to a field does not give the next field.
     */
    public static int layoutA = 2131492901;
    public static int layoutB = 2131492902;
    public static int layoutC = 2131492903;
    public static int layoutD = 2131492904;
    public static int layoutE = 2131492905;
    public static int layoutF = 2131492906;
    public static int layoutG = 2131492907;
    public static int layoutH = 2131492908;
    public static int layoutI = 2131492922;
    public static int layoutJ = 2131492923;
    public static int layoutK = 2131492924;
    public static int layoutL = 2131492926;
    public static int layoutM = 2131492927;
    public static int layoutN = 2131492928;
    public static int layoutO = 2131492937;
    public static int layoutP = 2131492938;
    public static int layoutQ = 2131492939;
    public static int layoutR = 2131492941;
    public static int layoutS = 2131492943;
    public static int layoutT = 2131492946;
    public static int layoutU = 2131492947;
    public static int layoutV = 2131492952;
    public static int layoutW = 2131492953;
}
