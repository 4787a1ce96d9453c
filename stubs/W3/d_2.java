// Stand-in for a library-internal byte buffer named by buffers/BufferHelpers.kt; no job reaches it.
package W3;

import java.nio.charset.Charset;

public class d_2 {
    /** The first segment of a ring of segments, or null when nothing is buffered. */
    public n_2 o_2;

    /** Returns the byte at pos, counted from the start of the buffered bytes. */
    public byte d(long pos) {
        for (n_2 s = o_2; s != null; s = s.f == o_2 ? null : s.f) {
            if (pos < s.c - s.b) {
                return s.a[s.b + (int) pos];
            }
            pos -= s.c - s.b;
        }
        throw new IndexOutOfBoundsException("pos=" + pos);
    }

    /** Removes the first byteCount bytes and returns them decoded with charset. */
    public String m(long byteCount, Charset charset) {
        byte[] bytes = new byte[(int) byteCount];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = d(i);
        }
        n(byteCount);
        return new String(bytes, charset);
    }

    /** Removes the first byteCount bytes, dropping each segment that empties from the ring. */
    public void n(long byteCount) {
        while (byteCount > 0) {
            if (o_2 == null) {
                throw new IndexOutOfBoundsException("byteCount=" + byteCount);
            }
            int count = (int) Math.min(byteCount, o_2.c - o_2.b);
            o_2.b += count;
            byteCount -= count;
            if (o_2.b == o_2.c) {
                n_2 next = o_2.f;
                if (next == null || next == o_2) {
                    o_2 = null;
                } else {
                    n_2 last = next;
                    while (last.f != o_2) {
                        last = last.f;
                    }
                    last.f = next;
                    o_2 = next;
                }
            }
        }
    }
}
