// Stand-in for a library-internal option list named by buffers/BufferHelpers.kt; no job reaches it.
package W3;

public class i_2 {
    /** The options' trie, as buffers.select walks it. */
    public int[] p;
}
