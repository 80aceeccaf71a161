// Stand-in for the junit plugin: a test object that lists cases in a table (a result, package or class).
package hudson.tasks.test;

import hudson.tasks.junit.TestObject;

public abstract class TabulatedResult extends TestObject {

    protected TabulatedResult(TestObject parent, String name) {
        super(parent, name);
    }
}
