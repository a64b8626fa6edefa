import java.util.Vector;

import javax.microedition.lcdui.Font;

// Standard dialog message box supporting multi-line text, input buttons,
// optional countdown timer, and image display.
public final class MessageBox implements UiConstants {

	// Reference to the main game canvas
	private GameCanvas2 canvas = null;
	// Whether the background dialog image is drawn
	private boolean showBoard = true;
	// Current message text being displayed
	private String message = "";
	// Cache of last X to detect position changes
	private int lastX = -1;
	// Cache of last Y
	private int lastY = -1;
	// Total box width (including margins)
	private int boxWidth;
	// Total box height (including margins)
	private int boxHeight;
	// Last used font selector, for re-selection skip
	private int lastHint;
	// Computed number of rendering lines per page
	private int linesPerPage;
	// Text padding: [left, top, right, bottom]
	int[] margins = {12 + 6, 6 + 4, 12 + 6, 6 + 4};
	// Absolute drawing X (top-left origin)
	private int textX;
	// Absolute drawing Y (top-left origin)
	private int textY;
	// Available text width inside the margins
	private int textWidth;
	// Available text height inside the margins
	private int textHeight;
	// Helper variable, line height in pixels
	private int lineHeight = 0;
	// Helper variable, current color value
	private int textColor = 0;
	// Whether button row should be rendered
	private boolean hasButtons = false;
	// Button ids: [left, right]
	private int[] buttonIds;
	// Helper variable, countdown enabled flag
	private boolean timed = false;
	// Helper variable, countdown limit
	private int timeLimit = 0;
	// Helper variable, current countdown progress in frames
	private int timeElapsed = 0;
	// Whether the image slot should be drawn
	private boolean hasImage = false;
	// Image name for the image slot
	private String imageName = "";
	// Wrapped lines, each a Vector of Entry runs
	private Vector pages = null;
	// Total number of pages
	private int pageCount = 0;
	// Currently displayed page index
	private int pageIndex = 0;
	// Total number of wrapped lines
	private int lineTotal = 0;
	// Index of the first visible line
	private int startLine = -1;
	// Index (exclusive) of the last visible line
	private int endLine = 0;
	// Helper variable, scroll mode: 0=page by page, 1=line by line
	private int scrollMode = 0;
	// Current scroll position shown on the scrollbar
	private int selectedIndex = 0;
	// Helper variable, number of scroll positions
	private int selectableCount = 0;

	// Constructor.
	// Param: canvas — reference to the main GameCanvas2 instance.
	public MessageBox(GameCanvas2 canvas) {
		this.canvas = canvas;
	}

