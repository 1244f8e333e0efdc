/*
 * Attaches a suppressed exception to a throwable through reflection. Throwable's addSuppressed and
 * getSuppressed methods are looked up once, in a nested holder whose static initializer runs on
 * first use. When addSuppressed is not found the call does nothing, and any failure during the
 * call is rethrown unchecked. createStrategy hands out a new random strategy object on each call.
 */
package util.throwable;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

import random.Random2;
import random.ThreadLocalRandom;
import kotlin.collections.ArraysKt;

public abstract class ThrowableExtensions {
    private static final class ThrowableMethods {
        public static final Method addSuppressedMethod;
        public static final ThrowableMethods INSTANCE = new ThrowableMethods();
        public static final Method getSuppressedMethod;

        static {
            Method method;
            boolean matches;
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            int index = 0;
            int length = throwableMethods.length;
            while (true) {
                if (index >= length) {
                    method = null;
                    break;
                }
                method = throwableMethods[index];
                // A match needs the name addSuppressed and exactly one parameter of type
                // Throwable. The first match wins, and the field stays null when nothing matches.
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    matches = Intrinsics.areEqual(ArraysKt.single(parameterTypes), Throwable.class);
                } else {
                    matches = false;
                }
                if (matches) {
                    break;
                }
                index++;
            }
            addSuppressedMethod = method;
            Method suppressedGetter = null;
            // getSuppressed is matched by name alone, and the first hit wins.
            for (Method candidate : throwableMethods) {
                if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                    suppressedGetter = candidate;
                    break;
                }
            }
            getSuppressedMethod = suppressedGetter;
        }

        private ThrowableMethods() {
        }
    }

    public void addSuppressedException(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method addSuppressedMethod = ThrowableMethods.addSuppressedMethod;
            // Null means the lookup found nothing, and the suppressed exception is then dropped
            // without any error.
            if (addSuppressedMethod != null) {
                addSuppressedMethod.invoke(cause, new Object[]{exception});
            }
        } catch (Throwable thrown) {
            // Catches everything, including the null-argument checks above and reflection
            // failures, and throws it on with no wrapping and no throws clause.
            throw rethrow(thrown);
        }
    }

    public Random2 createStrategy() {
        return new ThreadLocalRandom();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static final <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write throw rethrow(...); the method
        // never returns normally.
        throw (T) thrown;
    }
}
