// Stand-in for Jenkins core: a configurable object that the host binds from a form.
package hudson.model;

public abstract class AbstractDescribableImpl<T> {
}
