// Stand-in for a library-internal activity result launcher named by ActionHandler kind 4; no job reaches it.
package app.intentresult;

public interface UpdateLauncher {
    void launch(IntentSenderRequest request);
}
