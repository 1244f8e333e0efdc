/*
 * Abstract random source with a shared default. Default is a stateless singleton that forwards
 * each call to defaultImpl, a single ThreadLocalRandom created when the class loads, so callers
 * can use Random2.Default without picking an implementation.
 */
package random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Random2 {

    private static final Random2 defaultImpl = new ThreadLocalRandom();
    public static final Default Default = new Default(null);

    public static final Random2 getDefaultImpl() {
        return defaultImpl;
    }

    public abstract int nextInt();

    public abstract int nextIntUntil(int i);

    public static final class Default extends Random2 implements Serializable {
        @Override
        public int nextInt() {
            return getDefaultImpl().nextInt();
        }

        private Default() {
        }

        @Override
        public int nextIntUntil(int i) {
            return getDefaultImpl().nextIntUntil(i);
        }

        public /* synthetic */ Default(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
