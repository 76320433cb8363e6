/* Stand-in helper for XXPermissions (and the RxPermissions stand-in): a headless Fragment that asks for runtime permissions once and then removes itself. */
package com.hjq.permissions;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class PermissionFragment extends Fragment {

    private static final String TAG = "com.hjq.permissions.PermissionFragment";
    private static final String KEY_PERMISSIONS = "permissions";

    private Runnable onResult;

    // Goes through ActivityCompat.requestPermissions; the answer comes back to this fragment.
    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> finish());

    /** Asks for permissions; onResult runs on the main thread once the user has answered. */
    public static void request(FragmentActivity activity, String[] permissions, Runnable onResult) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArray(KEY_PERMISSIONS, permissions);
        fragment.setArguments(args);
        fragment.onResult = onResult;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onResult == null) {
            // Re-created by the system: whoever asked is gone.
            remove();
            return;
        }
        launcher.launch(requireArguments().getStringArray(KEY_PERMISSIONS));
    }

    private void finish() {
        Runnable callback = onResult;
        onResult = null;
        remove();
        if (callback != null) {
            callback.run();
        }
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