	// Wrap the raw text into lines no wider than the text area.
	// It parses tags and fills each line vector with Entry objects.
	// Param: messageText — raw text with embedded tags
	private void layoutText(String messageText) {
		// Button and timer tags make the canvas wait for input
		if (!(messageText.indexOf("btn=") == -1 && messageText.indexOf("time=") == -1)) {
			canvas.messageVisible = true;
			if (messageText.indexOf("time=") != -1) {
				timed = true;
				timeElapsed = 0;
			}
		}
		// Identical text keeps the existing wrap, page and scroll position, even if the box size
		// has changed since.
		if (message.equals(messageText)) {
			return;
		}
		try {
			// Reset paging and tag state
			selectableCount = 0;
			selectedIndex = 0;
			startLine = 0;
			endLine = 0;
			pageIndex = 0;
			pageCount = 1;

			hasButtons = false;
			timed = false;
			hasImage = false;

			int length = messageText.length();
			// Text of the current run
			StringBuffer sb = new StringBuffer();
			// Content of the tag being read
			StringBuffer tagBuf = new StringBuffer();
			boolean inTag = false;
			Vector curBuf = new Vector();
			textColor = 0;
			// X offset of the current run within its line
			int runX = 0;
			if (pages == null) {
				pages = new Vector();
			} else {
				pages.removeAllElements();
			}

			// Width of the current line so far
			int add = 0;
			Font font = canvas.font;
			for (int idx = 0; idx < length; idx++) {
				char ch;
				// A '<' closes the pending text run at the current line width, so a colour tag
				// starts a new run at that X offset.
				if ((ch = messageText.charAt(idx)) == '<') {
					if (sb.length() != 0) {
						Entry run = new Entry(textColor, sb.toString(), runX);
						runX = add;
						sb.delete(0, sb.length());
						curBuf.addElement(run);
					}
					inTag = true;
				}
				if (inTag) {
					// Characters inside a tag add no width, and a second '<' inside a tag is
					// dropped.
					if (ch != '<' && ch != '>') {
						tagBuf.append(ch);
					} else if (ch == '>') {
						String combined = tagBuf.toString();
						tagBuf.delete(0, tagBuf.length());
						parseTag(combined);
						inTag = false;
					}
				} else if ((add += font.charWidth(ch)) <= textWidth && ch != '\n' && ch != '#') {
					sb.append(ch);
				} else if (ch != '\n' && ch != '#') {
					// line full: close it and start the next one with this character
					Entry run = new Entry(textColor, sb.toString(), runX);
					runX = 0;
					curBuf.addElement(run);
					pages.addElement(curBuf);
					sb.delete(0, sb.length());
					curBuf = new Vector();
					sb.append(ch);
					add = font.charWidth(ch);
				} else {
					// explicit line break
					Entry run = new Entry(textColor, sb.toString(), runX);
					runX = 0;
					curBuf.addElement(run);
					add = 0;
					pages.addElement(curBuf);
					sb.delete(0, sb.length());
					curBuf = new Vector();
				}
			}
			// With empty text no line is added, and lineTotal ends at 0.
			if (sb.length() > 0 || curBuf.size() > 0) {
				curBuf.addElement(new Entry(textColor, sb.toString(), runX));
				pages.addElement(curBuf);
				sb.delete(0, sb.length());
			}
			message = messageText;
			System.gc();
			lineTotal = pages.size();
			if (lineTotal > linesPerPage) {
				// This is ceiling division: 11 lines at 4 per page gives 3 pages. It needs
				// linesPerPage above zero, which setBox provides once a size is set.
				pageCount = lineTotal / linesPerPage + (lineTotal % linesPerPage > 0 ? 1 : 0);
			} else {
				pageCount = 1;
			}

			// With a single page, selectableCount stays 0 from the reset above, so no scrollbar is
			// drawn.
			if (pageCount > 1) {
				if (pageCount <= 3) {
					// few pages: scroll line by line
					setScrollMode(1);
				} else {
					// many pages: flip whole pages
					setScrollMode(0);
				}
			}
			updateVisibleLines();
		} catch (Exception e) {
			System.out.println(new StringBuffer("setMsg err:").append(e.toString()).toString());
		}
	}

	// Parse a single tag expression and apply its effect.
	// Supported tags: <0xHHHHHH>, <btn=l,r>, <time=n>, <img=file>, <emotion=id>
	// Param: s — inner content of the tag without angle brackets.
	private void parseTag(String s) {
		// Tag prefixes, matched in this order
		final String[] LEVELEXP = new String[] {
				"0x",
				"btn=",
				"time=",
				"img=",
				"emotion=",
		};
		int i = 0;
		int j = 0;
		int idx = 0;
		int strLimit = 0;
		strLimit = LEVELEXP.length;
		idx = -1;
		for (i = 0; i < strLimit; i++) {
			// indexOf matches the prefix anywhere in the tag, and the first prefix in array order
			// wins. Only the text after the prefix is kept.
			j = s.indexOf(LEVELEXP[i]);
			if (j == -1) {
				continue;
			}
			idx = i;
			s = s.substring(j + LEVELEXP[i].length());
			break;
		}
		// A tag with no known prefix leaves idx at -1 and has no effect.
		switch (idx) {
			case 1:
				hasButtons = true;
				String[] tokens = GameCanvas2.splitCsv(s);
				buttonIds = new int[tokens.length];
				strLimit = buttonIds.length;
				for (i = 0; i < strLimit; i++) {
					// A non-numeric id throws NumberFormatException, which the catch in layoutText
					// logs. draw() reads two ids.
					buttonIds[i] = Integer.parseInt(tokens[i]);
				}
				break;
			case 2:
				timed = true;
				timeLimit = Integer.parseInt(s);
				timeElapsed = 0;
				break;
			case 3:
				hasImage = true;
				imageName = s;
				break;
			case 4:
				// the id is only checked to be a number
				Integer.parseInt(s);
				break;
			case 0:
				// The digits are read as hex RGB, so "0xff0000" gives 0xff0000.
				textColor = Integer.parseInt(s, 16);
				break;
		}
	}

