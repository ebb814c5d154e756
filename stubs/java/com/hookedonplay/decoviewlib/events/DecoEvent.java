// Stand-in for DecoView's DecoEvent (DecoView is published on JitPack only): after a delay, shows the series or moves one series to a position over a duration.
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {
    public enum EventType { EVENT_SHOW, EVENT_MOVE }

    public final EventType eventType;
    public final boolean show;
    public final float endPosition;
    public final int index;
    public final long delay;
    public final long duration;

    DecoEvent(Builder builder) {
        eventType = builder.eventType;
        show = builder.show;
        endPosition = builder.endPosition;
        index = builder.index;
        delay = builder.delay;
        duration = builder.duration;
    }

    public static class Builder {
        private final EventType eventType;
        private boolean show;
        private float endPosition;
        private int index = -1;
        private long delay;
        private long duration;

        /** A show (or hide) event, for every series unless an index is set. */
        public Builder(EventType eventType, boolean show) {
            this.eventType = eventType;
            this.show = show;
        }

        /** A move of the indexed series to endPosition. */
        public Builder(float endPosition) {
            this.eventType = EventType.EVENT_MOVE;
            this.endPosition = endPosition;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
