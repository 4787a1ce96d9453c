// Stand-in for a library-internal segmented byte string named by buffers/SegmentHelpers.kt; no job reaches it.
package W3;

public class p_2 {
    public byte[][] s;
    /** Ascending end offsets of the segments. */
    public int[] t;
}
