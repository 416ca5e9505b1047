/*
 * Random-number base that draws from the calling thread's ThreadLocalRandom, so threads never
 * contend on a shared generator.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomBase extends SdkCompatHelper {

    public Random random() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }

    @Override
    public final int computeValue(int bits) {
        // Keeps the top bits of a random int, so bits = 8 gives 0 to 255. For bits 1 to 32 the
        // mask -bits >> 31 is all ones, and for bits = 0 it is zero, so the result is 0.
        return (random().nextInt() >>> (32 - bits) & -bits >> 31);
    }

    public RandomBase() {
        super(0);
    }

}
