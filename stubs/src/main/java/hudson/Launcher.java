// Stand-in for Jenkins core: starts processes for a build step; nothing here uses it.
package hudson;

public class Launcher {
}
