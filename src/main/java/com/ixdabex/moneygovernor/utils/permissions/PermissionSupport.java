package com.ixdabex.moneygovernor.utils.permissions;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.ixdabex.moneygovernor.widget.progress_dialog.LightProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity that asks for runtime permissions. Subclasses set their own content view; the
 * application injects those that implement HasDaggerInject while super.onCreate runs.
 */
public class PermissionSupport extends AppCompatActivity implements PermissionsContract {

    private PermissionListener listener;
    private Dialog progressDialog;

    /**
     * Reports granted at once when every permission is already held; otherwise asks for the
     * missing ones and reports the user's answer with the same request code.
     */
    @Override
    public void doRequestPermissions(@NonNull String[] permissions, int reqCode, PermissionListener listener) {
        this.listener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionsGranted(reqCode);
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), reqCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (listener == null) {
            return;
        }
        // An empty result means the request was interrupted; it counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onPermissionsGranted(requestCode);
        } else {
            listener.onPermissionsDenied(requestCode);
        }
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = LightProgressDialog.create(this, "加载中...", false);
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }
}
