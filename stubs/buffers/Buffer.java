// Stand-in for a library-internal byte buffer named by buffers/BufferHelpers.kt; no job reaches it.
package buffers;

import java.nio.charset.Charset;

public class Buffer {
    /** The first segment of a ring of segments, or null when nothing is buffered. */
    public Segment head;

    /** Returns the byte at pos, counted from the start of the buffered bytes. */
    public byte getByte(long pos) {
        for (Segment s = head; s != null; s = s.next == head ? null : s.next) {
            if (pos < s.limit - s.pos) {
                return s.data[s.pos + (int) pos];
            }
            pos -= s.limit - s.pos;
        }
        throw new IndexOutOfBoundsException("pos=" + pos);
    }

    /** Removes the first byteCount bytes and returns them decoded with charset. */
    public String readString(long byteCount, Charset charset) {
        byte[] bytes = new byte[(int) byteCount];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = getByte(i);
        }
        skip(byteCount);
        return new String(bytes, charset);
    }

    /** Removes the first byteCount bytes, dropping each segment that empties from the ring. */
    public void skip(long byteCount) {
        while (byteCount > 0) {
            if (head == null) {
                throw new IndexOutOfBoundsException("byteCount=" + byteCount);
            }
            int count = (int) Math.min(byteCount, head.limit - head.pos);
            head.pos += count;
            byteCount -= count;
            if (head.pos == head.limit) {
                Segment next = head.next;
                if (next == null || next == head) {
                    head = null;
                } else {
                    Segment last = next;
                    while (last.next != head) {
                        last = last.next;
                    }
                    last.next = next;
                    head = next;
                }
            }
        }
    }
}
