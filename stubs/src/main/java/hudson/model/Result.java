// Stand-in for Jenkins core: a build's result, from best to worst.
package hudson.model;

public enum Result {
    SUCCESS, FAILURE;

    public boolean isWorseThan(Result that) {
        return compareTo(that) > 0;
    }
}
