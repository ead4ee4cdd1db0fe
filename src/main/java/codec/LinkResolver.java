/*
 * Returns exactly the string it is given, null included.
 */
package codec;

/**
 * Hands its text on unchanged. The link constants passed to it are kept as they are; this build
 * resolves nothing and decodes nothing.
 */
public class LinkResolver {

    public static String resolve(String text) {
        return text;
    }
}
