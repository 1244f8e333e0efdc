/*
 * Gives PlatformRandom the java.util.Random held by its storage object, fetched again on every
 * call, null-checked and cast.
 */
package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandom extends PlatformRandom {
    private final ThreadLocalRandomStorage storage = new ThreadLocalRandomStorage();

    @Override
    public Random platformRandom() {
        Object obj = storage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
