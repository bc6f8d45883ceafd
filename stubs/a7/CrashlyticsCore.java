// Stand-in for Crashlytics' core (no crash reporting here): the store of its report files.
package a7;

import f7.ReportFileStore;

public class CrashlyticsCore {
    public final ReportFileStore fileStore;

    public CrashlyticsCore(ReportFileStore fileStore) {
        this.fileStore = fileStore;
    }
}
