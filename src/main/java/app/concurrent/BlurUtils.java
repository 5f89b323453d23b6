package app.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Workers for the stack blur that BlurTransformation falls back to: one task per core and pass.
 */
public class BlurUtils {

    /**
     * There is one worker per available processor; the pool is static, so every blur shares it.
     */
    public static int CORES = Runtime.getRuntime().availableProcessors();
    public static ExecutorService EXECUTOR = Executors.newFixedThreadPool(CORES);

    /**
     * One pass of the stack blur, in place, over this core's slice: round 1 blurs the rows
     * [core*h/cores, (core+1)*h/cores) horizontally, round 2 the same slice of columns vertically.
     */
    public static class BlurTask implements Callable<Void> {
        public final int[] pixels;
        public final int width;
        public final int height;
        public final int radius;
        public final int totalCores;
        public final int coreIndex;
        public final int round;

        public BlurTask(int[] pixels, int width, int height, int radius, int totalCores, int coreIndex, int round) {
            this.pixels = pixels;
            this.width = width;
            this.height = height;
            this.radius = radius;
            this.totalCores = totalCores;
            this.coreIndex = coreIndex;
            this.round = round;
        }

        @Override
        public Void call() {
            // Blur writes in place and round 2's columns span every row slice, so every round-1
            // task must finish before any round-2 task starts.
            int lines = round == 1 ? height : width;
            int length = round == 1 ? width : height;
            int stride = round == 1 ? 1 : width;
            // The weights sum to (radius+1)^2: for radius 2, 1+2+3+2+1 = 9, so each channel stays
            // within 0..255.
            int div = (radius + 1) * (radius + 1);
            // The line is copied first so that sums read only unblurred values while results go
            // back into pixels.
            int[] line = new int[length];
            // Integer slicing covers each line exactly once: 10 rows on 3 cores give 0-3, 3-6 and
            // 6-10.
            for (int l = coreIndex * lines / totalCores; l < (coreIndex + 1) * lines / totalCores; l++) {
                int start = round == 1 ? l * width : l;
                for (int i = 0; i < length; i++) {
                    line[i] = pixels[start + i * stride];
                }
                // The stack's weights rise from 1 at the edges to radius + 1 at the centre pixel.
                for (int i = 0; i < length; i++) {
                    int r = 0, g = 0, b = 0;
                    for (int k = -radius; k <= radius; k++) {
                        // Indices past either end clamp to the edge pixel.
                        int p = line[Math.min(length - 1, Math.max(0, i + k))];
                        int w = radius + 1 - Math.abs(k);
                        r += (p >> 16 & 0xff) * w;
                        g += (p >> 8 & 0xff) * w;
                        b += (p & 0xff) * w;
                    }
                    // Alpha is kept from the source pixel; only RGB is blurred.
                    pixels[start + i * stride] = (line[i] & 0xff000000) | (r / div) << 16 | (g / div) << 8 | b / div;
                }
            }
            return null;
        }
    }
}
