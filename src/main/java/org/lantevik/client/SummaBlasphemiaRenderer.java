package org.lantevik.client;

/**
 * Draws the Summa Blasphemia mark on the wearer's body.
 */
public class SummaBlasphemiaRenderer extends WornItemRenderer {

    public SummaBlasphemiaRenderer() {
        super(Place.BODY);
    }
}
