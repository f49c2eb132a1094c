// A stand-in for the printer SDK's EscCommand, written from the project's callers: it builds the
// ESC/POS bytes they ask for.
package com.printer.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Vector;

public class EscCommand {
	/** ESC a n: n is the ordinal (0 left). */
	public enum JUSTIFICATION {
		LEFT
	}

	private final Vector<Byte> command = new Vector<Byte>();

	private void add(int... bytes) {
		for (int b : bytes) {
			command.add((byte) b);
		}
	}

	/** ESC @ */
	public void addInitializePrinter() {
		add(0x1B, 0x40);
	}

	/** ESC a n */
	public void addSelectJustification(JUSTIFICATION justification) {
		add(0x1B, 0x61, justification.ordinal());
	}

	/** LF */
	public void addPrintAndLineFeed() {
		add(0x0A);
	}

	/**
	 * GS v 0 m xL xH yL yH d1...dk: the bitmap scaled to nWidth dots (rounded up to whole bytes),
	 * one bit per dot, 1 for a dark opaque pixel; nMode is m.
	 */
	public void addRastBitImage(Bitmap bitmap, int nWidth, int nMode) {
		int width = (nWidth + 7) / 8 * 8;
		int height = bitmap.getHeight() * width / bitmap.getWidth();
		int[] pixels = new int[width * height];
		Bitmap.createScaledBitmap(bitmap, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
		int xBytes = width / 8;
		add(0x1D, 0x76, 0x30, nMode, xBytes, xBytes >> 8, height, height >> 8);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < xBytes; x++) {
				int b = 0;
				for (int bit = 0; bit < 8; bit++) {
					int p = pixels[y * width + x * 8 + bit];
					if (Color.alpha(p) >= 128 && Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114 < 128000) {
						b |= 0x80 >> bit;
					}
				}
				add(b);
			}
		}
	}

	public Vector<Byte> getCommand() {
		return command;
	}
}
