package app.util;

import androidx.palette.graphics.Palette;

import java.util.Comparator;

public class ItemOrderComparator implements Comparator {
    public static ItemOrderComparator defaultInstance;

    @Override
    public int compare(Object o1, Object o2) {
        Palette.Swatch first = (Palette.Swatch) o1;
        Palette.Swatch second = (Palette.Swatch) o2;
        // Subtraction can overflow when the two populations are far apart in sign, which would give
        // the wrong order.
        return first.getPopulation() - second.getPopulation();
    }
}
