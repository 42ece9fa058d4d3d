package com.ralrotro.graphicaldrawing.image;

import com.ralrotro.graphicaldrawing.awt.TSEImage;
import com.ralrotro.util.TSSystem;
import com.ralrotro.util.ByteStringCodec;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class is used to store and recreate a serialized instance
 * of the java.awt.Image class.
 *  
 */

public class SerializableImage implements Serializable {

	transient Image image;
	String format;
    static MediaTracker mediaTracker = new MediaTracker(new Component() {

    });

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		//write image as encoded string
		out.writeObject(ByteStringCodec.encode(encodeImage()));
	}

	private void readObject(ObjectInputStream in)
	throws IOException {
		try {
			in.defaultReadObject();
			String imagestring = (String)in.readObject();
			byte[] imageBytes = ByteStringCodec.decode(imagestring);
			setImageBytes(imageBytes);
		}
		catch (ClassNotFoundException e) {
		}
	}

	private void setImageBytes(byte[] imageBytes) {
		image = Toolkit.getDefaultToolkit().createImage(imageBytes);
		if (image != null) {
			mediaTracker.addImage(image, 0);
			try {
				mediaTracker.waitForID(0, TSEImage.getMaximumImageLoadingTime());
			} catch (InterruptedException e) {
                TSSystem.printException(e, 2);

			}
			mediaTracker.removeImage(image);
		}
	}

	private byte[] encodeImage() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		BufferedImage buffImage = ImageUtils.toBufferedImage(getImage()); 
		if ("jpg".equalsIgnoreCase(getFormat())) {
			ImageUtils.writeJPEG(out, buffImage, 1f);
		} else if ("gif".equalsIgnoreCase(getFormat())) {
			ImageUtils.writeGIF(out, buffImage);
		}
		return out.toByteArray();
		
		
	}

	/**
	 * This method returns the image stored in this class.
	 * 
	 * @return Image
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * This method stores a new image in this class
	 * 
	 * @param image
	 */
	public void setImage(Image image) {
		this.image = image;
	}

	/**
	 * @return String
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * @param format
	 */
	public void setFormat(String format) {
		this.format = format;
	}
}
