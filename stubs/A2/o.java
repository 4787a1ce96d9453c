// Stand-in for a library-internal end icon callback named by ClickListener kind 1; no job reaches it.
package A2;

public interface o {
    void u();
}
