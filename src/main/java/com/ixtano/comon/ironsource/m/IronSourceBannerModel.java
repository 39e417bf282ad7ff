/*
 * Banner settings are gathered in the nested Builder and fixed by build() into a model that
 * callers read through getters. The private constructor is the only way to make one, so every
 * model comes from a builder. A builder can be changed and built again to make more models without
 * affecting the ones already built.
 */
package com.ixtano.comon.ironsource.m;

import android.widget.FrameLayout;

/**
 * Immutable banner settings: size type, custom width and height, and the position (margins and
 * gravity) of the frame that holds the banner.
 */
public class IronSourceBannerModel {

    private final int type;
    private final int width;
    private final int height;
    private final int x;
    private final int y;
    private final int gravity;

    /**
     * Copies each builder field by value, so later setter calls on the same builder never reach
     * this model.
     */
    private IronSourceBannerModel(Builder builder) {
        this.type = builder.type;
        this.width = builder.width;
        this.height = builder.height;
        this.x = builder.x;
        this.y = builder.y;
        this.gravity = builder.gravity;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getGravity() {
        return gravity;
    }

    @Override
    public String toString() {
        // Lists every field for logging, e.g. type=0, width=320, height=50, x=0, y=0, gravity=-1
        // for a builder where only width and height were set.
        return "IronSourceBannerModel{" +
                "type=" + type +
                ", width=" + width +
                ", height=" + height +
                ", x=" + x +
                ", y=" + y +
                ", gravity=" + gravity +
                '}';
    }

    /**
     * Every field defaults to 0 except gravity, which defaults to unspecified, so the frame sits
     * at the top-start corner.
     */
    public static class Builder {
        private int type;
        private int width;
        private int height;
        private int x;
        private int y;
        private int gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;

        /**
         * Each setter returns the builder itself so calls chain, e.g. new
         * Builder().setWidth(320).setHeight(50).build().
         */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public IronSourceBannerModel build() {
            return new IronSourceBannerModel(this);
        }
    }
}
