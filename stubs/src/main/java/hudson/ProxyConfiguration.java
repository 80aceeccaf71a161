// Stand-in for Jenkins core: opens connections through the configured proxy; none is configured here.
package hudson;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public final class ProxyConfiguration {

    private ProxyConfiguration() {
    }

    public static URLConnection open(URL url) throws IOException {
        return url.openConnection();
    }
}
