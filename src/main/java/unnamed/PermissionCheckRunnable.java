/*
 * On run, asks the shared AppServices permission manager whether the request's permission is
 * granted. If it is not, the manager is asked to request it. If it is, a DebugRunnable for the
 * same request goes to the executor. The two branches differ only in the byte given to
 * DebugRunnable: 4 when mode is 0, and 3 otherwise.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class PermissionCheckRunnable implements Runnable {
    public final byte mode;
    public final TaskExecutor executor;
    public final PermissionRequest request;

    public PermissionCheckRunnable(PermissionRequest permissionRequest, TaskExecutor taskExecutor, byte bye) {
        this.mode = bye;
        this.request = permissionRequest;
        this.executor = taskExecutor;
    }

    @Override
    public final void run() {
        Executor executor = this.executor;
        PermissionRequest permissionRequest = this.request;
        switch (mode) {
            case 0:
                AppServices appServices = AppServices.INSTANCE;
                PermissionManager permissionManager = appServices.permissions;
                Context context = permissionRequest.context;
                String str = permissionRequest.permission;
                String str2 = permissionRequest.permissionGroup;
                // Context, permission and permission group go unchanged to both the check and the
                // request call.
                boolean hasPermission = permissionManager.hasPermission(context, str, str2);
                if (!hasPermission) {
                    // Nothing is queued on this path, so the follow-up runs only when the
                    // permission was already held at the moment of this check.
                    appServices.permissions.requestPermission(context, str, str2);
                } else {
                    executor.execute(new DebugRunnable(permissionRequest, (byte) 4));
                }
                return;
            // Every mode other than 0 lands here, not only 1.
            default:
                AppServices appServices2 = AppServices.INSTANCE;
                PermissionManager permissionManager2 = appServices2.permissions;
                Context context2 = permissionRequest.context;
                String str3 = permissionRequest.permission;
                String str22 = permissionRequest.permissionGroup;
                boolean hasPermission2 = permissionManager2.hasPermission(context2, str3, str22);
                if (!hasPermission2) {
                    appServices2.permissions.requestPermission(context2, str3, str22);
                } else {
                    // Same check as the mode-0 branch; only this byte differs.
                    executor.execute(new DebugRunnable(permissionRequest, (byte) 3));
                }
                return;

        }
    }
}
