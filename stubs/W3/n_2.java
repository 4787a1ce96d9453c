// Stand-in for a library-internal buffer segment named by buffers/BufferHelpers.kt; no job reaches it.
package W3;

public class n_2 {
    /** The segment's bytes, readable from b (inclusive) to c (exclusive). */
    public byte[] a;
    public int b;
    public int c;
    /** The next segment of the ring. */
    public n_2 f;
}
