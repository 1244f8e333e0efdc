/*
 * Gives each thread its own java.util.Random, made on that thread's first get().
 */
package random;

import java.util.Random;

final class ThreadLocalRandomStorage extends ThreadLocal<Random> {

    @Override
    protected Random initialValue() {
        return new Random();
    }
}
