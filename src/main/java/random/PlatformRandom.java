/*
 * Backs Random2's nextInt and nextIntUntil with the java.util.Random that subclasses return from
 * platformRandom(), fetched on each call.
 */
package random;

import java.util.Random;

public abstract class PlatformRandom extends Random2 {

    public abstract Random platformRandom();

    @Override
    public int nextInt() {
        return platformRandom().nextInt();
    }

    @Override
    public int nextIntUntil(int i) {
        return platformRandom().nextInt(i);
    }
}
