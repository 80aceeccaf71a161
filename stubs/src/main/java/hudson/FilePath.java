// Stand-in for Jenkins core: a build's workspace, handed to build steps; nothing here reads it.
package hudson;

public class FilePath {
}
