/*
 * Immutable pair of an event type and a timestamp with value semantics: two records are equal
 * exactly when both fields match, and hashCode mixes the same two fields.
 */
package app.rpc;

public final class EventRecord {
    public final int eventType;
    public final long eventTimestamp;

    public EventRecord(int eventType, long eventTimestamp) {
        this.eventType = eventType;
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl = object == this;
        if (!bl) {
            if (object instanceof EventRecord) {
                bl = this.eventType == ((EventRecord)object).eventType && this.eventTimestamp == ((EventRecord)object).eventTimestamp;
            } else {
                bl = false;
            }
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        long l = this.eventTimestamp;
        // The long timestamp is folded into an int by XORing its high and low 32 bits, so equal
        // records always hash alike.
        return (0xF4243 ^ this.eventType) * 1000003 ^ (int)(l ^ l >>> 32);
    }

    @Override
    public final String toString() {
        return "EventRecord{eventType=" + this.eventType + ", eventTimestamp=" + this.eventTimestamp + "}";
    }
}
