// Stand-in for Kotlin's collection helpers: hands on to kotlin-stdlib.
package j4;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public class n_2 {
    /** Copies the iterable into the collection and returns it. */
    public static Collection L(Iterable iterable, Collection collection) {
        return CollectionsKt.toCollection(iterable, collection);
    }
}
