// Stand-in for a library-internal file-backed data store named by ActionHandler kind 2; no job reaches it.
package datastore;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

public class SharedDatabase {
    /** Absolute paths of the files that open stores use; changed only while holding activeFilesLock. */
    public static final Set<String> activeFiles = new HashSet<>();
    public static final Object activeFilesLock = new Object();

    public File file;
    public MutableStateFlow<Object> stateFlow;
}
