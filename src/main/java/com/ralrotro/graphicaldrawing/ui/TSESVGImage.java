package com.ralrotro.graphicaldrawing.ui;

import com.ralrotro.util.TSRuntimeException;
import com.ralrotro.util.TSSystem;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.io.Serializable;
import java.net.URL;

import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.DocumentLoader;
import org.apache.batik.bridge.GVTBuilder;
import org.apache.batik.bridge.UserAgent;
import org.apache.batik.bridge.UserAgentAdapter;
import org.apache.batik.gvt.GraphicsNode;
import org.apache.batik.gvt.renderer.ConcreteImageRendererFactory;
import org.apache.batik.gvt.renderer.ImageRenderer;
import org.apache.batik.gvt.renderer.ImageRendererFactory;
import org.apache.batik.gvt.renderer.StaticRenderer;
import org.w3c.dom.svg.SVGDocument;

/**
 * A wrapper class for Batik SVG images.
 * <p>
 * This class serves as a wrapper for Batik SVG images.
 */
public class TSESVGImage implements Serializable {
    // internal member data
    GraphicsNode gvtRoot;
    String resourceString;
    double imageWidth;
    double imageHeight;
    
    // shared Batik objects
    static UserAgent userAgent;
    static ImageRendererFactory rendererFactory;
    static DocumentLoader documentLoader;
    static GVTBuilder builder;
    static ImageRenderer renderer;

    // loader class
    static Class loaderClass;

    // the size of the area for the last computed offscreen bitmap.
    static Rectangle lastAreaOfInterest;

    // used when loading an image
    protected TSESVGImage() {
    }

    static {
        loaderClass = TSESVGImage.class;
    }

    /**
     * Constructor.
     * 
     * @param otherImage
     *            the TSESVGImage instance to clone.
     */
    public TSESVGImage(TSESVGImage otherImage) {
        if(otherImage == null) {
            throw new IllegalArgumentException("null image");
        }
        resourceString = otherImage.resourceString;
        // The graphics tree is shared, not rebuilt, so a copy and its source count as the same
        // tree for the renderer's bitmap cache.
        gvtRoot = otherImage.gvtRoot;
        imageWidth = otherImage.imageWidth;
        imageHeight = otherImage.imageHeight;
    }

