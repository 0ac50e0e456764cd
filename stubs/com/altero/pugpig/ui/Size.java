// Stand-in for the reader library's Size, written from its callers.
package com.altero.pugpig.ui;

public class Size {

    public final float width;
    public final float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
