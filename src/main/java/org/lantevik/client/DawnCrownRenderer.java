package org.lantevik.client;

/**
 * Draws the nature crown on the wearer's head.
 */
public class DawnCrownRenderer extends WornItemRenderer {

    public DawnCrownRenderer() {
        super(Place.HEAD);
    }
}
