/*
 * Carries a connection-change code, posted on EventBus when the LED device connects or
 * disconnects.
 */
package com.zallatix.backtrackit.fretzealot;

public class FretZealotEvent {

    public static final int FRET_ZEALOT_CONNECTED    = 923;
    public static final int FRET_ZEALOT_DISCONNECTED = 924;

    public int event;

    public FretZealotEvent(int event) {
        this.event = event;
    }
}
