// Stand-in for Jenkins core: a permission, known by its name.
package hudson.security;

public final class Permission {

    private final String name;

    public Permission(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
