// Stand-in for the junit plugin: the tests of one class.
package hudson.tasks.junit;

import hudson.tasks.test.TabulatedResult;

public class ClassResult extends TabulatedResult {

    public ClassResult(PackageResult parent, String name) {
        super(parent, name);
    }
}
