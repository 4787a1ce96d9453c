// Stand-in for a library-internal callback that WindowInsetsPadder dispatches to; no job reaches it.
package r0;

public interface p_2 {
    void a(r_2 result);

    void c(r_2 result);

    void d();

    void f();

    void g(r_2 result);
}
