/*
 * Holds int values as public static non-final fields of an abstract class; each is set when the
 * class is initialized, but any code may reassign it later, and every read gets the value current
 * at that moment.
 */
package app.ids;

public abstract class IdRes {

    /**
     * Grouping by blank lines does not match numeric order: idUpperA (2131296545) and idUpperR
     * (2131296793) share a group, while idUpperB through idUpperF (2131296547 to 2131296558) fall
     * between them numerically.
     */
    public static int idUpperA = 2131296545;
    public static int idUpperR = 2131296793;

    public static int idUpperM = 2131296744;
    public static int idUpperN = 2131296745;
    public static int idUpperO = 2131296746;
    public static int idUpperP = 2131296747;
    public static int idUpperQ = 2131296748;
    public static int idUpperG = 2131296677;
    public static int idUpperH = 2131296685;
    public static int idUpperI = 2131296686;
    public static int idUpperJ = 2131296740;
    public static int idUpperK = 2131296741;
    public static int idUpperL = 2131296743;

    public static int idUpperB = 2131296547;
    public static int idUpperC = 2131296548;
    public static int idUpperD = 2131296552;
    public static int idUpperE = 2131296554;
    public static int idUpperF = 2131296558;

    public static int idA = 2131296346;
    public static int idB = 2131296356;
    public static int idC = 2131296361;
    public static int idD = 2131296370;
    public static int idE = 2131296395;
    public static int idF = 2131296396;
    public static int idH = 2131296476;
    public static int idI = 2131296508;
    public static int idJ = 2131296509;
    public static int idK = 2131296510;
    public static int idL = 2131296513;
    public static int idM = 2131296515;

    public static int idN = 2131296516;
    public static int idO = 2131296518;
    public static int idP = 2131296525;
    public static int idQ = 2131296530;
    public static int idR = 2131296532;
    public static int idS = 2131296533;
    public static int idT = 2131296534;
    public static int idU = 2131296535;
    public static int idV = 2131296538;
    public static int idW = 2131296539;
    public static int idX = 2131296540;
    public static int idY = 2131296541;
    public static int idZ = 2131296542;

    /**
     * idG is declared last, but its value 2131296454 lies between idF (2131296396) and idH
     * (2131296476).
     */
    public static int idG = 2131296454;
}
