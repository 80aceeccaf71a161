// Stand-in for Jenkins core: describes a configurable type and answers its form's web methods.
package hudson.model;

public abstract class Descriptor<T> {

    public String getDisplayName() {
        return getClass().getSimpleName();
    }
}
