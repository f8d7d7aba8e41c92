package androidx.fragment.app;

/**
 * Thin stand-in for androidx's FragmentPagerAdapter under its obfuscated name: c() is the page
 * count and j(int) the fragment of a page.
 */
public abstract class m0_2 extends FragmentPagerAdapter {

    public m0_2(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    /** Number of pages. */
    public abstract int c();

    /** Fragment shown on page i. */
    public abstract Fragment j(int i);

    @Override
    public int getCount() {
        return c();
    }

    @Override
    public Fragment getItem(int position) {
        return j(position);
    }
}
