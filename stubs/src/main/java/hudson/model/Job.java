// Stand-in for Jenkins core: a job, known here by its full name.
package hudson.model;

public class Job {

    private final String fullName;

    public Job(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }
}
