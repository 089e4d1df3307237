package org.lantevik.client;

/**
 * Draws the Devon face on the wearer's head.
 */
public class DevonFaceRenderer extends WornItemRenderer {

    public DevonFaceRenderer() {
        super(Place.HEAD);
    }
}
