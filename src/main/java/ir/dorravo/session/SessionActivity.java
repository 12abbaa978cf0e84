package ir.dorravo.session;

import ir.dorravo.utils.Delay;

/**
 * One activity of the session flow: when it was last resumed and how long it was shown in all.
 */
public final class SessionActivity {
    public String name;
    public Delay startTime;
    public Delay lastUpdate;
    public long duration;

    public SessionActivity(String name, Delay startTime, Delay lastUpdate, long duration) {
        this.name = name;
        this.startTime = startTime;
        this.lastUpdate = lastUpdate;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return name + "(" + duration + "ms)";
    }
}
