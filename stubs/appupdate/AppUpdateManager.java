// Stand-in for a library-internal update manager named by ActionHandler's second constructor; no job reaches it.
package appupdate;

public interface AppUpdateManager {
}
