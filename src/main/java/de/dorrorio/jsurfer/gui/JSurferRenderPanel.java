package de.dorrorio.jsurfer.gui;

import de.dorrorio.jsurfer.rendering.AlgebraicSurfaceRenderer;
import de.dorrorio.jsurfer.util.RotateSphericalDragger;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * Shows the image that its surface renderer draws with the panel's rotation and scale.
 */
public class JSurferRenderPanel extends JPanel {

    private final AlgebraicSurfaceRenderer asr = new AlgebraicSurfaceRenderer();
    private RotateSphericalDragger rsd = new RotateSphericalDragger();
    private float scale = 1f;
    private BufferedImage image;
    /**
     * Starts true so the first getImage draws before image, still null, is read.
     */
    private boolean imageOutdated = true;

    public JSurferRenderPanel(int width, int height) {
        setPreferredSize(new Dimension(width, height));
    }

    public AlgebraicSurfaceRenderer getAlgebraicSurfaceRenderer() {
        return asr;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Not marked outdated here; the new scale shows after repaintImage or a resize.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    public RotateSphericalDragger getRsd() {
        return rsd;
    }

    /**
     * Likewise, a new dragger shows only after repaintImage or a resize.
     */
    public void setRsd(RotateSphericalDragger rsd) {
        this.rsd = rsd;
    }

    /**
     * The image is drawn again, with the current expression, colours, rotation and scale, at the
     * next paint or save.
     */
    public void repaintImage() {
        imageOutdated = true;
        repaint();
    }

    /**
     * The image at the panel's size, or at its preferred size while it has not been laid out.
     */
    private BufferedImage getImage() {
        Dimension size = getWidth() > 0 && getHeight() > 0 ? getSize() : getPreferredSize();
        // A size change redraws even when repaintImage was not called.
        if (imageOutdated || image.getWidth() != size.width || image.getHeight() != size.height) {
            image = asr.draw(size.width, size.height, rsd.getRotation(), scale);
            imageOutdated = false;
        }
        return image;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.drawImage(getImage(), 0, 0, null);
    }

    public void saveToPNG(File f) throws IOException {
        ImageIO.write(getImage(), "png", f);
    }
}
