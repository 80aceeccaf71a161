// Stand-in for the junit plugin: a node of a test report; its id is its path under the report,
// for example pkg/Class/test.
package hudson.tasks.junit;

public abstract class TestObject {

    private final TestObject parent;
    private final String name;

    protected TestObject(TestObject parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    public String getId() {
        if (parent == null) {
            return "";
        }
        String parentId = parent.getId();
        return parentId.isEmpty() ? name : parentId + "/" + name;
    }
}
