/*
 * Full-screen canvas base that caches PNG images by name, measures sprite sheets into frame
 * rectangles, indexes and reads sections of /String.txt, sizes fonts, and draws '#'-split,
 * coloured and outlined text. paint stores the Graphics and calls renderFrame, which draws nothing
 * in this class, so the drawing helpers work only while graphics is set. frameRects is shared by
 * two writers. calculateFrameSizes stores {width, height, columns, rows} under sheet names, and
 * loadStrings(null) stores {offset, length} under "//" header lines. drawFrame, the frame getters
 * and loadStrings(key) read these back, so the writers must run first. The image cache is static,
 * keyed by name plus ".png".
 */
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 基本畫面：影像快取、文字與sprite的繪製、軟鍵命令。
 */

class GameCanvas extends Canvas implements UiConstants, CommandListener {

	public Game game = null;
	public StoreNameForm storeForm = null; 

	/**
	 * playSound needs both this and a nonzero model.flags[0].
	 */
	private static boolean musicEnabled = true;

	public static long frameInterval = 250L;

	/** Canvas 鍵盤模式 */
	public static boolean keypadMode = true;
	/**
	 * Set by the constructor only when the IS_TEST_MODE app property equals "true".
	 */
	public static boolean testMode = false;

	/** Left soft key code */
	public static int softKeyLeft = 21;
	/** Right soft key code */
	public static int softKeyRight = 22;

	/**
	 * Must be set before playSound, which reads model.flags[0].
	 */
	public SaveStore2 model = null;

	public static boolean resourcesLoaded = false;


	/** Image cache */
	public static Hashtable imageCache = new Hashtable();

	/** True if frame sizes were calculated else false */
	public boolean framesCalculated = false;
	/** Frame sizes per sprite sheet ({width, height, columns, rows}) and string section offsets */
	private Hashtable frameRects = new Hashtable();


	/** Graphics of the current paint */
	public Graphics graphics = null;
	/** Current font */
	public Font font = null;
	/** Current font index */
	public static int fontIndex = 0;

	private static int cjkCharWidth = 0;
	public static int lineHeight = 0;
	/**
	 * Indexed by font size 0 small, 1 medium, 2 large; selectFont records line height and the
	 * width of one CJK glyph, and computeNearestIndexes compares them with the targets.
	 */
	private static int[] lineHeights = {0, 0, 0};
	private static int[] charWidths = {0, 0, 0};
	public static int smallFontIndex = 0;
	private static int largeFontIndex = 2;

	public static boolean keyHeld = false;

	public static int heldKey = 0;

	public static int lastRepeatTick = 0;

	/** Media player */
	private static MidiPlayer midiPlayer = new MidiPlayer();

	CountdownTimer clock = null;

	private Command leftCommand = null;
	private Command rightCommand = null;

	public boolean inputPending = false;
	/**
	 * True only while commandAction is forwarding a soft-key command as a key press.
	 */
	public static boolean commandActive = false;
	public static boolean handlingKey = false;

	/**
	 * Any exception is only logged, so a failed property read or font measurement leaves the
	 * canvas partly set up.
	 */
	public GameCanvas(Game game) {
		try {
			
                this.game = game;
                setFullScreenMode(true);

                String key = "IS_TEST_MODE";
                String property;
                if((property = this.game.getAppProperty(key)) != null && property.equals("true")){
                	testMode = true;
                }

                // keypadMode starts true, so this runs only if it was set false before
                // construction; soft keys then arrive through commandAction, with codes 100 for
                // right and 101 for left.
                if(!keypadMode) {
                	setCommandListener(this);
                	softKeyRight = 100;
                    softKeyLeft = 101;
                }
            	// Runs before any paint, so graphics is null and selectFont records only metrics.
            	computeNearestIndexes();
			
		} catch (Exception e) {
			System.out.println("GameCanvas err:" + e.toString());
		}
	}


	/**
	 * A section lookup through loadStrings(key) before this index has been built finds no entry
	 * and returns null.
	 */
	public final void init() {
		loadImages(resourceGroups[0]);
		loadStrings(null);
		resourcesLoaded = true;
	}

