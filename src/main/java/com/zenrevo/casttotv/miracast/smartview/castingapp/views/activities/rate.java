/*
 * Shows the rating dialog layout in a plain activity with its title bar removed, which must be
 * requested before setContentView.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;

public final class rate extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rate_dialog);

    }
}
