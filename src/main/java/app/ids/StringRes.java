/*
 * Holds twenty-three int values in public static non-final fields that any code can read and
 * overwrite through the class name.
 */
package app.ids;

public abstract class StringRes {

    /**
     * Values increase with the letter but not by one: stringD is 2131820604 and stringE is
     * 2131820606, so neighbouring fields cannot be reached by arithmetic.
     */
    public static int stringA = 2131820599;
    public static int stringB = 2131820602;
    public static int stringC = 2131820603;
    public static int stringD = 2131820604;
    public static int stringE = 2131820606;
    public static int stringF = 2131820623;
    public static int stringG = 2131820636;
    public static int stringH = 2131820699;
    public static int stringI = 2131820700;
    public static int stringJ = 2131820701;
    public static int stringK = 2131820702;
    public static int stringL = 2131820715;
    public static int stringM = 2131820716;
    public static int stringN = 2131820721;
    public static int stringO = 2131820722;
    public static int stringP = 2131820730;
    public static int stringQ = 2131820737;
    public static int stringR = 2131820738;
    public static int stringS = 2131820739;
    public static int stringT = 2131820740;
    public static int stringU = 2131820741;
    public static int stringV = 2131820756;
    public static int stringW = 2131820795;

}
