// Stand-in for a class of the SolraRen analytics SDK (the in-house session analytics SDK whose
// internals are copied, incompletely, under app/telemetry; not rebuilt here): the marker type of
// the events the SDK carries. It has no members.
package app.telemetry;

public interface Tagged {
}
