package tasks.db;

import kotlin.jvm.internal.Intrinsics;

/**
 * A name offered as a suggestion when a task is named.
 */
public final class TaskName extends BaseEntity {
    private final String name;

    public TaskName(String name) {
        // A null name fails here with an exception naming the parameter, so every TaskName holds a
        // name.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * The name, so a picked suggestion writes the name into the text field.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
