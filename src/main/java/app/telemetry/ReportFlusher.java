/*
 * Zero-argument Kotlin lambda (super(0) sets arity zero) whose l method flushes the stored
 * session's report through ReportSender.flush.
 */
package app.telemetry;

public final class ReportFlusher extends kotlin.jvm.internal.Lambda implements wt.a_2 {

    public final Session session;

    @Override
    public final Object l() {
        ReportSender.flush(session.report());
        return xs.l2_2.a;
    }

    public ReportFlusher(Session session) {
        super(0);
        this.session = session;
    }
}
