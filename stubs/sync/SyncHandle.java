// Stand-in for a library-internal lock handle named by ActionHandler kind 3; no job reaches it.
package sync;

public interface SyncHandle {
    void release();
}
