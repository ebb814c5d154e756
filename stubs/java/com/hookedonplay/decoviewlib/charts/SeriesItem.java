// Stand-in for DecoView's SeriesItem (DecoView is published on JitPack only): one ring arc of a DecoView, its colour, range, position and width.
package com.hookedonplay.decoviewlib.charts;

/**
 * Keeps only colour, range, position, width and visibility, and lacks library builder options such
 * as setInset and setInterpolator.
 */
public class SeriesItem {
    public final int color;
    public final float minValue;
    public final float maxValue;
    public float position;
    public final float lineWidth;
    public boolean visible;

    SeriesItem(Builder builder) {
        color = builder.color;
        minValue = builder.minValue;
        maxValue = builder.maxValue;
        position = builder.initialValue;
        lineWidth = builder.lineWidth;
        visible = builder.initialVisibility;
    }

    public static class Builder {
        private final int color;
        private float minValue = 0f;
        private float maxValue = 100f;
        private float initialValue = 0f;
        private float lineWidth = 30f;
        private boolean initialVisibility = true;

        public Builder(int color) {
            this.color = color;
        }

        public Builder setRange(float minValue, float maxValue, float initialValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.initialValue = initialValue;
            return this;
        }

        public Builder setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public Builder setInitialVisibility(boolean visible) {
            this.initialVisibility = visible;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
