package com.sylevo.cp365.event;

/**
 * A phone number was bound to the account.
 */
public class MobileBindEvent {
    private String phone;

    public MobileBindEvent(String phone) {
        this.phone = phone;
    }
}
