/*
 * Picks a random element of a list with one shared Random; an empty list makes nextInt(0) throw.
 */
package midetix.com.androidfactory;

import java.util.List;
import java.util.Random;

public final class JavaUtils {

    private static final Random RANDOM = new Random();

    public static <T> T randomItem(List<T> list) {
        return list.get(RANDOM.nextInt(list.size()));
    }
}
