// Stand-in for Forge's RecipeMatcher: pairs each input with a distinct test (bipartite matching).
package net.minecraftforge.common.util;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;

public class RecipeMatcher {
    /** ret[i] = index of the test used by input i, or null when no full one-to-one pairing exists. */
    @Nullable
    public static <T> int[] findMatches(List<T> inputs, List<? extends Predicate<T>> tests) {
        int n = inputs.size();
        if (n != tests.size()) return null;
        boolean[][] fits = new boolean[n][n];
        for (int i = 0; i < n; i++) for (int t = 0; t < n; t++) fits[i][t] = tests.get(t).test(inputs.get(i));
        int[] inputOfTest = new int[n];
        Arrays.fill(inputOfTest, -1);
        for (int i = 0; i < n; i++) if (!augment(i, fits, inputOfTest, new boolean[n])) return null;
        int[] ret = new int[n];
        for (int t = 0; t < n; t++) ret[inputOfTest[t]] = t;
        return ret;
    }

    // Kuhn's augmenting path: give input i a test, moving earlier inputs to other tests if needed
    private static boolean augment(int i, boolean[][] fits, int[] inputOfTest, boolean[] seen) {
        for (int t = 0; t < fits.length; t++) {
            if (!fits[i][t] || seen[t]) continue;
            seen[t] = true;
            if (inputOfTest[t] < 0 || augment(inputOfTest[t], fits, inputOfTest, seen)) {
                inputOfTest[t] = i;
                return true;
            }
        }
        return false;
    }
}
