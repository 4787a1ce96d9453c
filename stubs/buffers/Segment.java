// Stand-in for a library-internal buffer segment named by buffers/BufferHelpers.kt; no job reaches it.
package buffers;

public class Segment {
    /** The segment's bytes, readable from pos (inclusive) to limit (exclusive). */
    public byte[] data;
    public int pos;
    public int limit;
    /** The next segment of the ring. */
    public Segment next;
}
