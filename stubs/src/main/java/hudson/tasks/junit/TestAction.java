// Stand-in for the junit plugin: an action attached to a test object or listed in its tables.
package hudson.tasks.junit;

import hudson.model.Action;

public abstract class TestAction implements Action {
}
