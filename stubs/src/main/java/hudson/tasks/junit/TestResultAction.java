// Stand-in for the junit plugin: the test report of a run, with the data that publishers contributed.
package hudson.tasks.junit;

import java.util.List;

public class TestResultAction {

    /** Contributed by a TestDataPublisher; the plugin asks it for the actions of each test object. */
    public abstract static class Data {

        public abstract List<? extends TestAction> getTestAction(TestObject testObject);
    }
}
