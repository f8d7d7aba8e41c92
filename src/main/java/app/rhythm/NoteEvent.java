/*
 * Holds one note's timing, pitch, velocity and weight plus a mutable score, ordered by start time.
 */
package app.rhythm;

public final class NoteEvent implements Comparable, Cloneable {
    public final double time;
    public final double endTime;
    public final double weight;
    public final int note;
    public final int velocity;
    public final double durationScale;
    public final int index;
    public double score;

    public NoteEvent(double time, double endTime, double weight, int note, int velocity, double durationScale, int index) {
        this.time = time;
        this.endTime = endTime;
        this.weight = weight;
        this.note = note;
        this.velocity = velocity;
        this.durationScale = durationScale;
        this.index = index;
        score = 0;
    }

    @Override
    public Object clone() {
        // The copy starts with score 0; the score is not carried over.
        return new NoteEvent(time, endTime, weight, note, velocity, durationScale, index);
    }

    @Override
    public int compareTo(Object o) {
        NoteEvent other = (NoteEvent) o;
        // Takes the sign of the difference, so even a tiny gap orders the notes instead of
        // truncating to 0.
        return (int) Math.signum(this.time - other.time);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Example output: n=60 v=100 t=1.0 to 1.5 (0.8).
        sb.append("n=").append(note).append(" v=").append(velocity)
                .append(" t=").append(time).append(" to ").append(endTime)
                .append(" (").append(weight).append(")");
        return sb.toString();
    }
}
