package app.adapters;

import android.view.View;

/**
 * Gives the live view of a pager's page, or null when that page is not instantiated.
 */
public interface PageViewProvider {
    View getPageView(int pos);
}