	/**
	 * Each sheet entry is "name,columns,rows"; the image is loaded just to measure it, then
	 * dropped from the cache even if it was cached earlier. For example, a 96x32 sheet with 3
	 * columns and 1 row gives 32x32 frames.
	 */
	public final void calculateFrameSizes() {
		if(framesCalculated) return;

		int width = 0;
		int height = 0;
		int frames = 0;
		int rows = 0;
		String[] tokens = null;
		try {
			for(int i = 0; i < spriteSheets.length; i++) {
				tokens = splitCsv(spriteSheets[i]);
				loadImages(new String[] {tokens[0]});
				frames = Integer.parseInt(tokens[1]);
				rows = Integer.parseInt(tokens[2]);
				width = getImageWidth(tokens[0]) / frames;
				height = getImageHeight(tokens[0]) / rows;
				frameRects.put(tokens[0], new int[] {width, height, frames, rows});
				unloadImage(tokens[0]);
			}
			// Set only after every sheet succeeds; after an exception the next call measures all
			// sheets again.
			framesCalculated = true;
		} catch (Exception e) {
			System.out.println("calculateFrameWH err:" + tokens[0] + " " + e.toString());
		}
	}

	/**
	 * Names already cached are skipped; a failed load is logged and ends the loop, so later names
	 * in the array stay unloaded.
	 */
	public static void loadImages(String[] images) {
		try {
			Image image = null;
			for(int i = 0; i < images.length; i++) {
				image = (Image) imageCache.get(images[i] + ".png");
				if(image == null) {
					imageCache.put(
						(images[i] + ".png"),
						Image.createImage("/images/" + images[i] + ".png")
					);
				}
			}
		} catch (Exception e) {
			System.out.println("loadImage err:" + e.toString());
		}
	}

	/**
	 * With a null key, indexes the "//" sections of /String.txt;
	 * otherwise returns the lines of the given section.
	 */
	public final String[] loadStrings(String key) {
		InputStream in = null;
		String[] array = null;
		try {
			in = Thread.currentThread().getClass().getResourceAsStream("/String.txt");
			int b;
			String str = null;

			if (key == null) {
				String latest_comment = "";
				int latest_offset = 0;
				int comment_idx = 0;
				int bytes_read = 0;

				byte buf[] = new byte[2000];
				int offset = 0;

				// A line of 2000 stored bytes or more ends the scan early.
				while ((b = in.read()) != -1 && offset < buf.length) {
					bytes_read++;
					// CR ends a line. Any line containing "//" counts as a header, keyed from "//"
					// onward. A section is stored only when the following header is reached, with
					// its start just after the earlier header's CR. For example, header "//A"
					// whose CR is byte 10 gives offset 10; the next header "//B" with its CR at
					// byte 50 gives length 50 - 10 - 3 = 37.
					if ((byte) b == 0x0D) {
						// Convert to string
						str = new String(buf, 0, offset, "UTF-8");

						// If a comment, record offset and length of section
						if (str.indexOf("//") != -1) {
							comment_idx++;
							if (comment_idx == 1) {
								//if first section, then set up the parameters
								latest_comment = str.substring(str.indexOf("//"));
								latest_offset = bytes_read;
							} else {
								//if not, we have a full set
								int length = bytes_read - latest_offset - str.length();

								frameRects.put(
									latest_comment,
									new int[] {latest_offset, length});

									//current section is next
									latest_comment = str.substring(str.indexOf("//"));
									latest_offset = bytes_read;
							}
						}
						buf = new byte[2000];
						offset = 0;
						continue;
					}
					// Only LF, CR and NUL bytes are dropped, so multi-byte UTF-8 characters stay
					// whole for decoding.
					if (((byte) b != 0x0A) && ((byte) b != 0x0D) && ((byte) b != 0)) {
						buf[offset++] = (byte) b;
					}
				}
			} else {
				// An unindexed key gives null here; the exception is caught, so the method returns
				// null.
				int[] a = (int[]) frameRects.get(key);
				in.skip(a[0]);
				byte[] b2 = new byte[a[1]];
				int n = in.read(b2);
				if (n != -1) {
					Vector v = new Vector();
					byte buf[] = new byte[2000];
					int offset = 0;

					for (int i = 0; i < b2.length; i++) {
						b = b2[i];

						if (((byte) b) != 0x0A) {
							if (((byte) b != 0x0D) && ((byte) b != 0)) {
								buf[offset++] = (byte) b;
							}
						}

						// Lines are split at CR, so text after the last CR of the section is not
						// added.
						if ((byte) b == 0x0D) {
							v.addElement(new String(buf, 0, offset, "UTF-8"));
							buf = new byte[2000];
							offset = 0;
							continue;
						}
					}
					array = new String[v.size()];
					v.copyInto(array);
				}
			}
		} catch (Exception e) {
			System.out.println("loadstring::" + e.toString());
		} finally {
			if (in != null) {
				try{
					in.close();
				} catch (Exception e){
					System.out.println("loadstring::" + e.toString());
				}
			}
		}
		// Null in index mode, after any exception, or when the read returns -1.
		return array;
	}



