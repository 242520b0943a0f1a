// Stand-in for Kotlin's string helpers: hands on to kotlin-stdlib.
package u6;

import java.util.List;
import kotlin.text.StringsKt;

public class j_2 {
    /** Splits the text on any of the delimiters. */
    public static List<String> u(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
