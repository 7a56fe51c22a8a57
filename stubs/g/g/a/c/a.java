/*
 * Stand-in for the banner library's item-view interface (not served by any registry), which
 * ImageItemViewProvider implements: builds the view of one banner item.
 */
package g.g.a.c;

import android.content.Context;
import android.view.View;

public interface a<T> {
    View a(Context context, int position, T data);
}
