/*
 * Holds fixed int values in public static fields that are not final, so any code can reassign
 * them, and every reader gets the value current at that moment rather than a constant fixed at
 * compile time.
 */
package app.ids;

/**
 * Declared abstract, so new AttrRes() does not compile; the fields are read through the class
 * name.
 */
public abstract class AttrRes {

    /**
     * The letter in a name does not follow numeric order: attrIdB (2130968701) is declared after
     * attrIdZ (2130969369) and is smaller than attrIdG (2130968811), so do not sort or search
     * these by name.
     */
    public static int attrIdA = 2130968641;
    public static int attrIdG = 2130968811;
    public static int attrIdV = 2130969315;
    public static int attrIdZ = 2130969369;

    public static int attrIdB = 2130968701;
    public static int attrIdD = 2130968774;

    public static int attrIdC = 2130968744;
    public static int attrIdN = 2130968982;
    public static int attrIdS = 2130969293;
    public static int attrIdT = 2130969294;
    public static int attrIdK = 2130968849;

    public static int attrIdE = 2130968808;

    public static int attrIdF = 2130968809;

    public static int attrIdH = 2130968827;
    public static int attrIdR = 2130969147;

    public static int attrIdI = 2130968836;

    public static int attrIdJ = 2130968843;

    public static int attrIdM = 2130968981;

    public static int attrIdP = 2130969059;

    public static int attrIdL = 2130968979;

    public static int attrIdU = 2130969307;
    public static int attrIdO = 2130968983;
    public static int attrIdY = 2130969368;
    public static int attrIdQ = 2130969146;
    public static int attrIdW = 2130969329;
    public static int attrIdX = 2130969365;

    /**
     * Because these are not constant expressions, none of them can be a case label in a switch;
     * compare them with if chains instead.
     */
    public static int attrIdUpperA = 2130969371;
    public static int attrIdUpperG = 2130969381;

    public static int attrIdUpperB = 2130969373;
    public static int attrIdUpperI = 2130969386;

    public static int attrIdUpperC = 2130969374;
    public static int attrIdUpperO = 2130969574;
    public static int attrIdUpperS = 2130969737;
    public static int attrIdUpperP = 2130969666;

    public static int attrIdUpperD = 2130969375;

    public static int attrIdUpperE = 2130969379;

    public static int attrIdUpperF = 2130969380;

    public static int attrIdUpperH = 2130969383;
    public static int attrIdUpperR = 2130969693;

    public static int attrIdUpperJ = 2130969403;

    public static int attrIdUpperK = 2130969407;

    public static int attrIdUpperL = 2130969478;

    public static int attrIdUpperM = 2130969548;

    public static int attrIdUpperN = 2130969573;

    public static int attrIdUpperQ = 2130969690;
}
