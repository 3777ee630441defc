package com.fk.permission;

/**
 * Outcome of {@link PermissionManager#request}. For each permission asked: onGuarantee when it is
 * held, onDeny when refused (position = its index in the list). Then onFinish when the request has
 * ended, or onClose when the system request was dismissed without an answer.
 */
public interface PermissionCallback {

    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
