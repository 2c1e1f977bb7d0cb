// Stand-in for androidx.work's WorkGenerationalId, outside code that no registry here serves: a work id with its generation, equal when both match.
package app.work.model;

import java.util.Objects;

public final class GenerationalId {
    public final String workSpecId;
    public final int generation;

    public GenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GenerationalId)) {
            return false;
        }
        GenerationalId id = (GenerationalId) other;
        return generation == id.generation && Objects.equals(workSpecId, id.workSpecId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(workSpecId, generation);
    }
}
