// Stand-in for Jenkins core: an object the host persists.
package hudson.model;

import java.io.IOException;

public interface Saveable {

    void save() throws IOException;
}
