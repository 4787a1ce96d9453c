// Stand-in for a library-internal data store state named by ActionHandler kind 2; no job reaches it.
package datastore;

public class FailedState {
    public final Throwable error;

    public FailedState(Throwable error) {
        this.error = error;
    }
}
