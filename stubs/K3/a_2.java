// Stand-in for a library-internal charset holder named by buffers/BufferHelpers.kt; no job reaches it.
package K3;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
