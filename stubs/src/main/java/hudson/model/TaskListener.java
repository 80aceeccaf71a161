// Stand-in for Jenkins core: a build's log, handed to build steps; nothing here writes to it.
package hudson.model;

public interface TaskListener {
}
