// Stand-in for the junit plugin: the whole test report of a run.
package hudson.tasks.junit;

import hudson.tasks.test.TabulatedResult;

public class TestResult extends TabulatedResult {

    public TestResult() {
        super(null, "");
    }
}
