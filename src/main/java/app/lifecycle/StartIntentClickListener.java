package app.lifecycle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * Starts the given intent when the view is clicked; a missing target activity is logged, not thrown.
 */
final class StartIntentClickListener implements View.OnClickListener {
    private final Context context;
    private final Intent intent;

    StartIntentClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("DelegateFragment", "Failed to start resolution intent", e);
        }
    }
}
