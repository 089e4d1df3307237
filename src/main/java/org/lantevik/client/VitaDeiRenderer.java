package org.lantevik.client;

/**
 * Draws the Vita Dei mark on the wearer's body.
 */
public class VitaDeiRenderer extends WornItemRenderer {

    public VitaDeiRenderer() {
        super(Place.BODY);
    }
}