	// Set the message box geometry and recompute layout.
	// Param: messageText — message text
	// Param: boxX — top-left X coordinate
	// Param: boxY — top-left Y coordinate
	// Param: boxWidth — total box width
	// Param: boxHeight — total box height
	// Param: fontHint — font selector constant
	public final void setBox(String messageText, int boxX, int boxY, int boxWidth, int boxHeight, int fontHint) {
		try {
			// The text origin is recomputed only when the box moves.
			if (boxX != lastX) {
				textX = boxX + margins[0];
				lastX = boxX;
			}
			if (boxY != lastY) {
				textY = boxY + margins[1];
				lastY = boxY;
			}
			try {
				// The font is selected first because lineHeight and layoutText both read the
				// canvas's current font.
				canvas.selectFont(fontHint);
				if (this.boxWidth != boxWidth || this.boxHeight != boxHeight || lastHint != fontHint) {
					this.boxWidth = boxWidth;
					this.boxHeight = boxHeight;
					lastHint = fontHint;
					lineHeight = GameCanvas2.lineHeight;
					// Each side has 18 px of margin, so a 176 px box leaves 140 px for text.
					textWidth = this.boxWidth - margins[0] - margins[2];
					textHeight = this.boxHeight - margins[1] - margins[3];
					// A 100 px box loses 20 px to margins; at a 16 px line height that gives 5
					// lines.
					linesPerPage = textHeight / lineHeight;
				}
			} catch (Exception e) {
				System.out.println(new StringBuffer("setWH err:").append(e.toString()).toString());
			}
			layoutText(messageText);
		} catch (Exception ex) {
			System.out.println(new StringBuffer("setMsgBox err:").append(ex.toString()).toString());
		}
	}

	// Choose the scroll mode and the number of scroll positions.
	// Param: scrollMode — 0 = page by page, 1 = line by line
	private void setScrollMode(int scrollMode) {
		this.scrollMode = scrollMode;
		if (scrollMode == 0) {
			selectableCount = pageCount;
			return;
		}
		// In line mode, 10 lines at 4 per page give 7 start positions.
		selectableCount = lineTotal - linesPerPage + 1;
	}

	// Recompute the visible line range from the current page.
	private void updateVisibleLines() {
		startLine = linesPerPage * pageIndex;
		endLine = 0;
		if (pageIndex == pageCount - 1) {
			endLine = lineTotal;
			return;
		}
		endLine = startLine + linesPerPage;
	}

	// Input event handler — navigate pages or trigger buttons.
	// Param: keyCode — platform key code from GameCanvas2 event dispatcher
	protected final synchronized void onKey(int keyCode) {
		// Only the magnitude is compared, so a key code of either sign matches.
		if (Math.abs(keyCode) == GameCanvas2.softKeyLeft) {
			// soft keys answer the message
			canvas.doMessage(0);
			return;
		}
		if (Math.abs(keyCode) == GameCanvas2.softKeyRight) {
			canvas.doMessage(1);
			return;
		}
		int mapped;
		// MIDP game actions: 1 is UP, 6 is DOWN, 8 is FIRE.
		if ((mapped = canvas.getGameAction(keyCode)) == 1) {
			selectedIndex--;
			if (selectedIndex < 0) {
				selectedIndex = 0;
			}
			if (scrollMode == 0) {
				pageIndex--;
				if (pageIndex < 0) {
					pageIndex = 0;
				}
				updateVisibleLines();
			} else {
				// endLine moves only when startLine did, so the window keeps its height at the top
				// edge.
				startLine--;
				if (startLine < 0) {
					startLine = 0;
				} else {
					endLine--;
				}
			}
		}

		if (mapped == 6) {
			selectedIndex++;
			if (selectedIndex > selectableCount - 1) {
				selectedIndex = selectableCount - 1;
			}
			if (scrollMode == 0) {
				pageIndex++;
				if (pageIndex >= pageCount - 1) {
					pageIndex = pageCount - 1;
				}
				updateVisibleLines();
			} else {
				// startLine moves only when endLine did, so the window stops at the last line.
				endLine++;
				if (endLine > lineTotal) {
					endLine = lineTotal;
				} else {
					startLine++;
				}
			}
		}
		if (mapped == 8) {
			return;
		}
	}

