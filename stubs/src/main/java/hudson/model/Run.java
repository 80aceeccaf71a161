// Stand-in for Jenkins core: one build of a job, in memory; saving does nothing, the host persists.
package hudson.model;

import java.util.ArrayList;
import java.util.List;

public class Run<JobT extends Job, RunT extends Run<?, ?>> implements Saveable {

    private final JobT parent;
    private final int number;
    private final List<Action> actions = new ArrayList<>();
    private Result result;

    public Run(JobT parent, int number) {
        this.parent = parent;
        this.number = number;
    }

    public JobT getParent() {
        return parent;
    }

    public int getNumber() {
        return number;
    }

    /** Relative to the root URL, for example job/NAME/3/. */
    public String getUrl() {
        return "job/" + parent.getFullName() + "/" + number + "/";
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void addAction(Action action) {
        actions.add(action);
    }

    public <T extends Action> T getAction(Class<T> type) {
        return actions.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    @Override
    public void save() {
    }
}
