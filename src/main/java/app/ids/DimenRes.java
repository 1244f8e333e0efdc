/*
 * Holds int values as public static non-final fields, read through the class name and replaceable
 * by any code at runtime; since they are not compile-time constants, they cannot be used as switch
 * case labels.
 */
package app.ids;

/**
 * Abstract, so it cannot be instantiated; it serves only as a namespace for the fields.
 */
public abstract class DimenRes {

    public static int dimenA = 2131165293;
    public static int dimenB = 2131165297;
    public static int dimenS = 2131165732;
    public static int dimenT = 2131165733;

    /**
     * The fields with the 0 suffix come numerically right after dimenUpperZ: dimenUpperZ is
     * 2131165947, and dimenA0, dimenB0 and dimenC0 are 2131165948, 2131165949 and 2131165950,
     * although they are declared far apart.
     */
    public static int dimenA0 = 2131165948;
    public static int dimenUpperA = 2131165752;

    public static int dimenB0 = 2131165949;
    public static int dimenUpperB = 2131165753;

    public static int dimenC = 2131165298;
    public static int dimenUpperC = 2131165754;

    public static int dimenC0 = 2131165950;

    public static int dimenD = 2131165303;
    public static int dimenUpperD = 2131165755;

    public static int dimenE = 2131165309;
    public static int dimenUpperE = 2131165756;

    public static int dimenF = 2131165318;
    public static int dimenUpperF = 2131165757;

    public static int dimenG = 2131165319;
    public static int dimenUpperG = 2131165761;

    public static int dimenH = 2131165325;
    public static int dimenUpperH = 2131165762;

    public static int dimenI = 2131165361;
    public static int dimenUpperI = 2131165810;

    public static int dimenJ = 2131165362;
    public static int dimenUpperJ = 2131165811;

    public static int dimenK = 2131165365;
    public static int dimenUpperK = 2131165813;

    public static int dimenL = 2131165366;
    public static int dimenUpperL = 2131165817;

    public static int dimenM = 2131165367;
    public static int dimenUpperM = 2131165818;

    public static int dimenN = 2131165426;
    public static int dimenUpperN = 2131165819;

    public static int dimenO = 2131165428;
    public static int dimenUpperO = 2131165831;

    public static int dimenP = 2131165430;
    public static int dimenUpperP = 2131165832;

    public static int dimenQ = 2131165431;
    public static int dimenR = 2131165524;

    /**
     * Name order and numeric order differ here too: dimenU (2131165734) is declared after dimenZ
     * (2131165751) yet is smaller, so a lookup must go by field, not by an assumed sequence.
     */
    public static int dimenV = 2131165740;
    public static int dimenW = 2131165748;
    public static int dimenX = 2131165749;
    public static int dimenY = 2131165750;
    public static int dimenZ = 2131165751;

    public static int dimenU = 2131165734;
    public static int dimenUpperQ = 2131165833;
    public static int dimenUpperR = 2131165834;
    public static int dimenUpperS = 2131165835;
    public static int dimenUpperT = 2131165857;
    public static int dimenUpperU = 2131165859;
    public static int dimenUpperV = 2131165877;
    public static int dimenUpperW = 2131165888;
    public static int dimenUpperX = 2131165922;
    public static int dimenUpperY = 2131165934;
    public static int dimenUpperZ = 2131165947;
}
