/*
 * Builds one Koin module from ModuleDefinition's registrations when the class loads, and returns
 * that same instance on every call.
 */
package app.melvelix;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class AppModule {
    private static final Module module = ModuleDSLKt.module(false, ModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
