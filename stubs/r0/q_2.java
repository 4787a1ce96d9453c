// Stand-in for a library-internal dispatcher that WindowInsetsPadder implements; no job reaches it.
package r0;

public interface q_2 {
    void b(p_2 callback, r_2 result);
}
