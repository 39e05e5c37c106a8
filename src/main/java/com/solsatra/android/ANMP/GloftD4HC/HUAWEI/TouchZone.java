package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

/**
 * One finger slot that follows its finger: contains() tells whether a point lies near where the
 * finger was last seen, within a quarter of the view's shorter side.
 */
final class TouchZone
{

    TouchZone(GL2JNIView view, float x, float y)
    {
        this.view = view;
        startX = x;
        startY = y;
        reset();
    }

    void reset()
    {
        // Back to the point given at construction.
        lastX = startX;
        lastY = startY;
    }

    void moveTo(float x, float y)
    {
        lastX = x;
        lastY = y;
    }

    boolean contains(float x, float y)
    {
        // A 1080x1920 view gives a radius of 270. Squared distances are compared, so no square
        // root is taken, and points on the edge count as inside.
        float radius = Math.min(view.getWidth(), view.getHeight()) / 4.0F;
        float dx = x - lastX;
        float dy = y - lastY;
        return dx * dx + dy * dy <= radius * radius;
    }

    boolean active;
    private final GL2JNIView view;
    private final float startX;
    private final float startY;
    private float lastX;
    private float lastY;
}
