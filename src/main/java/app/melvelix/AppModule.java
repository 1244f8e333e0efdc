package app.melvelix;

public abstract class AppModule {
    /**
     * Built once when the class loads, from the definitions in ModuleDefinition.
     */
    private static final e4.a_2 module = j4.b_2.b(false, ModuleDefinition.INSTANCE, 1, null);

    public static final e4.a_2 getModule() {
        return module;
    }
}
