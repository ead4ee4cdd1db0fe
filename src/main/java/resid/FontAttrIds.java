/*
 * Holds int constants for font-related attribute names as static final fields with no behavior.
 * Every name and value here also appears in AttrIds, so a changed value must be changed in both
 * tables.
 */
package resid;

public final class FontAttrIds {

    public static final int alpha = 0x7f03002a;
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
    public static final int ttcIndex = 0x7f030275;
}
