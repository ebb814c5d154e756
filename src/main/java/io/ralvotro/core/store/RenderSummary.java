/*
 * One row of render_table: an id, the screen name, a render speed and a render time. The DAO fills
 * the id from the render_id column, while insertAll leaves it out and lets the table assign it.
 */
package io.ralvotro.core.store;

import java.util.Date;

/**
 * RenderSummary
 */
public class RenderSummary {
    private int render_id;
    private String screenName;
    /**
     * Stored in render_speed; the DAO averages only values above 0.
     */
    private long renderSpeed;
    private Date renderTime;

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public int getRender_id() {
        return render_id;
    }

    public void setRender_id(int render_id) {
        this.render_id = render_id;
    }

    public long getRenderSpeed() {
        return renderSpeed;
    }

    public void setRenderSpeed(long renderSpeed) {
        this.renderSpeed = renderSpeed;
    }

    public Date getRenderTime() {
        return renderTime;
    }

    public void setRenderTime(Date renderTime) {
        this.renderTime = renderTime;
    }

    /**
     * convert long type to Date Type
     * @param l time in milliseconds
     */
    public void setRenderTime(long l) {
        // The long is autoboxed, so the result is never null; a stored time of 0 becomes the epoch
        // start.
        this.renderTime = DateConverter.toDate(l);
    }
}
