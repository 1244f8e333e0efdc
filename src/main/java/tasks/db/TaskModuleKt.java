package tasks.db;

import di.dsl.ModuleFactory;
import di.module.Module;

/**
 * Built once when the class loads; every call returns the same module.
 */
public abstract class TaskModuleKt {
    private static final Module module;

    public static final Module getModule() {
        return module;
    }

    static {
        module = ModuleFactory.module(false, TaskModuleDefinition.INSTANCE, 1, null);
    }
}
