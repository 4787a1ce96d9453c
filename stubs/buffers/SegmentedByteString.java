// Stand-in for a library-internal segmented byte string named by buffers/SegmentHelpers.kt; no job reaches it.
package buffers;

public class SegmentedByteString {
    public byte[][] segments;
    /** Ascending end offsets of the segments. */
    public int[] directory;
}