	// Paint the message box onto the canvas.
	// Render loop — advances the timer, draws image, background,
	// scrollbar, visible lines and buttons.
	public final void draw() {
		try {
			if (timed) {
				// Timer running down
				timeElapsed++;
				// One count is added per draw call, so the countdown follows the frame rate.
				// toTicks converts timeLimit into frames.
				if (timeElapsed >= GameCanvas2.toTicks(timeLimit)) {
					timed = false;
					canvas.messageVisible = false;
				}
			}

			if (hasImage && !imageName.equals("")) {
				// The image is centred horizontally and sits 4 px above the box's top edge.
				canvas.drawImage(imageName, GameCanvas2.centerOffset(0, 0, canvas.getImageWidth(imageName)), lastY - canvas.getImageHeight(imageName) - 4);
			}

			// restore the font
			if (lastHint != GameCanvas2.fontIndex) {
				canvas.selectFont(lastHint);
			}

			// draw board
			if (showBoard) {
				canvas.drawImage("board2", (canvas.getWidth() - canvas.getImageWidth("board2")) / 2, (canvas.getHeight() - canvas.getImageHeight("board2")) / 2);
			}

			// draw scrollbar and arrows
			if (selectableCount > 1) {
				int i = textX + textWidth + 2;
				int i1 = textY;
				// The thumb is textHeight / selectableCount tall: 80 / 7 gives 11. The last
				// position is pinned to the bottom so rounding leaves no gap.
				int k = textHeight / selectableCount;
				int l1 = selectedIndex == selectableCount - 1 ? (i1 + textHeight) - k : i1 + k * selectedIndex;
				canvas.setRgbColor(0xccccff);
				canvas.graphics.fillRect(i, i1, 5, textHeight);
				canvas.setRgbColor(0xffffff);
				canvas.graphics.drawLine(i, l1, (i + 5) - 1, l1);
				canvas.graphics.drawLine(i, l1, i, l1 + k);
				canvas.setRgbColor(0);
				canvas.graphics.drawLine(i, l1 + k, (i + 5) - 1, l1 + k);
				canvas.graphics.drawLine((i + 5) - 1, l1, (i + 5) - 1, l1 + k);
				if (selectedIndex != 0 && showBoard) {
					// Frame 0 is drawn above the box and frame 1 below it; each appears only when
					// scrolling that way is possible.
					canvas.drawFrame("arrowMB", lastX + (boxWidth - canvas.getFrameWidth("arrowMB")) / 2, lastY - canvas.getFrameHeight("arrowMB"), 0);
				}
				if (selectedIndex != selectableCount - 1 && showBoard) {
					canvas.drawFrame("arrowMB", lastX + (boxWidth - canvas.getFrameWidth("arrowMB")) / 2, lastY + boxHeight, 1);
				}
			}

			// draw text
			for (int startLine = this.startLine; startLine < endLine; startLine++) {
				Vector elementAt = (Vector) pages.elementAt(startLine);
				for (int size = 0; size < elementAt.size(); size++) {
					Entry entry = (Entry) elementAt.elementAt(size);
					canvas.setRgbColor(entry.index);
					// Each row is lineHeight below the first visible line; a run's X is its offset
					// within the line.
					canvas.drawText(entry.label, textX + entry.offset, textY + (startLine - this.startLine) * lineHeight);
				}
			}

			// draw input buttons
			if (hasButtons) {
				// This needs at least two button ids; the btn tag supplies them.
				canvas.drawButtons(buttonIds[0], -1, buttonIds[1]);
			}
		} catch (Exception ex) {
			System.out.println(new StringBuffer("mb err:").append(ex.toString()).toString());
		}
	}
}
