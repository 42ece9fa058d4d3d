package com.ralrotro.graphicaldrawing.image;

import com.sun.image.codec.jpeg.ImageFormatException;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;
import com.ralrotro.util.TSRuntimeException;
import com.ralrotro.util.TSSystem;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.PixelGrabber;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The utility class for methods dealing with image outputs.
 * 
 */
public class ImageUtils {

	/**
	 * Writes the specified image/buffered image to JPEG format to
	 * outputstream.
	 * 
	 * @param os
	 *            the output stream to write to.
	 * @param img
	 *            the image/buffered image to write.
	 * @param quality
	 *            the quality of the encoding.
	 * @throws IOException
	 *             if I/O error occurs.
	 * @throws ImageFormatException
	 *             if image format exceptions occur.
	 */
	public static void writeJPEG(OutputStream os, Image img, float quality)
			throws IOException, ImageFormatException {

		BufferedImage b = toBufferedImage(img);
		if (TSSystem.isJVM14orAbove()) {
			try {
				Class bc = Class
						.forName("com.ralrotro.graphicaldrawing.image.TSJPEGEncoder14");
				Method m = bc.getMethod("run", new Class[] {
						BufferedImage.class, OutputStream.class, float.class });
				Object o = bc.newInstance();
				m.invoke(o, new Object[] { b, os, new Float(quality) });
			} catch (ClassNotFoundException e) {
				throw new IOException(e);
			} catch (NoSuchMethodException e) {
				throw new IOException(e);
			} catch (InstantiationException e) {
				throw new IOException(e);
			} catch (IllegalAccessException e) {
				throw new IOException(e);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getTargetException();
				throw cause instanceof IOException ? (IOException) cause : new IOException(cause);
			}
		}
		else {
			JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(os);
			JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(b);
			param.setQuality(quality, false);
			encoder.setJPEGEncodeParam(param);
			if (img != null) {
				encoder.encode(b);
			}
		}
	}

	/**
	 * Writes the specified image to GIF format to output stream.
	 * 
	 * @param os
	 *            the output stream to write to.
	 * @param img
	 *            the image to write.
	 */
	public static void writeGIF(ByteArrayOutputStream os, Image img) {
		try {
			(new GifEncoder(img, os)).encode();
		} catch (IOException e) {
			TSRuntimeException re = new TSRuntimeException(e.getMessage());
			re.setOriginalException(e);
			throw re;
		}
	}

	/**
	 * Converts the specified image to a buffered image. If the input image is
	 * already a buffered image instance then it is returned directly.
	 * 
	 * @param img
	 *            the input image to be converted.
	 */
	public static BufferedImage toBufferedImage(Image img) {
		if (img instanceof BufferedImage)
			return (BufferedImage) img;
		if (img.getWidth(null) > 0 && img.getHeight(null) > 0) {
			BufferedImage bi = new BufferedImage(img.getWidth(null), img
					.getHeight(null), BufferedImage.TYPE_INT_RGB);
			Graphics g = bi.getGraphics();
			g.drawImage(img, 0, 0, null);
			g.dispose();
			return bi;
		}
		else
			return null;
	}

	public static ColorModel getColorModel(Image img) {
		if (img instanceof BufferedImage) {
			return ((BufferedImage) img).getColorModel();
		}

		PixelGrabber pg = new PixelGrabber(img, 0, 0, 1, 1, false);
		try {
			pg.grabPixels();
		} catch (InterruptedException e) {
		}
		return pg.getColorModel();
	}

	/**
	 * Retrieves the transparent color of the specified image if it has an
	 * indexed color model with a transparent pixel.
	 * 
	 * @param img
	 *            the image from which the transparent color is to be retrieved.
	 * @return the transparent color of the image, or null.
	 */
	public static Color getTransparentColor(Image img) {
		Color tc = null;
		ColorModel cm = getColorModel(img);
		if (cm instanceof IndexColorModel) {
			IndexColorModel icm = (IndexColorModel) cm;
			int tp = icm.getTransparentPixel();
			if (tp != -1) {
				tc = new Color(icm.getRed(tp), icm.getGreen(tp), icm.getBlue(tp));
			}
		}
		return tc;
	}

}