	/**
	 * A name that is not cached is ignored.
	 */
	public static void unloadImage(String filename) {
		try {
			Image image = (Image) imageCache.get(filename + ".png");
			if(image != null) {
				imageCache.remove(filename + ".png");
			}
		} catch (Exception e) {
		}
	}

	public final void playSound(int index) {
		if(musicEnabled && model.flags[0] != 0) {
			midiPlayer.play(index);
		}
	}

	public static void stopMusic() {
		MidiPlayer.stop();
	}

	public void paint(Graphics g) {
		// Kept so the helpers can draw during renderFrame.
		graphics = g;
		renderFrame();
	}

	public final void requestRepaint() {
		repaint();
	}

	/**
	 * Splits 0xRRGGBB into its components; for example, 0xFF8000 gives 255, 128, 0.
	 */
	protected final void setRgbColor(int rgb) {
		graphics.setColor((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
	}


	/**
	 * Picks the index whose line height is nearest targetLineHeights[0] for small text and
	 * targetLineHeights[1] for large. The loop runs downward with a strict less-than, so ties keep
	 * the higher index.
	 */
	private void computeNearestIndexes() {
		// All the device properties should be set up front, the small font last so that it stays selected
		for (int i = 2; i >= 0; i--) {
			selectFont(i);
		}
		// Start with an arbitrary, very high nearness
		int nearestSmall = 100;
		// If every difference is 100 or more, the index keeps its previous value.
		int nearestLarge = 100;
		int nn = 0;
		for (int i = lineHeights.length - 1; i >= 0; i--) {
			nn = Math.abs(lineHeights[i]-targetLineHeights[0]);
			if (nn < nearestSmall) {
				nearestSmall = nn;
				smallFontIndex = i;
			}
			nn = Math.abs(lineHeights[i]-targetLineHeights[1]);
			if (nn < nearestLarge) {
				nearestLarge = nn;
				largeFontIndex = i;
			}
		}

		// If both choices land on the same size, small moves down one, or large moves up from 0.
		// For example, both at 1 become small 0 and large 1. Large then falls back to small if its
		// CJK width exceeds targetCharWidths[1] by more than 2 pixels.
		if (smallFontIndex == largeFontIndex) {
			if (smallFontIndex >= 1) {
				smallFontIndex--;
			} else {
				largeFontIndex++;
			}
			if ((charWidths[largeFontIndex]-targetCharWidths[1]) > 2) {
				largeFontIndex = smallFontIndex;
			}
		}
	}


	/** 設定font的大小 */
	protected final void selectFont(int index) {
		// index must be 0, 1 or 2, the three slots of the metric arrays.
		fontIndex = index;

		int pixelSize = 0;

                switch (index) {
                        case 0:
                                pixelSize = Font.SIZE_SMALL;
                                break;
                        case 1:
                                pixelSize = Font.SIZE_MEDIUM;
                                break;
                        case 2:
                                pixelSize = Font.SIZE_LARGE;
                                break;
                }


		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, pixelSize);

		// Outside a paint graphics may be null, and then only the metrics are updated.
		if (graphics != null) {
			graphics.setFont(font);
		}
		// lineHeight and cjkCharWidth always describe the last selected font.
		lineHeight = font.getHeight();
		cjkCharWidth = font.stringWidth("中");
		lineHeights[index] = lineHeight;
		charWidths[index] = cjkCharWidth;
	}

	/** 畫文字 ('#' 換行) */
	protected final void drawText(String string, int datax, int datay) {
		// A colour of -1 keeps the Graphics' current colour.
		drawMultilineText(string, datax, datay, -1, -1);
	}

	/** 以指定顏色畫文字 ('#' 換行) */
	protected final void drawTextColored(String string, int datax, int datay, int color) {
		drawMultilineText(string, datax, datay, color, -1);
	}

	/** 文字外框 */
	protected final void drawOutlinedText(String string, int datax, int datay,
		int outlineColor, int textColor){
		// Eight copies at one-pixel offsets in the outline colour form the border, then one copy
		// in the text colour is drawn on top; each copy still splits on '#'.
		setRgbColor(outlineColor);
		drawText(string, datax-1, datay-1);
		drawText(string, datax+1, datay-1);
		drawText(string, datax-1, datay+1);
		drawText(string, datax+1, datay+1);
		drawText(string, datax-1, datay);
		drawText(string, datax+1, datay);
		drawText(string, datax, datay-1);
		drawText(string, datax, datay+1);
		setRgbColor(textColor);
		drawText(string, datax, datay);
	}


	/** 用來劃文字 */
	private void drawMultilineText(String string, int datax, int datay, int rgbColor,int alignment) {
		try {
			// Reselects the current font so graphics uses it and lineHeight matches it.
			selectFont(fontIndex);

			// Adapted to replace "#" with end-of-line
			int hash_idx = 0;
			String newstr = null;
			int x = datax;

			// Each '#' ends a line, and the next line is drawn lineHeight lower. For example,
			// "A#B" at y 10 with lineHeight 16 draws A at 10 and B at 26.
			while ((hash_idx = string.indexOf('#')) != -1) {
				newstr = string.substring(0, hash_idx);

				for (int i = 0; i < newstr.length(); i++) {
					char ch = newstr.charAt(i);
					font.charWidth(ch);
				}

				if(rgbColor != -1) {
					setRgbColor(rgbColor);
				}

				graphics.drawString(
					newstr,
					x,
					datay,
					Graphics.LEFT | Graphics.TOP
				);

				string = string.substring(hash_idx + 1);
				datay += lineHeight;
			}

			if(rgbColor != -1) {
				setRgbColor(rgbColor);
			}

			graphics.drawString(
				string,
				x,
				datay,
				Graphics.LEFT | Graphics.TOP
			);

		} catch (Exception e) {
			System.out.println("drawString err:" + e.toString());
		}
	}

	/** 用來畫影像 */
	protected final void drawImage(String filename, int datax, int datay) {
		Image image = null;
		try {
			image = (Image) imageCache.get(filename + ".png");

			// On a cache miss the image is loaded; if it still can't be loaded, the draw throws
			// and only a log line is printed.
			if(image == null) {
				loadImages(new String[] {filename});
				image = (Image) imageCache.get(filename + ".png");
			}

			graphics.drawImage(image, datax, datay, Graphics.LEFT | Graphics.TOP);
		} catch (Exception e) {
			System.out.println("drawImage0 err:" + filename + " " + e.toString());
		}
	}

	/**
	 * Returns the top-left corner used, or null if measuring fails. For example, a 40x20 image on
	 * a 240x320 canvas is drawn at {100, 150}.
	 */
	public final int[] drawCentered(String filename) {
          try {
            int datax = (this.getWidth() - this.getImageWidth(filename)) / 2;
            int datay = (this.getHeight() - this.getImageHeight(filename)) / 2;
            int location[] = {datax,datay};
            drawImage(filename,location[0],location[1]);
            return location;
          }
          catch (Exception e) {
            return null;
          }
	}

	/**
	 * Leaves the image cached; an image that can't be loaded makes this throw.
	 */
	public final int getImageWidth(String filename) {
		Image image = (Image) imageCache.get(filename + ".png");
		if(image == null) {
			loadImages(new String[] {filename});
			image = (Image) imageCache.get(filename + ".png");
		}
		return image.getWidth();
	}

	public final int getImageHeight(String filename) {
		Image image = (Image) imageCache.get(filename + ".png");
		if(image == null) {
			loadImages(new String[] {filename});
			image = (Image) imageCache.get(filename + ".png");
		}
		return image.getHeight();
	}

	/** 畫出影像中的某一個frame */
	protected final void drawFrame(String filename, int x, int y, int index)	{
		// The sheet must have been measured by calculateFrameSizes. Frames are numbered row by
		// row; with 4 columns, index 6 is column 2, row 1. The clip opens a frame-sized window at
		// (x, y), and the whole sheet is shifted so that frame falls in it. The clip is then reset
		// to the full canvas, which drops any earlier clip.
		int[] a = (int[]) frameRects.get(filename);
		int width = a[0];
		int height = a[1];

		int xframe = index % a[2];
		int yframe = index / a[2];

		graphics.setClip(x, y, width, height);
		drawImage(filename, x - xframe * width, y - yframe * height);
		graphics.setClip(0, 0, getWidth(), getHeight());
	}

	public final int getFrameWidth(String filename) {
		// Throws for a sheet calculateFrameSizes has not stored.
		int[] a = (int[]) frameRects.get(filename);
		return a[0];
	}

	public final int getFrameHeight(String filename) {
		int[] a = (int[]) frameRects.get(filename);
		return a[1];
	}


	/**
	 * Splits a comma-delimited string into its component
	 * fields.
	 * @param input The comma-delimited input string.
	 * @return A String array containing each of the input fields as separate elements.
	 */
	public static String[] splitCsv(String input) {
		final char SEPARATOR = ',';

		// Yields exactly one more field than there are commas. Empty fields are kept, so "a,,b"
		// gives {"a", "", "b"} and "" gives {""}; there is no quoting or trimming.
		int count = 0;
		for(int i = 0; i < input.length(); i++) {
			if(input.charAt(i) == SEPARATOR) count++;
		}

		String[] output = new String[count + 1];

		int wordIntersectOffset;
		String ncInput = input;
		for(int i = 0; i <= count; i++) {
			wordIntersectOffset = ncInput.indexOf(SEPARATOR);
			if(wordIntersectOffset == -1) {
				wordIntersectOffset = ncInput.length();
			}
			output[i] = ncInput.substring(0, wordIntersectOffset);
			if(i != count) {
				ncInput = ncInput.substring(wordIntersectOffset + 1);
			}
		}

		return output;
	}



	/** Turns the soft key commands into key presses */
	public void commandAction(Command c, Displayable s) {
		commandActive = true;
		// The left command is delivered as softKeyRight and the right as softKeyLeft. Both
		// commands are removed first, so the screen must set them again.
		if(!keypadMode && c == leftCommand) {
			removeRightCommand();
			removeLeftCommand();
			keyPressed(softKeyRight);
		}
		if(!keypadMode && c == rightCommand) {
			removeRightCommand();
			removeLeftCommand();
			keyPressed(softKeyLeft);
		}
		commandActive = false;
	}

	public final void setLeftCommand(String label) {
		// The previous left command is removed first, so at most one left command is attached.
		removeLeftCommand();
		leftCommand = new Command(label, Command.OK, 1);
		addCommand(leftCommand);
	}

	public final void setRightCommand(String label) {
		removeRightCommand();
		rightCommand = new Command(label, Command.EXIT, 1);
		addCommand(rightCommand);
	}

	public final void removeLeftCommand() {
		if(leftCommand != null) {
			removeCommand(leftCommand);
			leftCommand = null;
		}

	}

	public final void removeRightCommand() {
		if(rightCommand != null) {
			removeCommand(rightCommand);
			rightCommand = null;
		}
	}

      // Maps the number keys to game actions
    public int getGameAction(int keyCode) {
    	// 2: up 4: left 6: right 8:down 5: center
        switch(keyCode) {
        	case Canvas.KEY_NUM2:
        		return Canvas.UP;
        	case Canvas.KEY_NUM4:
        		return Canvas.LEFT;
        	case Canvas.KEY_NUM6:
        		return Canvas.RIGHT;
        	case Canvas.KEY_NUM8:
                return Canvas.DOWN;
            case Canvas.KEY_NUM5:
                return Canvas.FIRE;
        	default:
	            // Other keys use the platform mapping; if that throws, as for an invalid code, 0
	            // means no action.
	            int result = 0;
	            try {
	                result = super.getGameAction(keyCode);
	            } catch (Exception exception) {
	            	result = 0;
	            }
	            return result;
        }
    }



    /**
     * Draws the current frame
     */
    public void renderFrame() {

    }
}
