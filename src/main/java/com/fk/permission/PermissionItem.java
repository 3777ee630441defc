package com.fk.permission;

/**
 * One permission to ask for, by its Manifest.permission name.
 */
public class PermissionItem {

    final String permission;

    public PermissionItem(String permission) {
        this.permission = permission;
    }
}
