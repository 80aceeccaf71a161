// Stand-in for Jenkins core: a step the host runs after a build.
package hudson.tasks;

import hudson.model.AbstractDescribableImpl;

public abstract class Publisher extends AbstractDescribableImpl<Publisher> {
}
