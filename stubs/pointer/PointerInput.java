package pointer;

import java.util.ArrayList;

/**
 * Stand-in for one raw pointer input of a pointer event (positions are packed offsets).
 */
public final class PointerInput {
    public long id;
    public long uptime;
    public long positionOnScreen;
    public long position;
    public boolean down;
    public float pressure;
    public int type;
    public ArrayList history = new ArrayList();
    public long scrollDelta;
    public long originalPosition;
}
