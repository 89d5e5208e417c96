/*
 * Hand-on, not the original class: the window's colour picker under its old name, handed on to the
 * served io.github.dheid:colorpicker. Its full com.bric.colorpicker.ColorPicker cannot be built
 * without a screen (its brightness slider asks for the screen size), so this picker shows the
 * served colour wheel, com.bric.colorpicker.ColorPickerPanel, alone: hue and saturation are picked
 * on it, and the brightness is the one of the colour last set.
 */
package com.bric.swing;

import com.bric.colorpicker.ColorPickerPanel;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

public class ColorPicker extends JPanel {

    private final ColorPickerPanel colorPanel = new ColorPickerPanel();

    public ColorPicker(boolean showExpertControls) {
        super(new BorderLayout());
        add(colorPanel, BorderLayout.CENTER);
    }

    public void setRGB(int r, int g, int b) {
        colorPanel.setRGB(r, g, b);
    }

    public Color getColor() {
        int[] rgb = colorPanel.getRGB();
        return new Color(rgb[0], rgb[1], rgb[2]);
    }

    public ColorPickerPanel getColorPanel() {
        return colorPanel;
    }
}
