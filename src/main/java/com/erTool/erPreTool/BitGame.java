package com.erTool.erPreTool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.erTool.erDisplay.WELVIRO;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Images by number, read from assets/ as n.png or n.jpg and kept in memory until dropped. */
public class BitGame {
	
	/** The fixed screen that each frame paints into. */
	public static Bitmap systemA;
	/** Images that disImage keeps. */
	public static int[] imageSrcsNoDis = {};
	
	private static final Map<Integer, Bitmap> srcs = new ConcurrentHashMap<Integer, Bitmap>();
	
	/** Image n, read from n.png when it is not in memory. */
	public static Bitmap imageSrcs(int n) {
		Bitmap image = srcs.get(n);
		return image != null ? image : read(n, ".png");
	}
	
	/** Reads the given images; the last argument is not used. */
	public static void loadImage(List<Integer> png, List<Integer> jpg, int unused) {
		for (int n : png) {
			read(n, ".png");
		}
		for (int n : jpg) {
			read(n, ".jpg");
		}
	}
	
	public static void disImage(List<Integer> png, List<Integer> jpg) {
		drop(png);
		drop(jpg);
	}
	
	public static void clearSrcs() {
		srcs.clear();
	}
	
	private static void drop(List<Integer> images) {
		for (int n : images) {
			boolean keep = false;
			for (int k : imageSrcsNoDis) {
				keep |= n == k;
			}
			if (!keep) {
				srcs.remove(n);
			}
		}
	}
	
	private static Bitmap read(int n, String type) {
		try (InputStream in = WELVIRO.res.getAssets().open(n + type)) {
			Bitmap image = BitmapFactory.decodeStream(in);
			srcs.put(n, image);
			return image;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
