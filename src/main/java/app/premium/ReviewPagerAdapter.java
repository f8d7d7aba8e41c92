/*
 * Builds each review page in code: a dark vertical card with a bold white title, grey text cut to
 * four lines, and a smaller author-and-date line. The page view is also the key object returned to
 * the pager, so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package app.premium;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of the premium page's review pager: one review per page (title, text, author and date).
 * reviews and inflater are set by PremiumFragment before the adapter is used.
 */
public final class ReviewPagerAdapter extends PagerAdapter {
    public Review[] reviews;
    public LayoutInflater inflater;

    @Override
    public int getCount() {
        // A null array counts as zero pages, so the pager can be attached before reviews is set.
        return reviews == null ? 0 : reviews.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager calls this only for positions below getCount, so reviews is non-null here.
        Review review = reviews[position];
        float density = container.getResources().getDisplayMetrics().density;
        // Converts 16 dp to pixels: at density 1.5 the padding is 24 px, and the cast drops any
        // fraction.
        int padding = (int) (16 * density);
        LinearLayout page = new LinearLayout(container.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(padding, padding, padding, padding);
        page.setBackgroundColor(0xFF2A2A2A);

        TextView title = new TextView(container.getContext());
        title.setText(review.title);
        title.setTextColor(Color.WHITE);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        page.addView(title);

        TextView text = new TextView(container.getContext());
        text.setText(review.text);
        text.setTextColor(0xFFB0B0B0);
        text.setMaxLines(4);
        page.addView(text);

        TextView author = new TextView(container.getContext());
        // Joins author and date with a middle dot; a null field shows as the text null.
        author.setText(review.author + " \u00b7 " + review.date);
        author.setTextColor(0xFF9E9E9E);
        author.setTextSize(12);
        page.addView(author);

        // The page must be attached here, because the pager expects instantiateItem to add its
        // view.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
