package ui.compat;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ActivityHelper;

import java.lang.ref.WeakReference;

/**
 * Base of the app's screens. Each screen, once resumed, is the one ActivityHelper.goBack() closes.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        ActivityHelper.front = new WeakReference<>(this);
    }
}
