// Stand-in for the junit plugin: the tests of one package.
package hudson.tasks.junit;

import hudson.tasks.test.TabulatedResult;

public class PackageResult extends TabulatedResult {

    public PackageResult(TestResult parent, String name) {
        super(parent, name);
    }
}
