/*
 * Displays a single fixed layout on creation; it defines no fields, handlers or other behavior
 * beyond the base Activity.
 */
package com.zentadex.mipzj.qceax.zszmxcb28;

import android.app.Activity;
import android.os.Bundle;

import com.hwnf.o82.xq5.R;

public class Qmbmyi8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk_com_zentadex_mipzj_qceax_zszmxcb28_activity_qmbmyi8);
    }
}
