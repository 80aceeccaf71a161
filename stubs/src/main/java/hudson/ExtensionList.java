// Stand-in for Jenkins core: the registered instances of one extension point, in memory.
package hudson;

import java.util.ArrayList;

public class ExtensionList<T> extends ArrayList<T> {

    /** The first registered instance of the type, or null. */
    public <U extends T> U get(Class<U> type) {
        return stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }
}
