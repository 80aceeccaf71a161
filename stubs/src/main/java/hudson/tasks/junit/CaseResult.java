// Stand-in for the junit plugin: one test case, failed or passed.
package hudson.tasks.junit;

public class CaseResult extends TestObject {

    private final boolean failed;

    public CaseResult(ClassResult parent, String name, boolean failed) {
        super(parent, name);
        this.failed = failed;
    }

    public boolean isFailed() {
        return failed;
    }
}
