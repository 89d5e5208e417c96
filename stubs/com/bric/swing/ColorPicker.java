/*
 * Hand-on, not the original class: the window's picker under its old name, handed on to the served
 * io.github.dheid:colorpicker, which keeps the same picker as com.bric.colorpicker.ColorPicker.
 */
package com.bric.swing;

public class ColorPicker extends com.bric.colorpicker.ColorPicker {

    public ColorPicker(boolean showExpertControls) {
        super(showExpertControls, false);
    }
}
