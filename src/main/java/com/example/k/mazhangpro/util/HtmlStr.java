/*
 * Strips markup: whole script and style blocks first, case-insensitively and across lines, then
 * every remaining tag, then the surrounding whitespace.
 */
package com.example.k.mazhangpro.util;

public class HtmlStr {
    private static final String REGEX_SCRIPT = "(?is)<script[^>]*?>.*?</script>";
    private static final String REGEX_STYLE = "(?is)<style[^>]*?>.*?</style>";
    private static final String REGEX_HTML = "<[^>]+>";

    public static String delHTMLTag(String htmlStr) {
        // The order matters: removing tags first would leave script and style bodies behind as
        // text.
        return htmlStr.replaceAll(REGEX_SCRIPT, "")
                .replaceAll(REGEX_STYLE, "")
                .replaceAll(REGEX_HTML, "")
                .trim();
    }
}
