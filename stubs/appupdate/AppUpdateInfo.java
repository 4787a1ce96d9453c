// Stand-in for a library-internal update offer named by ActionHandler kind 4; no job reaches it.
package appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {
    /** UpdateAvailability.UPDATE_AVAILABLE when an update is available. */
    public int updateAvailability;
    public PendingIntent updateIntent;
    public boolean updateFlowStarted;
}
