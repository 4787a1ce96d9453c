// Stand-in for a library-internal option list named by buffers/BufferHelpers.kt; no job reaches it.
package buffers;

public class Options {
    /** The options' trie, as buffers.select walks it. */
    public int[] trie;
}
