/*
 * Deep-copies an ArrayList by serializing it to an in-memory byte stream and reading it back, so
 * the copy holds newly created element objects.
 */
package com.sylevo.cp365.helper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class ListCopyHelper {
	public static  <T> ArrayList<T> deepCopy(ArrayList<T> src) {
		// Starts as the source list, so on any failure, such as a non-Serializable element, the
		// original list is returned rather than null.
		ArrayList<T> dest = src;
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(byteOut);
			out.writeObject(src);

			ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
			ObjectInputStream in = new ObjectInputStream(byteIn);
			dest = (ArrayList<T>) in.readObject();
		} catch(Exception e) {
		}
		return dest;
	}
}
