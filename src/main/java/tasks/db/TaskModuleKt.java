/*
 * Builds the task database Koin module once, when this class initializes, and returns that same
 * module from getModule.
 */
package tasks.db;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public abstract class TaskModuleKt {
    private static final Module module;

    public static final Module getModule() {
        return module;
    }

    static {
        module = ModuleDSLKt.module(false, TaskModuleDefinition.INSTANCE);
    }
}
