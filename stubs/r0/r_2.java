// Stand-in for a library-internal result that WindowInsetsPadder passes on; no job reaches it.
package r0;

public class r_2 {
}
