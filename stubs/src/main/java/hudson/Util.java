// Stand-in for Jenkins core: its string helpers that the plugin calls.
package hudson;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class Util {

    private Util() {
    }

    /** Percent-encodes one URL path segment in UTF-8; a space becomes %20. */
    public static String rawEncode(String segment) {
        return URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
