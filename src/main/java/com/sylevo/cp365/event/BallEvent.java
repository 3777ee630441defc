package com.sylevo.cp365.event;

/**
 * The live tab switched ball type: 0 football, 1 basketball.
 */
public class BallEvent {
    private int type;

    public BallEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
