// Stand-in for Crashlytics' callback on a report-send task: true when the report was enqueued.
package k5;

public interface ReportEnqueuer {
    boolean enqueueReportResult(TransportResult result);
}
