// Stand-in for Jenkins core: a section of the global configuration. The host keeps the registered
// ones in a list that its start adds to; loading and saving do nothing here, the host persists.
package jenkins.model;

import hudson.ExtensionList;
import hudson.model.Descriptor;

public abstract class GlobalConfiguration extends Descriptor<GlobalConfiguration> {

    private static final ExtensionList<GlobalConfiguration> ALL = new ExtensionList<>();

    public static ExtensionList<GlobalConfiguration> all() {
        return ALL;
    }

    public void load() {
    }

    public void save() {
    }
}
