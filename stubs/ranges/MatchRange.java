// Stand-in for a library-internal index range named by ActionHandler kind 0; no job reaches it.
package ranges;

public class MatchRange {
    /** First index, inclusive. */
    public int first;
    /** Last index, inclusive. */
    public int last;
}
