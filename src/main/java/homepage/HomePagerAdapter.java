package homepage;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cyvotec.CyvoTecFragment;
import cyvotec.HomeFragment;
import cyvotec.LibraryFragment;

/**
 * The home screen's three pages, in the order of the bottom navigation: 0 Home, 1 Music Tools,
 * 2 Library. Remembers the fragments it has placed so MainActivity can reach them.
 */
public final class HomePagerAdapter extends FragmentPagerAdapter {
    public final Fragment[] fragments = new Fragment[3];

    public HomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new CyvoTecFragment();
        }
        if (position == 2) {
            return new LibraryFragment();
        }
        return new HomeFragment();
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After recreation the manager hands back the restored fragment, not a new one.
        Object item = super.instantiateItem(container, position);
        fragments[position] = (Fragment) item;
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments[position] = null;
    }

    /** The fragment placed at position, or null while that page has not been created. */
    public Fragment getFragment(int position) {
        if (position < 0 || position >= fragments.length) {
            return null;
        }
        return fragments[position];
    }
}
