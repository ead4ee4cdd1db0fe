/*
 * Holds int constants, one per attribute name, as public static final fields with no methods or
 * state; code uses a field name to get its fixed value. Values rise in the same order as the
 * alphabetically sorted names. Every name in FontAttrIds also appears here with the same value, so
 * a changed value must be changed in both tables.
 */
package attr;

public final class AttrIds {

    public static final int alpha = 0x7f03002a;
    public static final int coordinatorLayoutStyle = 0x7f0300d1;
    public static final int font = 0x7f030106;
    public static final int fontProviderAuthority = 0x7f030108;
    public static final int fontProviderCerts = 0x7f030109;
    public static final int fontProviderFetchStrategy = 0x7f03010a;
    public static final int fontProviderFetchTimeout = 0x7f03010b;
    public static final int fontProviderPackage = 0x7f03010c;
    public static final int fontProviderQuery = 0x7f03010d;
    public static final int fontStyle = 0x7f03010e;
    public static final int fontVariationSettings = 0x7f03010f;
    public static final int fontWeight = 0x7f030110;
    public static final int keylines = 0x7f03014a;
    public static final int layout_anchor = 0x7f03014f;
    public static final int layout_anchorGravity = 0x7f030150;
    public static final int layout_behavior = 0x7f030152;
    public static final int layout_dodgeInsetEdges = 0x7f03017e;
    public static final int layout_insetEdge = 0x7f030188;
    public static final int layout_keyline = 0x7f030189;
    public static final int statusBarBackground = 0x7f030212;
    public static final int ttcIndex = 0x7f030275;
}
