// Stand-in for a library-internal suspended continuation named by ActionHandler kind 1; no job reaches it.
package coroutines;

public interface PendingContinuation {
    void resumeWith(Object result);
}
