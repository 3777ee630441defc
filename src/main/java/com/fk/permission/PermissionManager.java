package com.fk.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system for runtime permissions and reports the answer to a {@link PermissionCallback}.
 * Already held permissions are not asked again; when all are held, only onFinish is called. The
 * request goes through a small headless fragment of the activity, which receives the answer, so
 * the activity need not forward onRequestPermissionsResult. The fragment outlives a recreated
 * screen, and a request made while it waits hands the answer to the new callback. From a context
 * that is no Activity nothing can be asked: onClose is called when some are missing.
 */
public class PermissionManager {

    private static final String FRAGMENT_TAG = "com.fk.permission.request";
    private static final int REQUEST_CODE = 0x4650;

    private final Context context;
    private List<PermissionItem> items = new ArrayList<>();

    private PermissionManager(Context context) {
        this.context = context;
    }

    public static PermissionManager create(Context context) {
        return new PermissionManager(context);
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public PermissionManager permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : items) {
            if (!checkPermission(context, item.permission)) {
                missing.add(item.permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        if (!(context instanceof Activity)) {
            callback.onClose();
            return;
        }
        RequestFragment pending = (RequestFragment) ((Activity) context).getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (pending != null && pending.callback != null) {
            // still waiting, e.g. kept when the screen was recreated: its answer goes to the new caller
            pending.callback = callback;
            pending.items = items;
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.items = items;
        fragment.missing = missing.toArray(new String[0]);
        ((Activity) context).getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    /** Headless fragment that asks for the permissions and receives the answer. */
    public static class RequestFragment extends Fragment {

        PermissionCallback callback;
        List<PermissionItem> items;
        String[] missing;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // recreated after a process death: nobody waits for the answer any more
                remove();
                return;
            }
            // kept with its callback when the screen is recreated, e.g. turned, so the answer still arrives
            setRetainInstance(true);
            requestPermissions(missing, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            PermissionCallback cb = callback;
            Context context = getActivity();
            callback = null;
            remove();
            if (grantResults.length == 0) {
                cb.onClose();
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                String permission = items.get(i).permission;
                if (context == null || !checkPermission(context, permission)) {
                    cb.onDeny(permission, i);
                    return;
                }
            }
            if (items.size() == 1) {
                cb.onGuarantee(items.get(0).permission, 0);
            }
            cb.onFinish();
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
