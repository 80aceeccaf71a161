// Stand-in for Jenkins core: a post-build step that reports on the build.
package hudson.tasks;

public abstract class Notifier extends Publisher {
}
