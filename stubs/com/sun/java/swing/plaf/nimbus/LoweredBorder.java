/*
 * Stand-in, not the original class: the old JDK's internal Nimbus border is gone; this is a plain
 * lowered bevel border.
 */
package com.sun.java.swing.plaf.nimbus;

import javax.swing.border.BevelBorder;

public class LoweredBorder extends BevelBorder {

    public LoweredBorder() {
        super(BevelBorder.LOWERED);
    }
}
