package com.fk.permission;

/**
 * Outcome of {@link PermissionManager#request}, one call per request: onFinish when every permission
 * is held, else onDeny for the first one refused (position = its index in the list), or onClose when
 * nothing was answered (the system request was dismissed, or there was no activity to ask from).
 * A request for one permission that the user grants calls onGuarantee just before onFinish.
 */
public interface PermissionCallback {

    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
