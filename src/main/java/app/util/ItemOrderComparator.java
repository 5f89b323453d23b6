package app.util;

import java.util.Comparator;

public class ItemOrderComparator implements Comparator {
    public static ItemOrderComparator defaultInstance;

    @Override
    public int compare(Object o1, Object o2) {
        f.v.a.b.d first = (f.v.a.b.d) o1;
        f.v.a.b.d second = (f.v.a.b.d) o2;
        // Subtraction can overflow when the two e values are far apart in sign, which would give
        // the wrong order.
        return first.e - second.e;
    }
}
