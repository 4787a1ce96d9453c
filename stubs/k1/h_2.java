// Stand-in for a library-internal failure callback that WindowInsetsPadder implements; no job reaches it.
package k1;

public interface h_2 {
    void a(Exception e);
}
