/*
 * Plain stand-in for the maker's settings view (not served by any registry): shows plainly what
 * it is given, the app icon on the given colour, then the app id, the text and the link.
 */
package com.bafenyi.settings.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SettingsView extends LinearLayout {

    public SettingsView(Context context) {
        this(context, null);
    }

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void a(String appId, int iconRes, int colorRes, String text, String link) {
        removeAllViews();
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(iconRes);
        icon.setBackgroundColor(getResources().getColor(colorRes));
        addView(icon);
        for (String line : new String[]{appId, text, link}) {
            TextView textView = new TextView(getContext());
            textView.setText(line);
            addView(textView);
        }
    }
}
