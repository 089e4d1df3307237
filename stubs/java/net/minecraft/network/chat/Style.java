// Stand-in for Minecraft 1.21.1's Style: colour and emphasis of a text.
package net.minecraft.network.chat;

public record Style(Integer color, Boolean italic, Boolean bold) {
    public static final Style EMPTY = new Style(null, null, null);

    public Style withColor(int rgb) {
        return new Style(rgb, italic, bold);
    }

    public Style withItalic(Boolean italic) {
        return new Style(color, italic, bold);
    }

    public Style withBold(Boolean bold) {
        return new Style(color, italic, bold);
    }
}
