/*
 * Public, mutable static tables of attribute resource IDs, grouped into int arrays, plus one plain
 * int field shared across the process.
 */
package resources2;

public abstract class StyleableIds {
    /**
     * Nothing here assigns it, so it holds 0 until other code sets it.
     */
    public static int themeRes;

    public static int[] indicatorAttrs = {2130968980};

    public static int[] frameAttrs = {16843173, 16843551, 16844359, 2130968626, 2130969183};

    public static int[] rippleAttrs = {2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
            2130969089};

    public static int[] listAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969081, 2130969090,
            2130969091, 2130969092, 2130969767};

    public static int[] spinnerAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};

    public static int[] checkedAttrs = {16843173, 16844052};
}
