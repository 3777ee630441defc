package com.sylevo.cp365.event;

/**
 * An invitation SMS was sent to this phone number.
 */
public class SmsSentEvent {
    public String phone;

    public SmsSentEvent(String phone) {
        this.phone = phone;
    }
}
