package so.ttq.ui;

/**
 * One layer's vertical position in TierLayout, kept between min and max. The offset 0..1 runs from
 * min (closed) to max (open) of the drag layer; a layer placed by offset moves the other way, from
 * max at offset 0 to min at offset 1.
 */
class Mover {

    int max;
    int min;
    private int position;

    /**
     * @param max position when open
     * @param min position when closed
     */
    void initConfine(int max, int min) {
        this.max = max;
        this.min = min;
        position = checkConfine(position);
    }

    int max() {
        return max;
    }

    int min() {
        return min;
    }

    int position() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    /**
     * Clamps a position into the confine.
     */
    int checkConfine(int position) {
        return Math.max(Math.min(min, max), Math.min(Math.max(min, max), position));
    }

    /**
     * 0 at min, 1 at max.
     */
    float mathOffset(int position) {
        if (max == min) {
            return 0f;
        }
        float offset = (float) (position - min) / (max - min);
        return Math.max(0f, Math.min(1f, offset));
    }

    /**
     * Places this layer opposite to the drag offset: max at 0, min at 1.
     */
    void setPositionOfOffset(float offset) {
        position = Math.round(max - offset * (max - min));
    }

    /**
     * Whether the layer rests in the open half.
     */
    boolean isMoveMax() {
        return preferMax(position - min);
    }

    /**
     * Whether a layer this far from min is past the middle, so it should settle at max.
     */
    boolean preferMax(int distanceFromMin) {
        return Math.abs(distanceFromMin) * 2 > Math.abs(max - min);
    }

    @Override
    public String toString() {
        return "Mover{min=" + min + ", max=" + max + ", position=" + position + "}";
    }
}
