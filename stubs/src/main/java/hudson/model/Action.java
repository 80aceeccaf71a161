// Stand-in for Jenkins core: an object attached to a page; null icon, name and URL show no link.
package hudson.model;

public interface Action {

    String getIconFileName();

    String getDisplayName();

    String getUrlName();
}