    /**
     * Sets the default single image rendering style.
     */
    protected static void initRenderer() {
        // The speed-oriented hints apply only to a StaticRenderer. Double buffering is turned off
        // for any renderer type.
        if(renderer instanceof StaticRenderer) {
            StaticRenderer staticRenderer =
                (StaticRenderer)renderer;
            staticRenderer.getRenderingHints().put(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_OFF);
            staticRenderer.getRenderingHints().put(
                RenderingHints.KEY_ALPHA_INTERPOLATION,
                RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED);
            staticRenderer.getRenderingHints().put(
                RenderingHints.KEY_COLOR_RENDERING,
                RenderingHints.VALUE_COLOR_RENDER_SPEED);
            staticRenderer.getRenderingHints().put(
                RenderingHints.KEY_DITHERING,
                RenderingHints.VALUE_DITHER_DISABLE);
            staticRenderer.getRenderingHints().put(
                RenderingHints.KEY_FRACTIONALMETRICS,
                RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
            staticRenderer.getRenderingHints().put(
                RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
            staticRenderer.getRenderingHints().put(
                RenderingHints.KEY_RENDERING,
                RenderingHints.VALUE_RENDER_SPEED);
            staticRenderer.getRenderingHints().put(
                RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        }
        renderer.setDoubleBuffered(false);
    }

    /**
     * Allow the user to modify the static rendering modifiers.
     * 
     * @param key
     *            the rendering hint key.
     * @param value
     *            the rendering hint value.
     */
    public void setRenderingHint(Object key, Object value) {
        ((StaticRenderer)renderer).getRenderingHints().put(
            key, value);
    }

    /**
     * Initialize the core Batik classes that are used to 
     * render SVG images.
     */
    public static void initBatik() {
        // userAgent doubles as the initialization flag. A second call throws rather than replacing
        // the shared loader and renderer that loaded images already use.
        if(userAgent != null) {
            throw new IllegalStateException(
                "Batik already initialized.");
        }
        userAgent = new UserAgentAdapter();
        documentLoader = new DocumentLoader(userAgent);
        builder = new GVTBuilder();
        rendererFactory =
            new ConcreteImageRendererFactory();
        // This renderer is the single instance used by every image, so its tree, transform and
        // off-screen bitmap always describe whichever image was drawn last.
        renderer = rendererFactory.createStaticImageRenderer();
        initRenderer();
        // This is cleared so the first draw after initialization always rasterizes.
        lastAreaOfInterest = null;
    }

    /**
     * Draws this image into a graphics context.
     * 
     * @param g
     *            the graphics context.
     * @param x
     *            the x-coordinate of the top-left corner
     *            of the image, in world coordinates.
     * @param y
     *            the y-coordinate of the top-left corner
     *            of the image, in world coordinates.
     * @param width
     *            the width of the image in world coordinates.
     * @param height
     *            the height of the image in world
     *            coordinates.
     */
    public void draw(Graphics2D g, int x, int y,
        int width, int height) {
        draw(g, x, y, width, height, null);
    }

    /**
     * Draws this image into a graphics context.
     * 
     * @param g
     *            the graphics context.
     * @param x
     *            the x-coordinate of the top-left corner
     *            of the image, in world coordinates.
     * @param y
     *            the y-coordinate of the top-left corner
     *            of the image, in world coordinates.
     * @param width
     *            the width of the image in world coordinates.
     * @param height
     *            the height of the image in world
     *            coordinates.
     * @param areaOfInterest
     *            the world coordinates of the area of
     *            interest; portions ouside of this area will
     *            not be rasterized.
     */
    public void draw(Graphics2D g, int x, int y,
        int width, int height, Rectangle areaOfInterest) {
        // if the image falls off the screen, there is no need
        // to waste time rendering it
        Rectangle clippedArea =
            new Rectangle(x, y, width, height);
        if(areaOfInterest != null) {
            clippedArea =
                clippedArea.intersection(areaOfInterest);
        }
        // There is nothing to draw when the image lies entirely outside the area of interest or
        // has no size. Disjoint rectangles intersect to a non-positive width or height.
        if(clippedArea.width < 1
            || clippedArea.height < 1) {
            return;
        }
        // the transform that maps the bitmap to
        // location (x, y) and size (width, height)
        AffineTransform imageToWorld =
            new AffineTransform();
        // the transform that maps the offscreen bitmap 
        // to its correct viewport, which may be clipped,
        // and to the final drawing location
        AffineTransform offScreenBitmapToWorld =
            new AffineTransform();
        // When the image starts left of the visible area, the bitmap holds only the visible part.
        // Rendering is shifted left by the clipped amount and the bitmap is placed at the clipped
        // edge. Example: x = -20 with an area starting at x = 0 gives a render shift of -20 and a
        // bitmap origin of 0.
        if(x < clippedArea.x) {
            imageToWorld.translate(
                x - clippedArea.x, 0);
            offScreenBitmapToWorld.translate(
                clippedArea.x, 0);
        } else {
            offScreenBitmapToWorld.translate(x, 0);
        }
        // Same vertical clipping as above. Example: y = 5 with an area starting at y = 30 gives a
        // render shift of -25 and a bitmap origin of 30.
        if(y < clippedArea.y) {
            imageToWorld.translate(
                0, y - clippedArea.y);
            offScreenBitmapToWorld.translate(
                0, clippedArea.y);
        } else {
            offScreenBitmapToWorld.translate(0, y);
        }
        // Example: a width of 100 on an image 50 units wide gives scaleX 2.0.
        double scaleX = width / imageWidth;
        double scaleY = height / imageHeight;
        // The scale is appended after the translation, so points are scaled first and the
        // translation is in world pixels, not image units.
        imageToWorld.scale(scaleX, scaleY);
        try {
            // only perform the costly rasterization cycle if
            // we are not using cached bitmap
            if(renderer.getTree() != gvtRoot
                || !imageToWorld
                    .equals(renderer.getTransform())
                || !clippedArea
                    .equals(lastAreaOfInterest)) {
                // create and set the buffered image for this render operation
                if(renderer.getTree() != gvtRoot) {
                    renderer.setTree(gvtRoot);
                }
                renderer.setTransform(imageToWorld);
                // The off-screen bitmap only grows. A larger bitmap left from an earlier draw is
                // kept and just cleared.
                if(renderer.getOffScreen() == null
                    || renderer.getOffScreen().getWidth()
                       < clippedArea.width
                    || renderer.getOffScreen().getHeight()
                       < clippedArea.height) {
                    renderer.updateOffScreen(
                        clippedArea.width,
                        clippedArea.height);
                }
                renderer.clearOffScreen();
                renderer.repaint(clippedArea);
                // This is recorded only after repaint returns, so a render that throws never marks
                // the bitmap as current.
                lastAreaOfInterest = clippedArea;
            }
            g.drawRenderedImage(
                renderer.getOffScreen(),
                offScreenBitmapToWorld);
        } catch(Exception e) {
            // Only the message of the underlying exception is carried into the wrapping exception.
            throw new TSRuntimeException(
                "Unable to draw resource "
                    + "\""
                    + resourceString
                    + "\""
                    + ": \""
                    + e.getMessage()
                    + "\""
                    + ".");
        }
    }

    /**
     * Draws the given source area of this image into the
     * given graphics context.
     * 
     * @param g
     *            the graphics context.
     * @param x
     *            the x-coordinate of the top-left corner
     *            of the image, in world coordinates.
     * @param y
     *            the y-coordinate of the top-left corner
     *            of the image, in world coordinates.
     * @param width
     *            the width of the image in world coordinates.
     * @param height
     *            the height of the image in world
     *            coordinates.
     * @param srcX
     *            the x-coordinate of the area to repaint.
     * @param srcY
     *            the y-coordinate of the area to repaint.
     * @param srcWidth
     *            the width of the area to repaint.
     * @param srcHeight
     *            the height of the area to repaint.
     */
    public void draw(Graphics2D g, int x, int y,
        int width, int height, int srcX, int srcY,
        int srcWidth, int srcHeight) {
        // the transform that maps the bitmap to
        // location (x, y) and size (width, height)
        AffineTransform imageToWorld =
            new AffineTransform();
        double scaleX = width / imageWidth;
        double scaleY = height / imageHeight;
        imageToWorld.scale(scaleX, scaleY);
        // This method always re-renders the whole tree into a bitmap of the destination size,
        // bypassing the cache check. It clears lastAreaOfInterest, so the next cached draw renders
        // again instead of showing this partly repainted bitmap.
        lastAreaOfInterest = null;
        renderer.setTree(gvtRoot);
        renderer.setTransform(imageToWorld);
        renderer.updateOffScreen(
            width, height);
        renderer.clearOffScreen();
        // Rendering is done at the origin, and the graphics context is moved to (x, y) only for
        // the drawing.
        g.translate(x, y);
        Rectangle destinationRectangle =
            new Rectangle(0, 0, width, height);
        try {
            Rectangle areaOfInterest =
                new Rectangle(
                    srcX, srcY, srcWidth, srcHeight);
            // Only the source area clipped to the destination bounds is repainted; the rest of the
            // bitmap stays cleared.
            renderer.repaint(
                destinationRectangle.intersection(areaOfInterest));
            g
                .drawRenderedImage(renderer
                    .getOffScreen(), null);
        } catch(Exception e) {
            throw new TSRuntimeException(
                "Unable to draw resource "
                    + "\""
                    + resourceString
                    + "\""
                    + ": \""
                    + e.getMessage()
                    + "\""
                    + ".");
        }
        g.translate(-x, -y);
    }

    /**
     * Loads a TSESVGImage instance.
     * 
     * @param resource
     *            the full path to the resource, or the
     *            relative path to an existing classpath
     *            entry and the resource.
     * 
     * @return the SVG image.
     */
    public static TSESVGImage loadImage(String resource) {
        return loadImage(
            TSESVGImage.getLoaderClass(),
            resource);
    }

    /**
     * Loads a TSESVGImage instance.
     * 
     * @param loaderClass
     *            the class to use when retrieving the
     *            resource.
     * @param resource
     *            the character string naming the resource.
     * 
     * @return the SVG image.
     */
    public static TSESVGImage loadImage(
        Class loaderClass, String resource) {
        // The document loader, builder and user agent are static and stay null until initBatik has
        // run.
        if(userAgent == null) {
            throw new IllegalStateException(
                "Batik not initialized.");
        }
        TSESVGImage svgImage =
            new TSESVGImage();
        try {
            SVGDocument myDocument = null;
            URL imageURL = null;
            // we should try to load this as a remote resource
            try {
                // A resource that validates as a URL is read from its stream first. Any failure
                // here, including a parse failure, falls through to local loading.
                imageURL =
                    TSSystem.getValidatedURL(resource);
                if(imageURL != null) {
                    myDocument =
                        (SVGDocument)documentLoader
                            .loadDocument(
                                imageURL.toString(),
                                imageURL.openStream());
                }
            } catch(Exception e) {
                // This reset is what makes the local lookup below run.
                imageURL = null;
            }
            // if that didn't work, try loading the resource locally
            if(imageURL == null) {
                // The loader class's classpath lookup wins; only when it finds nothing is the
                // string treated as a file path.
                URL resourceLocation =
                    loaderClass.getResource(resource);
                if(resourceLocation == null) {
                    resourceLocation =
                        new File(resource).toURL();
                }
                myDocument =
                    (SVGDocument)documentLoader
                        .loadDocument(resourceLocation
                            .toString());
            }
            BridgeContext bridge_context =
                new BridgeContext(userAgent,
                    documentLoader);
            svgImage.gvtRoot =
                builder.build(
                    bridge_context,
                    myDocument);
            // The size reported by the bridge context after building sets the image's width and
            // height, which draw later divides into to get its scale.
            svgImage.imageWidth =
                bridge_context
                    .getDocumentSize().getWidth();
            svgImage.imageHeight =
                bridge_context
                    .getDocumentSize().getHeight();
            svgImage.resourceString = resource;
            return svgImage;
        } catch(Exception e) {
            throw new TSRuntimeException(
                "Unable to load resource "
                    + "\""
                    + resource
                    + "\""
                    + ": \""
                    + e.getMessage()
                    + "\""
                    + ".");
        }
    }

    /**
     * Return the resource identifier for this image.
     * 
     * @return resource
     */
    public String getResource() {
        return resourceString;
    }

    /**
     * The default loader class.
     * 
     * @return TSESVGImage
     */
    public static Class getLoaderClass() {
        return loaderClass;
    }

    /**
     * Sets the default loader class.
     * 
     * @param klass
     *            Class
     */
    public static void setLoaderClass(Class klass) {
        // This changes the class used by every later single-argument loadImage call.
        loaderClass = klass;
    }

    /**
     * The width of the image.
     * 
     * @return width
     */
    public double getWidth() {
        return imageWidth;
    }

    /**
     * The height of the image.
     * 
     * @return height
     */
    public double getHeight() {
        return imageHeight;
    }

    /**
     * provide String representation.
     * 
     * @return resource
     */
    public String toString() {
        return getResource();
    }

    /**
     * Will return <code>true</code> if the TSESVGImage class hierarchy
     * has been properly initialized; otherwise will return
     * <code>false</code>.
     * 
     * @return if Batik Initialized.
     */
    public static boolean isBatikInitialized() {
        return userAgent != null;
    }
}
