package permissions;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Kind 9: the answer to the dashboard's CALL_PHONE request. Nothing follows it; once granted, the
 * next tap on a number dials.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {

    public final int kind;

    public PermissionResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> granted) {
    }
}
