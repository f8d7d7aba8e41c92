package pager;

/**
 * Stand-in for the view pager's record of one page: the object shown and its adapter position.
 */
public class PageInfo {

    public Object object;
    public int position;
    public boolean scrolling;
    public float widthFactor;
    public float offset;
}
