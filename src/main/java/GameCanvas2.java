import java.util.Random;

import javax.microedition.lcdui.Canvas;

final class GameCanvas2 extends GameCanvas implements Runnable
{
	private static int gameState = 0;
	private static Thread loopThread = null;
	private static int stateTicks = 0;
	private static long sleepTime = 0L;
	private boolean inputEnabled = true;
	private boolean repaintEnabled = true;
	private boolean painting = false;
	private int centerButtonValue;
	private String[] messages = null;
	public boolean messageVisible = false;
	private MessageBox messageBox = null;
	private int messageId = 0;
	private int[] origin;
	private boolean splashShown = false;
	private int[] menuItems = null;
	private int[] shortMenuItems = null;
	private int[] fullMenuItems = null;
	private int menuCursor = 1;
	private boolean newStoreChosen = false;
	private boolean newStorePending = false;
	private boolean canContinue = false;
	private int rankingPage = 0;
	private boolean leftPressed = false;
	private boolean rightPressed = false;
	private int recipePage = 0;
	private int choiceIndex = 0;
	private int setupPage = 0;
	private int setupCursor = 0;
	private int storyPage = 0;
	private int phase = 0;
	private boolean phaseDone = false;
	private long phaseStart;
	private int scrollTicks = 0;
	private int columns = 0;
	private int resultPage = 0;
	private int retryCursor = 0;
	private boolean retrying = false;
	private int shopPage = 0;
	private int shopCursor = 0;
	private boolean feePaid = false;
	private int feeFlash = 0;
	private boolean playerPaused = false;
	private long[] pauseStarts;
	private int competitionType = 0;
	private int boardCount = 0;
	private boolean competitionWon = false;
	private int dishesThrown = 0;
	private int happyCustomers = 0;
	private int penalty = 0;
	private String itemSprite = "";
	private boolean dayOver = false;
	private boolean lanesPending = false;
	private int playMode = 0;
	private int level = 0;
	private int customerCount = 0;
	private int laneCount = 0;
	private int dayStarted = 0;
	private boolean[] ownedItems = {false, false, false, false, false, false, false, false, false, false, false};
	private int firstAdShown = 0;
	private int secondAdShown = 0;
	private boolean noticePending = false;
	private int moodSeconds = 0;
	private boolean introShowing = false;
	private boolean scrolling = true;
	private int[] orders = null;
	private int[] laneX = null;
	private int[] hitCount = null;
	private int[] laneY = null;
	private int actionCount = 0;
	private int[] cells;
	private int cupType = 0;
	private int ingredientCursor = 0;
	private boolean cursorMoved = false;
	private int selectedLane = 0;
	private int servedLane = -1;
	private int toolCursor = 0;
	private int recipeIndex = 0;
	private int dishCount = 2;
	private int[] stock = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
	private int[] bases = new int[3];
	private int[] toppings = new int[5];
	private int[] dish = {-1, -1, -1, -1, -1, -1, -1, -1, -1};
	private int matchedRecipe = 0;
	private boolean dishMatched = false;
	private int baseCount = 0;
	private int toppingCount = 0;
	private long[] emptySince;
	private int[] arrivalDelays;
	private long[] orderTimes;
	private long[] effectEnds;
	private boolean[] walkedOut;
	private int[] effectValues;
	private boolean servePopup = false;
	private int[] moods;
	private int[] toolUses = new int[2];
	private boolean[] toolsToday = new boolean[4];
	private boolean extraTime = false;
	private long slowStart = 0L;
	private boolean slowActive = false;
	private long tipsStart = 0L;
	private boolean tipsActive = false;
	private long helperStart = 0L;
	private boolean helperActive = false;
	private long trashStart = 0L;
	private boolean trashShowing = false;
	private long itemAnimStart = 0L;
	private boolean itemAnimating = false;
	private int itemAnimSeconds = 0;
	private boolean soundMuted = false;
	private boolean[] cellMarked;
	private int[] counters = new int[6];
	private Random random = new Random();
	private static int[] testKeyCounts = new int[4];
	private static boolean[] testToggles = new boolean[4];
	private static int dayKeyCount;
	private int returnMode = 0;
	private int fireLock = 0;

	public GameCanvas2(Game game)
	{
		super(game);
		clock = new CountdownTimer(dayLengths[2], false);
		model = new SaveStore2(this, 0, 1, 11, 3);
		model.open();
		if (model.flags[2] == 1) {
			canContinue = true;
		}
		menuItems = new int[]{1, 3, 2, 6, 4, 7, 8, 9};
		shortMenuItems = new int[]{3, 2, 6, 4, 7, 8, 9};
		fullMenuItems = new int[]{1, 3, 2, 6, 4, 7, 8, 9};
		messageBox = new MessageBox(this);
		try {
			// 只启动一个主循环线程
			if (loopThread == null) {
				(loopThread = new Thread(this)).start();
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * 把毫秒换算成帧数
	 */
	public static int toTicks(int millis)
	{
		return millis / (int) frameInterval;
	}

	/**
	 * 主循环：按当前状态更新，处理长按按键的重复，然后重绘并按帧时间休眠
	 */
	public final void run()
	{
		init();
		long currentTimeMillis = System.currentTimeMillis();
		Thread thread = Thread.currentThread();
		while (thread == loopThread) {
			try {
				switch (gameState) {
					case 0:
						if (stateTicks >= 1500 / (int) frameInterval && !model.firstRun) {
							setState(1);
						}
						break;
					case 1:
						if (!framesCalculated && splashShown && repaintEnabled) {
							repaintEnabled = false;
							calculateFrameSizes();
						}
						if (resourcesLoaded && framesCalculated) {
							if (stateTicks >= 3000 / (int) frameInterval) {
								setState(2);
								repaintEnabled = true;
							}
						}
						break;
					case 2:
						if (keyHeld && stateTicks - lastRepeatTick > 2) {
							repeatKeyInMenu(heldKey);
							lastRepeatTick = stateTicks;
						}
						break;
					case 5:
					case 7:
						if (phase == 0) {
							if (getHeight() - (int) (System.currentTimeMillis() - phaseStart) / 50 > origin[1] + backgroundOffsets[0][1]) {
								scrollTicks++;
							} else if (System.currentTimeMillis() - phaseStart > 6000L) {
								phaseStart = System.currentTimeMillis();
								phase = 1;
								stateTicks = 0;
								phaseDone = false;
							}
						}
						if (phase == 5 && actionCount < 15) {
							actionCount++;
						}
						if (phase == 5 && phaseDone && System.currentTimeMillis() - phaseStart > 2000L) {
							stateTicks = 0;
							phase = 6;
							phaseDone = false;
							stock[3] = 0;
						}
						if (phase == 8 && trashShowing && System.currentTimeMillis() - trashStart >= 1000L) {
							phase = 9;
							stateTicks = 0;
							phaseStart = System.currentTimeMillis();
							trashShowing = false;
						}
						if (phase == 10) {
							if (itemAnimating && System.currentTimeMillis() - phaseStart > 1000L) {
								itemAnimating = false;
							} else if (phaseDone && System.currentTimeMillis() - phaseStart > 6000L) {
								if (gameState == 5) {
									setState(2);
								} else {
									stateTicks = 0;
									phase = 11;
								}
								phaseDone = false;
							}
						}
						if (keyHeld && stateTicks - lastRepeatTick > 2) {
							repeatKeyInHelp(heldKey);
							lastRepeatTick = stateTicks;
						}
						break;
					case 6:
						if (keyHeld && stateTicks - lastRepeatTick > 2) {
							repeatKeyInSetup(heldKey);
							lastRepeatTick = stateTicks;
						}
						break;
					case 8:
						if (stateTicks > 7000 / (int) frameInterval && resultPage == 3) {
							setState(2);
						}
						if (keyHeld && stateTicks - lastRepeatTick > 2) {
							repeatKeyInResult(heldKey);
							lastRepeatTick = stateTicks;
						}
						break;
					case 9:
						if (keyHeld && stateTicks - lastRepeatTick > 2) {
							repeatKeyInShop(heldKey);
							lastRepeatTick = stateTicks;
						}
						break;
					case 10:
						if (keyHeld && stateTicks - lastRepeatTick > 2) {
							repeatKeyInRecipes(heldKey);
							lastRepeatTick = stateTicks;
						}
						break;
					case 11:
						if (stateTicks >= 5000 / (int) frameInterval) {
							if (introShowing) {
								clock.resume();
								introShowing = false;
								if (gameState == 12) {
									unloadImage("weekend");
									unloadImage("board3");
									unloadImage(new StringBuffer().append("test").append(competitionType + 1).toString());
								} else {
									unloadImage("no2");
									unloadImage("new");
									unloadImage("board4");
									unloadImage("board1");
								}
								if (lanesPending) {
									initPendingLanes();
								}
							}
							if (!dayOver && !introShowing) {
								if (!clock.isPaused() || !playerPaused) {
									clock.tick();
									updateDay();
								}
								if (itemAnimating && (System.currentTimeMillis() - itemAnimStart) / 1000L > itemAnimSeconds) {
									itemAnimating = false;
									playerPaused = false;
									clock.resume();
								}
							} else {
								setState(8);
							}
						}
						if (keyHeld && stateTicks - lastRepeatTick > 2) {
							repeatKeyInDay(heldKey);
							lastRepeatTick = stateTicks;
						}
						break;
					case 12:
						if (!dayOver && !introShowing) {
							if (clock.isPaused() && (playerPaused || itemAnimating)) {
								if (itemAnimating && (System.currentTimeMillis() - itemAnimStart) / 1000L > itemAnimSeconds) {
									itemAnimating = false;
									playerPaused = false;
									clock.resume();
								}
							} else {
								clock.tick();
								updateDay();
							}
						} else if (!introShowing) {
							setState(8);
							feePaid = false;
						} else if (feeFlash == 1) {
							if (stateTicks > 1000 / (int) frameInterval) {
								feeFlash = 0;
							}
						}
						if (keyHeld && stateTicks - lastRepeatTick > 2) {
							repeatKeyInDay(heldKey);
							lastRepeatTick = stateTicks;
						}
						break;
					default:
						break;
				}
				if (repaintEnabled && !painting) {
					requestRepaint();
				}
				stateTicks = ++stateTicks % 100000;
				// 按固定帧时间计算休眠时长，偏差过大时重新对齐
				if (Math.abs(sleepTime = (currentTimeMillis += frameInterval) - System.currentTimeMillis()) > frameInterval) {
					currentTimeMillis = System.currentTimeMillis();
				}
				Thread.sleep(Math.max(1L, sleepTime));
				continue;
			} catch (Exception ex) {
				System.out.println(new StringBuffer().append("run.").append(ex.toString()).toString());
			}
			break;
		}
	}

    public final void renderFrame() {
        try {
            painting = true;
            setRgbColor(12808192);
            graphics.fillRect(0, 0, getWidth(), getHeight());
            switch (gameState) {
                case 0: {
                    GameCanvas2 canvas = this;
                    if (imageCache.get("0logo.png") != null) {
                        int[] logoPos = new int[2];
                        logoPos[0] = (canvas.getWidth() - canvas.getImageWidth("0logo")) / 2;
                        int logoX = logoPos[0];

                        logoPos[1] = canvas.model.firstRun ? 50 : (canvas.getHeight() - canvas.getImageHeight("0logo")) / 2;
                        int logoY = logoPos[1];
                        int[] soundPos = new int[2];
                        soundPos[0] = logoX + (canvas.getImageWidth("0logo") - canvas.getImageWidth("0sound")) / 2;
                        soundPos[1] = logoY + canvas.getImageHeight("0logo") + 30;
                        canvas.drawImage("0logo", logoX, logoY);
                        if (canvas.model.firstRun) {
                            canvas.drawImage("0sound", soundPos[0], soundPos[1]);
                            canvas.setRgbColor(65535);
                            canvas.graphics.drawRect(soundPos[0] + soundBoxOffset[0] + (canvas.model.flags[0] + 1) % 2 * 55, soundPos[1] + soundBoxOffset[1], soundBoxSize[0], soundBoxSize[1]);
                        }
                        break;
                    }
                    String loadingText = "Loading.....";
                    canvas.selectFont(1);
                    int textWidth = canvas.font.stringWidth(loadingText) + 2;
                    canvas.setRgbColor(26265);
                    canvas.graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
                    canvas.drawTextColored(loadingText, (canvas.getWidth() - textWidth) / 2, canvas.getHeight() * 4 / 5, 0xffffff);
                    break;
                }
                case 1: {
                    GameCanvas2 canvas = this;
                    if (imageCache.get("splash.png") != null) {
                        canvas.drawCentered("splash");
                        canvas.splashShown = true;
                    }
                    break;
                }
                case 2: {
                    GameCanvas2 canvas = this;
                    mainMenuPos[0] = (canvas.getWidth() - canvas.getImageWidth("menu")) / 2;
                    mainMenuPos[1] = (canvas.getHeight() - canvas.getImageHeight("menu")) / 2;
                    canvas.setRgbColor(12808192);
                    canvas.graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
                    if (canvas.canContinue) {
                        canvas.drawCentered("menu");
                        if (canvas.model.progress[0] < 7) {
                            for (int i = 0; i < canvas.menuItems.length; i++)
                                if (i == canvas.menuCursor)
                                    canvas.drawImage("arr", mainMenuPos[0], mainMenuPos[1] + i * 20);

                            canvas.drawImage("menu_open", mainMenuPos[0] + menuOpenOffset[0], mainMenuPos[1] + menuOpenOffset[1]);
                        } else {
                            for (int i = 0; i < canvas.fullMenuItems.length; i++)
                                if (i == canvas.menuCursor)
                                    canvas.drawImage("arr", mainMenuPos[0], mainMenuPos[1] + i * 20);

                        }
                    } else {
                        for (int i = 1; i < 8; i++)
                            canvas.drawFrame("menu", (canvas.getWidth() - canvas.getFrameWidth("menu")) / 2, (canvas.getHeight() - canvas.getImageHeight("menu")) / 2 + i * canvas.getFrameHeight("menu"), i);

                        if (canvas.model.progress[0] >= 7) {
                            for (int i = 0; i < canvas.shortMenuItems.length; i++)
                                if (i == canvas.menuCursor)
                                    canvas.drawImage("arr", mainMenuPos[0], mainMenuPos[1] + (i + 1) * 20);

                        } else {
                            for (int i = 1; i < canvas.menuItems.length; i++)
                                if (i == canvas.menuCursor)
                                    canvas.drawImage("arr", mainMenuPos[0], mainMenuPos[1] + i * 20);

                            canvas.drawImage("menu_open", mainMenuPos[0] + menuOpenOffset[0], mainMenuPos[1] + menuOpenOffset[1]);
                        }
                    }
                    if (canvas.model.flags[0] == 0)
                        canvas.drawImage("off", mainMenuPos[0] + soundOffOffset[0], mainMenuPos[1] + soundOffOffset[1]);
                    break;
                }
                case 3: {
                    GameCanvas2 canvas = this;
                    int[] scores = new int[3];
                    canvas.setRgbColor(12808192);
                    canvas.graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
                    canvas.drawImage("rank_t", rankTitlePos[0], rankTitlePos[1]);
                    if (canvas.rankingPage == 0) {
                        canvas.drawImage("rank2", rankBoardPos[0], rankBoardPos[2]);
                        for (int i = 0; i < 7; i++)
                            if (canvas.model.progress[0] > i)
                                canvas.drawImage("arr3", rankMarkOffsets[0] + i % 7 * rankMarkSpacing[0], rankBoardPos[1] + rankMarkOffsets[1] + i / 7 * rankMarkSpacing[1]);

                        if (!canvas.model.texts[canvas.rankingPage == 0 ? 4 : 9].equals("0")) {
                            canvas.drawOutlinedText(canvas.model.texts[canvas.rankingPage == 0 ? 4 : 9], (canvas.getWidth() - canvas.font.stringWidth(canvas.model.texts[canvas.rankingPage == 0 ? 4 : 9])) / 2, rankBoardPos[2] + rankTextOffsets[1][1], paletteColors[0], paletteColors[4]);
                            canvas.drawOutlinedText("$" + canvas.model.texts[canvas.rankingPage == 0 ? 5 : 10], (canvas.getWidth() - canvas.font.stringWidth("$" + canvas.model.texts[canvas.rankingPage == 0 ? 5 : 10])) / 2, rankBoardPos[2] + rankTextOffsets[1][1] + canvas.font.getHeight(), paletteColors[0], paletteColors[4]);
                        } else {
                            canvas.drawOutlinedText("E M P T Y", (canvas.getWidth() - canvas.font.stringWidth("E M P T Y")) / 2, rankBoardPos[2] + rankTextOffsets[1][1], paletteColors[0], 0xffffff);
                        }
                        canvas.drawFrame("arr2", rankBoardPos[0] + rankArrowOffsets[0][0] + ((canvas.leftPressed) ? -1 : 0), rankBoardPos[2] + rankArrowOffsets[0][1], 0);
                        canvas.drawFrame("arr2", rankBoardPos[0] + rankArrowOffsets[1][0] + (canvas.rightPressed ? 1 : 0), rankBoardPos[2] + rankArrowOffsets[1][1], 1);
                        for (int i = 0; i < 1; i++) {
                            scores[0] = Integer.parseInt(canvas.model.texts[canvas.rankingPage == 0 ? 1 : 6]);
                            if (scores[0] > 0)
                                canvas.drawFrame("game", rankBoardPos[0] + rankGameOffsets[0] + 26, rankBoardPos[1] + rankGameOffsets[1], 0);

                        }

                    } else {
                        canvas.drawImage("rank1", rankBoardPos[0], rankBoardPos[1]);
                        for (int i = 0; i < 21; i++)
                            if (canvas.model.progress[0] > i + 7)
                                canvas.drawImage("arr3", rankMarkOffsets[0] + i % 7 * rankMarkSpacing[0], rankBoardPos[1] + rankMarkOffsets[2] + i / 7 * rankMarkSpacing[1]);

                        if (!canvas.model.texts[canvas.rankingPage == 0 ? 4 : 9].equals("0")) {
                            canvas.drawOutlinedText(canvas.model.texts[canvas.rankingPage == 0 ? 4 : 9], (canvas.getWidth() - canvas.font.stringWidth(canvas.model.texts[canvas.rankingPage == 0 ? 4 : 9])) / 2, rankBoardPos[1] + rankTextOffsets[0][1], paletteColors[0], paletteColors[4]);
                            canvas.drawOutlinedText("$" + canvas.model.texts[canvas.rankingPage == 0 ? 5 : 10], (canvas.getWidth() - canvas.font.stringWidth("$" + canvas.model.texts[canvas.rankingPage == 0 ? 5 : 10])) / 2, rankBoardPos[1] + rankTextOffsets[0][1] + canvas.font.getHeight(), paletteColors[0], paletteColors[4]);
                        } else {
                            canvas.drawOutlinedText("E M P T Y", (canvas.getWidth() - canvas.font.stringWidth("E M P T Y")) / 2, rankBoardPos[1] + rankTextOffsets[0][1], paletteColors[0], 0xffffff);
                        }
                        canvas.drawFrame("arr2", rankBoardPos[0] + rankArrowOffsets[0][0] + ((canvas.leftPressed) ? -1 : 0), rankBoardPos[1] + rankArrowOffsets[0][1], 0);
                        canvas.drawFrame("arr2", rankBoardPos[0] + rankArrowOffsets[1][0] + (canvas.rightPressed ? 1 : 0), rankBoardPos[1] + rankArrowOffsets[1][1], 1);
                        for (int i = 0; i < 3; i++) {
                            scores[i] = Integer.parseInt(canvas.model.texts[(canvas.rankingPage == 0 ? 1 : 6) + i]);
                            if (scores[i] > 0)
                                canvas.drawFrame("game", rankBoardPos[0] + rankGameOffsets[0] + i * 26, rankBoardPos[2] + rankGameOffsets[2], i);

                        }

                    }
                    canvas.leftPressed = false;
                    canvas.rightPressed = false;
                    break;
                }
                case 4: {
                    GameCanvas2 canvas = this;
                    if (layoutSize[0] == 240)
                        canvas.drawImage("menu_logo", canvas.origin[0] + menuLogoOffset[0], canvas.origin[1] + menuLogoOffset[1]);
                    canvas.leftPressed = false;
                    canvas.rightPressed = false;
                    break;
                }
                case 7:
                case 5: {
                    GameCanvas2 canvas = this;
                    canvas.drawImage("help_176", 0, canvas.getHeight() - canvas.getImageHeight("help_176"));
                    if (gameState == 5) {
                        canvas.setRgbColor(16770048);
                        canvas.graphics.fillRect(canvas.getWidth() - canvas.font.stringWidth("Menu"), canvas.getHeight() - canvas.font.getHeight(), canvas.font.stringWidth("Menu"), canvas.font.getHeight());
                        canvas.drawOutlinedText("Menu", canvas.getWidth() - canvas.font.stringWidth("Menu"), canvas.getHeight() - canvas.font.getHeight(), paletteColors[0], 0xffffff);
                    } else {
                        canvas.drawImage("skip", canvas.getWidth() - canvas.getImageWidth("skip"), canvas.getHeight() - canvas.getImageHeight("skip"));
                    }
                    break;
                }
                case 6: {
                    paintTools();
                    paintSlots();
                    GameCanvas2 canvas = this;
                    canvas.setRgbColor(12808192);
                    canvas.graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
                    switch (canvas.setupPage) {
                        case 1:
                            canvas.drawImage("board2", (canvas.getWidth() - canvas.getImageWidth("board2")) / 2, (canvas.getHeight() - canvas.getImageHeight("board2")) / 2);
                            canvas.drawImage("open_w_2", canvas.origin[0] + backgroundOffsets[0][0] + (canvas.getImageWidth("bg1") - canvas.getImageWidth("open_w_2")) / 2, canvas.origin[1] + backgroundOffsets[0][1] + dayIntroOffsets[3][1]);
                            canvas.drawImage("cin_01", canvas.origin[0] + backgroundOffsets[0][0] + (canvas.getImageWidth("bg1") - canvas.getImageWidth("cin_01")) / 2, canvas.origin[1] + backgroundOffsets[0][1] + dayIntroOffsets[4][1]);
                            if (!canvas.model.texts[0].equals("") && !canvas.model.texts[0].equals("null")) {
                                canvas.setRgbColor(paletteColors[0]);
                                canvas.drawText(canvas.model.texts[0], (canvas.getWidth() - canvas.font.stringWidth(canvas.model.texts[0])) / 2, canvas.origin[1] + backgroundOffsets[0][1] + dayIntroOffsets[4][1] + (canvas.getImageHeight("cin_01") - canvas.font.getHeight()) / 2);
                            }
                            canvas.drawImage("menu_bt_ok", canvas.origin[0] + backgroundOffsets[0][0] + (canvas.getImageWidth("bg1") - canvas.getImageWidth("menu_bt_ok")) / 2, canvas.origin[1] + backgroundOffsets[0][1] + dayIntroOffsets[5][1]);
                            canvas.setRgbColor(paletteColors[1]);
                            if (canvas.setupCursor == 0) {
                                canvas.graphics.drawRect(canvas.origin[0] + backgroundOffsets[0][0] + (canvas.getImageWidth("bg1") - canvas.getImageWidth("cin_01")) / 2, canvas.origin[1] + backgroundOffsets[0][1] + dayIntroOffsets[4][1], canvas.getImageWidth("cin_01"), canvas.getImageHeight("cin_01"));
                                canvas.graphics.drawRect((canvas.origin[0] + backgroundOffsets[0][0] + (canvas.getImageWidth("bg1") - canvas.getImageWidth("cin_01")) / 2) - 1, (canvas.origin[1] + backgroundOffsets[0][1] + dayIntroOffsets[4][1]) - 1, canvas.getImageWidth("cin_01") + 2, canvas.getImageHeight("cin_01") + 2);
                            } else {
                                canvas.graphics.drawRect(canvas.origin[0] + backgroundOffsets[0][0] + (canvas.getImageWidth("bg1") - canvas.getImageWidth("menu_bt_ok")) / 2, canvas.origin[1] + backgroundOffsets[0][1] + dayIntroOffsets[5][1], canvas.getImageWidth("menu_bt_ok"), canvas.getImageHeight("menu_bt_ok"));
                                canvas.graphics.drawRect((canvas.origin[0] + backgroundOffsets[0][0] + (canvas.getImageWidth("bg1") - canvas.getImageWidth("menu_bt_ok")) / 2) - 1, (canvas.origin[1] + backgroundOffsets[0][1] + dayIntroOffsets[5][1]) - 1, canvas.getImageWidth("menu_bt_ok") + 2, canvas.getImageHeight("menu_bt_ok") + 2);
                            }
                            break;

                        case 0:
                        case 2:
                            canvas.drawImage("board2", (canvas.getWidth() - canvas.getImageWidth("board2")) / 2, (canvas.getHeight() - canvas.getImageHeight("board2")) / 2);
                            canvas.drawImage("check", (canvas.getWidth() - canvas.getImageWidth("board2")) / 2, (canvas.getHeight() - canvas.getImageHeight("board2")) / 2);
                            canvas.drawImage("arr1", (canvas.getWidth() - canvas.getImageWidth("board2")) / 2 + yesNoArrowOffsets[canvas.setupCursor][0], (canvas.getHeight() - canvas.getImageHeight("board2")) / 2 + yesNoArrowOffsets[canvas.setupCursor][1]);
                            break;

                        case 3:
                            if (canvas.storyPage == 0) {
                                canvas.drawOutlinedText("One day,the old master", storyTextPos[0] + 5, storyTextPos[1] + 2, paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("ask Hero to work as", storyTextPos[0] + 5, storyTextPos[1] + 2 + canvas.font.getHeight(), paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("assistant manger for a", storyTextPos[0] + 5, storyTextPos[1] + 2 + (canvas.font.getHeight() << 1), paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("week. If Heropass the", storyTextPos[0] + 5, storyTextPos[1] + 2 + canvas.font.getHeight() * 3, paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("this task, master will", storyTextPos[0] + 5, storyTextPos[1] + 2 + (canvas.font.getHeight() << 2), paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("support him to open a", storyTextPos[0] + 5, storyTextPos[1] + 2 + canvas.font.getHeight() * 5, paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("new store.", storyTextPos[0] + 5, storyTextPos[1] + 2 + canvas.font.getHeight() * 6, paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("Press down key.", (canvas.getWidth() - canvas.font.stringWidth("Press down key.")) / 2, canvas.getHeight() - canvas.font.getHeight(), paletteColors[0], 0xffffff);
                            }
                            if (canvas.storyPage == 1) {
                                canvas.drawOutlinedText("Senior manager advises:", storyTextPos[0] + 5, storyTextPos[1] + 2, paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("There is a competition", storyTextPos[0] + 5, storyTextPos[1] + 2 + canvas.font.getHeight(), paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("on Wednesday, you ", storyTextPos[0] + 5, storyTextPos[1] + 2 + (canvas.font.getHeight() << 1), paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("should enter to win", storyTextPos[0] + 5, storyTextPos[1] + 2 + canvas.font.getHeight() * 3, paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("more money for the", storyTextPos[0] + 5, storyTextPos[1] + 2 + (canvas.font.getHeight() << 2), paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("new store.", storyTextPos[0] + 5, storyTextPos[1] + 2 + canvas.font.getHeight() * 5, paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("Press confirm key.", (canvas.getWidth() - canvas.font.stringWidth("Press confirm key.")) / 2, canvas.getHeight() - canvas.font.getHeight(), paletteColors[0], 0xffffff);
                            }
                            break;

                        case 4:
                            canvas.drawImage("board1", storyTextPos[0], storyTextPos[1]);
                            if (canvas.storyPage == 0) {
                                canvas.drawOutlinedText("\u75de\u5b50\u7d42\u65bc\u6709\u4e86\u81ea\u5df1\u7684\u5e97", storyTextPos[0] + 5, storyTextPos[1] + 2, paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("\u958b\u5e97\u524d\u5e7e\u9031\u662f\u95dc\u9375,", storyTextPos[0] + 5, storyTextPos[1] + 2 + canvas.font.getHeight(), paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("\u6c7a\u5b9a\u662f\u5426\u80fd\u7e7c\u7e8c\u4e0b\u53bb", storyTextPos[0] + 5, storyTextPos[1] + 2 + (canvas.font.getHeight() << 1), paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("Press down key.", (canvas.getWidth() - canvas.font.stringWidth("Press down key.")) / 2, canvas.getHeight() - canvas.font.getHeight(), paletteColors[0], 0xffffff);
                            }
                            if (canvas.storyPage == 1) {
                                canvas.drawOutlinedText("\u524d\u8f29\u6307\u5c0e:", storyTextPos[0] + 5, storyTextPos[1] + 2, paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("\u65e5\u66dc\u65e5/\u571f\u66dc\u65e5\u53ef\u4ee5", storyTextPos[0] + 5, storyTextPos[1] + 2 + canvas.font.getHeight(), paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("\u8acb\u6253\u5de5\u4ed4\u4f86\u5e6b\u5fd9", storyTextPos[0] + 5, storyTextPos[1] + 2 + (canvas.font.getHeight() << 1), paletteColors[0], 0xffe400);
                                canvas.drawOutlinedText("Press confirm key.", (canvas.getWidth() - canvas.font.stringWidth("Press confirm key.")) / 2, canvas.getHeight() - canvas.font.getHeight(), paletteColors[0], 0xffffff);
                            }
                            break;

                        default:
                            break;
                    }
                    break;
                }

                case 8:
                    paintTools();
                    paintSlots();
                    paintResult();
                    break;

                case 9:
                    paintTools();
                    paintSlots();
                    paintShop();
                    break;

                case 10:
                    paintTools();
                    paintSlots();
                    paintRecipes();
                    break;

                case 11:
                case 12: {
                    paintTools();
                    paintSlots();
                    paintScene();
                    GameCanvas2 canvas = this;
                    try {
                        if (gameState != 12 || !canvas.introShowing) {
                            if (canvas.playMode == 5 || canvas.phase == 7) {
                                canvas.drawOutlinedText("Shopping", (canvas.getWidth() - canvas.font.stringWidth("Shopping")) / 2, shoppingTextPos[1], paletteColors[0], 0xffffff);
                            }
                            // Time bar: the pointer moves along the bar as the elapsed seconds approach the limit
                            if (gameState == 11) {
                                canvas.setRgbColor(0xff0000);
                                canvas.graphics.fillRect(0, 0, canvas.getWidth(), 26);
                                canvas.drawOutlinedText("Time", 0, 4, paletteColors[0], 0xffffff);
                                canvas.setRgbColor(0xffffff);
                                canvas.graphics.fillRect(33, 10, 70, 10);
                                canvas.drawImage("point", timeBarEnds[0][0] + ((timeBarEnds[1][0] - timeBarEnds[0][0]) * (int) canvas.clock.getSeconds()) / (dayLengths[canvas.level / 7] + (canvas.extraTime ? 20 : 0)), timeBarEnds[0][1]);
                            } else {
                                canvas.setRgbColor(0xff0000);
                                canvas.graphics.fillRect(0, 0, canvas.getWidth(), 26);
                                canvas.drawOutlinedText("Time", 0, 4, paletteColors[0], 0xffffff);
                                canvas.setRgbColor(0xffffff);
                                canvas.graphics.fillRect(33, 10, 70, 10);
                                canvas.drawImage("point", timeBarEnds[0][0] + ((timeBarEnds[1][0] - timeBarEnds[0][0]) * (int) canvas.clock.getSeconds()) / (dayLengths[2] + (canvas.extraTime ? 20 : 0)), timeBarEnds[0][1]);
                            }
                            if (gameState != 12)
                                canvas.drawTwoNumbers(canvas.counters[1], canvas.counters[0], moneyGoalPos[0], moneyGoalPos[1]);
                        }
                        canvas.leftPressed = false;
                        canvas.rightPressed = false;
                    } catch (Exception e) {
                        System.out.println("timebar." + e.toString());
                    }
                    break;
                }

                case 13: {
                    GameCanvas2 canvas = this;
                    drawCentered("bg1");
                    canvas.drawCentered("about");
                    break;
                }

                default:
                    break;
            }
            if (messageVisible)
                messageBox.draw();
            painting = false;
        } catch (Exception exception) {
            System.out.println("paint Err:" + exception.toString() + " " + gameState);
        }
    }

    // Draws the shop pages (stages 0-3), the result screen (4) and the notice screens (5-10)
    private void paintShop() {
        setRgbColor(12808192);
        graphics.fillRect(0, 0, getWidth(), getHeight());

        drawImage("board2", (getWidth() - getImageWidth("board2")) / 2, (getHeight() - getImageHeight("board2")) / 2);
        switch(shopPage) {
            case 0:
                drawImage("buy1", (getWidth() - getImageWidth("board2")) / 2, (getHeight() - getImageHeight("board2")) / 2);
                for(int i = 0; i < 4; i++) {
                    if(shopCursor == i) {
                        drawImage("arr", (getWidth() - getImageWidth("board2")) / 2 + shopArrowOffset[0], (getHeight() - getImageHeight("board2")) / 2 + shopArrowOffset[1] + i * 26);
                    }
                }
                break;
            case 1:
                drawImage("buy2", (getWidth() - getImageWidth("board2")) / 2, (getHeight() - getImageHeight("board2")) / 2);
                drawSignedNumber("no", counters[5], (getWidth() - getImageWidth("board2")) / 2 + shopMoneyOffset[0], (getHeight() - getImageHeight("board2")) / 2 + shopMoneyOffset[1], 1, false, false);
                for(int i = 0; i < 5; i++) {
                    if(shopCursor == i) {
                        switch(i) {
                            case 0:
                                drawOutlinedText("Poster", (getWidth() - font.stringWidth("Poster")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTitleOffset[1], paletteColors[0], 16770048);
                                drawOutlinedText("￥1000", (getWidth() - font.stringWidth("￥1000")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTitleOffset[1] + font.getHeight(), paletteColors[0], 16770048);
                                drawOutlinedText("The posters enhance", (getWidth() - font.stringWidth("The posters enhance")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1], paletteColors[0], 16770048);
                                drawOutlinedText("the ambience of the", (getWidth() - font.stringWidth("the ambience of the")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + font.getHeight(), paletteColors[0], 16770048);
                                drawOutlinedText("restaurant, making", (getWidth() - font.stringWidth("restaurant, making")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + (font.getHeight() << 1), paletteColors[0], 16770048);
                                drawOutlinedText("customers relaxed.", (getWidth() - font.stringWidth("customers relaxed.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + font.getHeight() * 3, paletteColors[0], 16770048);
                                break;
                            case 1:
                                drawOutlinedText("Dining Table", (getWidth() - font.stringWidth("Dining Table")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTitleOffset[1], paletteColors[0], 16770048);
                                drawOutlinedText("￥1800", (getWidth() - font.stringWidth("￥1800")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTitleOffset[1] + font.getHeight(), paletteColors[0], 16770048);
                                drawOutlinedText("The dining table ", (getWidth() - font.stringWidth("The dining table")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1], paletteColors[0], 16770048);
                                drawOutlinedText("enhances the  ", (getWidth() - font.stringWidth("enhances the  ")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + font.getHeight(), paletteColors[0], 16770048);
                                drawOutlinedText("furnishing of the ", (getWidth() - font.stringWidth("furnishing of the ")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + (font.getHeight() << 1), paletteColors[0], 16770048);
                                drawOutlinedText("sushi shop, it allows", (getWidth() - font.stringWidth("sushi shop, it allows")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + font.getHeight() * 3, paletteColors[0], 16770048);
                                drawOutlinedText("higher pricing strategy.", (getWidth() - font.stringWidth("higher pricing strategy.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + (font.getHeight() << 2), paletteColors[0], 16770048);
                                drawOutlinedText("increases sushi's sell", (getWidth() - font.stringWidth("increases sushi's sell")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + font.getHeight() * 5, paletteColors[0], 16770048);
                                drawOutlinedText("price.", (getWidth() - font.stringWidth("price.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + font.getHeight() * 6, paletteColors[0], 16770048);
                                break;
                            case 2:
                                drawOutlinedText("Kitchen Table", (getWidth() - font.stringWidth("Kitchen Table")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTitleOffset[1], paletteColors[0], 16770048);
                                drawOutlinedText("￥2500", (getWidth() - font.stringWidth("￥2500")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTitleOffset[1] + font.getHeight(), paletteColors[0], 16770048);
                                drawOutlinedText("The kitchen table can", (getWidth() - font.stringWidth("The kitchen table can")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1], paletteColors[0], 16770048);
                                drawOutlinedText("store twice amount of", (getWidth() - font.stringWidth("store twice amount of")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + font.getHeight(), paletteColors[0], 16770048);
                                drawOutlinedText("ingredients.", (getWidth() - font.stringWidth("ingredients.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + (font.getHeight() << 1), paletteColors[0], 16770048);
                                break;
                            case 3:
                                drawOutlinedText("Rice Cooker", (getWidth() - font.stringWidth("Rice Cooker")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTitleOffset[1], paletteColors[0], 16770048);
                                drawOutlinedText("￥800", (getWidth() - font.stringWidth("￥800")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTitleOffset[1] + font.getHeight(), paletteColors[0], 16770048);
                                drawOutlinedText("The rice cooker provides", (getWidth() - font.stringWidth("The rice cooker provides")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1], paletteColors[0], 16770048);
                                drawOutlinedText("enough rice, preveting", (getWidth() - font.stringWidth("enough rice, preveting")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + font.getHeight(), paletteColors[0], 16770048);
                                drawOutlinedText("shortage or wastage.", (getWidth() - font.stringWidth("shortage or wastage.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + (font.getHeight() << 1), paletteColors[0], 16770048);
                                break;
                            case 4:
                                drawOutlinedText("Refrigerator", (getWidth() - font.stringWidth("Refrigerator")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTitleOffset[1], paletteColors[0], 16770048);
                                drawOutlinedText("￥5000", (getWidth() - font.stringWidth("￥5000")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTitleOffset[1] + font.getHeight(), paletteColors[0], 16770048);
                                drawOutlinedText("The refrigerator", (getWidth() - font.stringWidth("The refrigerator")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1], paletteColors[0], 16770048);
                                drawOutlinedText("provides enough", (getWidth() - font.stringWidth("provides enough")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + font.getHeight(), paletteColors[0], 16770048);
                                drawOutlinedText("ingredients, preventing", (getWidth() - font.stringWidth("ingredients, preventing")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + (font.getHeight() << 1), paletteColors[0], 16770048);
                                drawOutlinedText("shortage or wastage.", (getWidth() - font.stringWidth("shortage or wastage.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + shopTextOffset[1] + font.getHeight() * 3, paletteColors[0], 16770048);
                                break;
                            default:
                                break;
                        }

                        if(ownedItems[i]) {
                            drawImage("icon1", (getWidth() - getImageWidth("board2")) / 2 + shopIconOffset[0], (getHeight() - getImageHeight("board2")) / 2 + shopIconOffset[1]);
                        }
                    }
                }
                drawFrame("buy_bt", 0, getHeight() - getFrameHeight("buy_bt"), 1);
                drawFrame("buy_bt", getWidth() - getFrameWidth("buy_bt"), getHeight() - getFrameHeight("buy_bt"), 0);
                break;
            case 2:
                for(int i = 0; i < 2; i++)
                    if(shopCursor == i) {
                        drawImage("buy3", (getWidth() - getImageWidth("board2")) / 2, (getHeight() - getImageHeight("board2")) / 2);
                        drawFrame("buy3_w", (getWidth() - getImageWidth("board2")) / 2 + adTitleOffset[0], (getHeight() - getImageHeight("board2")) / 2 + adTitleOffset[1], i);
                        if(ownedItems[i + 5]) {
                            drawImage("icon1", (getWidth() - getImageWidth("board2")) / 2 + shopIconOffset[0], (getHeight() - getImageHeight("board2")) / 2 + shopIconOffset[1]);
                        }
                    }

                drawSignedNumber("no", counters[5], (getWidth() - getImageWidth("board2")) / 2 + shopMoneyOffset[0], (getHeight() - getImageHeight("board2")) / 2 + shopMoneyOffset[1], 1, false, false);
                drawFrame("buy_bt", 0, getHeight() - getFrameHeight("buy_bt"), 1);
                drawFrame("buy_bt", getWidth() - getFrameWidth("buy_bt"), getHeight() - getFrameHeight("buy_bt"), 0);
                break;
            case 3:
                for(int i = 0; i < 4; i++)
                    if(shopCursor == i) {
                        drawImage("buy3", (getWidth() - getImageWidth("board2")) / 2, (getHeight() - getImageHeight("board2")) / 2);
                        drawFrame("buy4_w1", (getWidth() - getImageWidth("board2")) / 2 + toolTitleOffset[0], (getHeight() - getImageHeight("board2")) / 2 + toolTitleOffset[1], i);
                        switch(i) {
                            case 0:
                                drawOutlinedText("Pleasing the two long-awaiting ", (getWidth() - font.stringWidth("Pleasing the two long-awaiting")) / 2, (getHeight() - getImageHeight("board2")) / 2 + toolTextOffset[1], paletteColors[0], 16770048);
                                drawOutlinedText("customers, making them feel good.", (getWidth() - font.stringWidth("customers, making them feel good.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + toolTextOffset[1] + font.getHeight(), paletteColors[0], 16770048);
                                break;
                            case 1:
                                drawOutlinedText("Time move slower;effect", (getWidth() - font.stringWidth("Time move slower;effect")) / 2, (getHeight() - getImageHeight("board2")) / 2 + toolTextOffset[1], paletteColors[0], 16770048);
                                drawOutlinedText("lasts for 20 seconds.", (getWidth() - font.stringWidth("lasts for 20 seconds")) / 2, (getHeight() - getImageHeight("board2")) / 2 + toolTextOffset[1] + font.getHeight(), paletteColors[0], 16770048);
                                break;
                            case 2:
                                drawOutlinedText("Tips will double;effect", (getWidth() - font.stringWidth("Tips will double; effect")) / 2, (getHeight() - getImageHeight("board2")) / 2 + toolTextOffset[1], paletteColors[0], 16770048);
                                drawOutlinedText("lasts for 60 seconds.", (getWidth() - font.stringWidth("lasts for 60 seconds.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + toolTextOffset[1] + font.getHeight(), paletteColors[0], 16770048);
                                break;
                            case 3:
                                drawOutlinedText("Helper is stocking up;effect", (getWidth() - font.stringWidth("Helper is stocking up;effect")) / 2, (getHeight() - getImageHeight("board2")) / 2 + toolTextOffset[1], paletteColors[0], 16770048);
                                drawOutlinedText("lasts for 80 seconds.", (getWidth() - font.stringWidth("lasts for 80 seconds.")) / 2, (getHeight() - getImageHeight("board2")) / 2 + toolTextOffset[1] + font.getHeight(), paletteColors[0], 16770048);
                                break;
                            default:
                                break;
                        }
                        if(ownedItems[i + 5 + 2]) {
                            drawImage("icon1", (getWidth() - getImageWidth("board2")) / 2 + shopIconOffset[0], (getHeight() - getImageHeight("board2")) / 2 + shopIconOffset[1]);
                        }
                    }

                drawSignedNumber("no", counters[5], (getWidth() - getImageWidth("board2")) / 2 + shopMoneyOffset[0], (getHeight() - getImageHeight("board2")) / 2 + shopMoneyOffset[1], 1, false, false);
                drawFrame("buy_bt", 0, getHeight() - getFrameHeight("buy_bt"), 1);
                drawFrame("buy_bt", getWidth() - getFrameWidth("buy_bt"), getHeight() - getFrameHeight("buy_bt"), 0);
                break;
            case 4:
                setRgbColor(12808192);
                graphics.fillRect(0, 0, getWidth(), getHeight());
                if(level == 7) {
                    drawCentered("win1");
                    drawSignedNumber("no", counters[5] / 2, (getWidth() - getImageWidth("win1")) / 2 + winMoneyOffset[0], (getHeight() - getImageHeight("win1")) / 2 + winMoneyOffset[1], 1, false, false);
                }
                drawOutlinedText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), paletteColors[0], 16777215);
                break;
            case 5:
               { drawCentered("board1");
                drawFrame("ad", (getWidth() - getFrameWidth("ad")) / 2, (getHeight() - getFrameHeight("ad")) / 2, 0);
                drawOutlinedText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), paletteColors[0], 16777215);
                break;
               }
            case 6:
              {  drawCentered("board1");
                drawFrame("ad", (getWidth() - getFrameWidth("ad")) / 2, (getHeight() - getFrameHeight("ad")) / 2, 1);
                drawOutlinedText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), paletteColors[0], 16777215);
                break;
              }
            case 7:
               { drawCentered("board1");
                drawOutlinedText("Import more materials,", (getWidth() - font.stringWidth("Import more materials,")) / 2, origin[1] + backgroundOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2, paletteColors[0], 16777215);
                drawOutlinedText("you can make more", (getWidth() - font.stringWidth("you can make more")) / 2, origin[1] + backgroundOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2 + font.getHeight(), paletteColors[0], 16777215);
                drawOutlinedText("types of sushi!", (getWidth() - font.stringWidth("types of sushi!")) / 2, origin[1] + backgroundOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2 + (font.getHeight() << 1), paletteColors[0], 16777215);
                drawOutlinedText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), paletteColors[0], 16777215);
                break;
               }
            case 8:
               { drawCentered("board1");
                drawOutlinedText("Not enough customers,", (getWidth() - font.stringWidth("Not enough customers,")) / 2, origin[1] + backgroundOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2, paletteColors[0], 16777215);
                drawOutlinedText("try to advertise!", (getWidth() - font.stringWidth("try to advertise!")) / 2, origin[1] + backgroundOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2 + font.getHeight(), paletteColors[0], 16777215);
                drawOutlinedText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), paletteColors[0], 16777215);
                break;
               }
            case 9:
               { drawCentered("board1");
                drawOutlinedText("More customer,", (getWidth() - font.stringWidth("More customer,")) / 2, origin[1] + backgroundOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2, paletteColors[0], 16777215);
                drawOutlinedText("and some with bad temper!", (getWidth() - font.stringWidth("and some with bad temper!")) / 2, origin[1] + backgroundOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2 + font.getHeight(), paletteColors[0], 16777215);
                drawOutlinedText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), paletteColors[0], 16777215);
                break;
               }
            case 10:
               { drawCentered("board1");
                drawOutlinedText("Someone posts your,", (getWidth() - font.stringWidth("Someone posts your,")) / 2, origin[1] + backgroundOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2, paletteColors[0], 16777215);
                drawOutlinedText("store on blog,", (getWidth() - font.stringWidth("store on blog,")) / 2, origin[1] + backgroundOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2 + font.getHeight(), paletteColors[0], 16777215);
                drawOutlinedText("more customer!", (getWidth() - font.stringWidth("more customer!")) / 2, origin[1] + backgroundOffsets[0][1] + (getImageHeight("bg1") - 6 * font.getHeight()) / 2 + (font.getHeight() << 1), paletteColors[0], 16777215);
                drawOutlinedText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(), paletteColors[0], 16777215);
                break;
               }
            default:
                break;
        }
    }

         private void paintResult() {
        switch (resultPage) {
        case 0:                                                          //原始(1.)
                if (-getImageHeight("board2")+ (stateTicks * stateTicks * stateTicks) / 4 < origin[1]+ resultBoardPos[1] && stateTicks < 15) 
                     {drawImage("board2", origin[0]+resultBoardPos[0], -185 + (stateTicks * stateTicks * stateTicks) / 4);
                    }else{
                                drawImage("board2", origin[0]+resultBoardPos[0], resultBoardPos[1]);
                                drawImage("score", origin[0]+resultBoardPos[0], resultBoardPos[1]);                          //分數板
                        
                          for (int i = 0; i < counters.length - 1; i++) 
                                drawSignedNumber("no", counters[i], origin[0]+ resultBoardPos[0] + resultValueXs[i],
                                        resultBoardPos[1] + competitionResultOffsets[2][1] + i * 18 + 2, 0, false, false);
                          drawSignedNumber("no", counters[1] + counters[4], origin[0]+resultBoardPos[0]+ resultValueXs[counters.length - 1],
                    resultBoardPos[1] + competitionResultOffsets[2][1] + 18 * (counters.length - 1) + 8, 0, false, false);
                                             
                
            if (counters[1] >= counters[0]) {
                    drawImage("score_w1", origin[0]+resultBoardPos[0] + goalMetOffset[0], resultBoardPos[1] + goalMetOffset[1]);    //達成分數以上版型
                    drawImage("people1", cheerPos[0], cheerPos[1]);                                             //玩家上
                if (stateTicks % 15 != 0 && stateTicks % 15 != 1) {
                    drawImage("people11", cheerPos[0] + cheerFrameOffset[0], cheerPos[1] + cheerFrameOffset[1]);
                }
                } else {
                    drawImage("score_w2", origin[0]+resultBoardPos[0] + goalMissedOffset[0], resultBoardPos[1] + goalMissedOffset[1]);  //達成分數以下版型
                    drawImage("people2", standPos[0], standPos[1]);                                           //玩家下
                if (stateTicks % 7 == 0) {
                    drawImage("people22", standPos[0] + standFrameOffset[0], standPos[1] + standFrameOffset[1]);
                }

          }
                    if (stateTicks > 1000 / (int) frameInterval) {
                        drawOutlinedText("Press confirm key.", (getWidth()- font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(),paletteColors[0], 0xFFFFFF);        }
                            
                     
          }
                
                break;                                                                                                                              //1.~end
       
            case 1:                                                      //show操作引導(2.)
        drawImage("board2", origin[0]+resultBoardPos[0], resultBoardPos[1]);
        drawImage("score_f", origin[0]+resultBoardPos[0] + resultSignOffset[0], resultBoardPos[1] + resultSignOffset[1]);  //引導牌子 
        drawImage("arr1", origin[0]+resultBoardPos[0] + retryArrowOffsets[retryCursor][0],
                resultBoardPos[1] + retryArrowOffsets[retryCursor][1]);                                       //箭頭產生
        
        drawImage("people2", standPos[0], standPos[1]);                                     //站立左右動
                if (stateTicks % 7 == 0) {
                    drawImage("people22", standPos[0] + standFrameOffset[0], standPos[1] + standFrameOffset[1]);
        }
                
                break;                                                                                                             //2.~end
                
            case 2:                                                      //通關版+答案(3.)
                setRgbColor(0xC37000);
                graphics.fillRect(0, 0, getWidth(), getHeight());
              if (-getImageHeight("board2")+ (stateTicks * stateTicks * stateTicks) / 4 < backgroundOffsets[0][1]) 
                     {drawImage("board2", origin[0]+resultBoardPos[0], resultBoardPos[1]);
                    }else{
          drawImage("board2", origin[0]+resultBoardPos[0], resultBoardPos[1]);
    
           switch (competitionType) {
                case 0:
                    drawFrame("test_rw1", origin[0]+backgroundOffsets[0][0] + competitionResultOffsets[1][0],
                            backgroundOffsets[0][1] + competitionResultOffsets[1][1] - 25, 0);                        
                    break;
                case 1:
                    drawFrame("test_rw1", origin[0]+backgroundOffsets[0][0] + competitionResultOffsets[1][0],
                            backgroundOffsets[0][1] + competitionResultOffsets[1][1] - 25, 1);              
                    break;
                case 2:
                    drawFrame("test_rw1", origin[0]+backgroundOffsets[0][0] + competitionResultOffsets[1][0],
                            backgroundOffsets[0][1] + competitionResultOffsets[1][1] - 25, 2);               
                    break;
            }
         
    
             if (competitionType == 0) {                                                                                                //2.設定分數
                    drawSignedNumber("no", counters[3] + dishesThrown, origin[0]+
                            backgroundOffsets[0][0] + competitionResultOffsets[2][0], backgroundOffsets[0][1] + dayGoalOffsets[1][1] - 25, 0, false, false);
                    drawSignedNumber("no", counters[3], origin[0]+backgroundOffsets[0][0] + competitionResultOffsets[2][0],
                                backgroundOffsets[0][1] + dayGoalOffsets[1][1] + 18 - 25, 0, false, false);
                            
                        } else if (competitionType == 1) {
                            drawSignedNumber("no", counters[2], origin[0]+backgroundOffsets[0][0] + competitionResultOffsets[2][0],
                                    backgroundOffsets[0][1] + dayGoalOffsets[1][1] - 25, 0, false, false);
                            drawSignedNumber("no", counters[3], origin[0]+backgroundOffsets[0][0] + competitionResultOffsets[2][0],
                                    backgroundOffsets[0][1] + dayGoalOffsets[1][1] + 18 - 25, 0, false, false);
                        } else {
                            drawSignedNumber("no", counters[2], origin[0]+backgroundOffsets[0][0] + competitionResultOffsets[2][0],
                                    backgroundOffsets[0][1] + dayGoalOffsets[1][1] - 25, 0, false, false);
                            drawSignedNumber("no", happyCustomers, origin[0]+backgroundOffsets[0][0] + competitionResultOffsets[2][0],
                                    backgroundOffsets[0][1] + dayGoalOffsets[1][1] + 18 - 25, 0, false, false);
             
                         }
      
                        if (competitionWon) {                                                                                  //3.圖片跟玩家
                                drawImage("score_w1", origin[0]+resultBoardPos[0] + goalMetOffset[0], resultBoardPos[1] + goalMetOffset[1]);    
                                drawImage("people1", cheerPos[0], cheerPos[1]);                                              
                                if (stateTicks % 15 != 0 && stateTicks % 15 != 1) {
                                    drawImage("people11", cheerPos[0] + cheerFrameOffset[0], cheerPos[1] + cheerFrameOffset[1]);
                                    }
                  switch (competitionType) {
                case 0:
                    drawFrame("test_rw2", origin[0]+resultBoardPos[0] + medalOffset[0], resultBoardPos[1] + medalOffset[1], 0);
                    break;
                case 1:
                    drawFrame("test_rw2", origin[0]+resultBoardPos[0] + medalOffset[0], resultBoardPos[1] + medalOffset[1], 1);
                    break;
                case 2:
                    drawFrame("test_rw2", origin[0]+resultBoardPos[0] + medalOffset[0], resultBoardPos[1] + medalOffset[1], 2);
                    break;
      
           }
                                }else{
                                    drawImage("score_w2", origin[0]+resultBoardPos[0] + goalMissedOffset[0], resultBoardPos[1] + goalMissedOffset[1]);  
                                    drawImage("people2", standPos[0], standPos[1]);                                            
                                    if (stateTicks % 7 == 0) {
                                        drawImage("people22", standPos[0] + standFrameOffset[0], standPos[1] + standFrameOffset[1]);
                                        }
                                    }
         
                if (stateTicks > 1000 / (int) frameInterval) {
                    drawOutlinedText("Press confirm key.", (getWidth()- font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(),paletteColors[0], 0xFFFFFF);
                }
           }
        break;                                                                                                                //3._end
        case 3:                                                                                                                  //特效(4.)
            setRgbColor(0xC37000);
            graphics.fillRect(0, 0, getWidth(), getHeight());
          drawCentered("win2");
         
   
        }
         }


          private void paintTools() {
        try{
            if(phase==7) drawOutlinedText("購物中",(getWidth()- font.stringWidth("購物中")) / 2,shoppingTextPos[1],paletteColors[0],0xFFFFFF);
            if(gameState!=7&&gameState!=5){
                if (ownedItems[0]) drawImage("tool1", toolIconPos[0][0], toolIconPos[0][1]);                  //道具1
                if (slowActive) drawFrame("icon2", effectIconPos[0][0], effectIconPos[0][1], 1);
                if (tipsActive) drawFrame("icon2", effectIconPos[1][0], effectIconPos[1][1], 0);
                if (helperActive) drawFrame("icon2", effectIconPos[2][0], effectIconPos[2][1], 2);
            
            }
              leftPressed=false;
         rightPressed = false;
            }catch(Exception e){System.out.println("1."+e.toString());}
    }
       private void paintSlots() {                                        
        try{   
                          if (ownedItems[1]) 
                                              setRgbColor(0xD1F1FD);                                                               //玩家背景色                       
                                                        
                                else setRgbColor(0xFFFFFF);                                                                    //原始背景色
                                                graphics.fillRect(40, 110, 138, 68);
        
            if (ownedItems[2]) setRgbColor(0x72B7FF);
                        else setRgbColor(0xEBB629); 
                        graphics.fillRect(0, toolPanelPos[1], 41, 27);
                        graphics.fillRect(9, toolPanelPos[1] + 27, 32, 40);                                             //背景
                        graphics.fillRect(9, toolPanelPos[1] + 27 + 40, 172, 34);
                                     
                  for (int i = 0; i < ingredientPrices.length; i++) {                                           //道具   
                      
                                    if(i<3){             //上排道具*3
                              if (playMode != 2 && playMode != 5 && phase != 2 && phase != 3 && phase != 4 && phase != 7 && recipePage != 2) {   
                                      if (stock[i] == 0)                                                                        //耗光
                                        {if (i == 2) {setRgbColor(0x000000);graphics.fillRect(baseIconPos[i][0], baseIconPos[i][1], 26, 26);
                                                                if (stateTicks % 3 == 0) {drawImage("empty", baseIconPos[i][0], baseIconPos[i][1]);
                                             }}
                                        if (i == 1) {drawFrame("item1", baseIconPos[i][0], baseIconPos[i][1], 3);
                                            if (stateTicks % 3 == 0) {drawImage("empty", baseIconPos[i][0], baseIconPos[i][1]);
                                            }
                                        }    
                                        if (i == 0) {drawFrame("item2", baseIconPos[i][0], baseIconPos[i][1], 3);
                                            if (stateTicks % 3 == 0) {drawImage("empty", baseIconPos[i][0], baseIconPos[i][1]);
                                                }}
                                              } else {
                                            if (i == 2) {int frameRow = 0;
                                                switch (stock[i]) {
                                                 case 1:
                                                case 2: frameRow = 2;break;
                                                 case 3: frameRow = 1;break;
                                                 }drawFrame("item", baseIconPos[i][0], baseIconPos[i][1], (i -2)  + frameRow * 13);
                                            } else {int frameRow = 0;
                                                switch (stock[i]) {
                                                 case 1: frameRow = 2;break;
                                                  case 2:
                                                 case 3: frameRow = 1;break;
                                                 case 4:
                                                 case 5: frameRow = 0;break;
                                }if (i == 1) { drawFrame("item1", baseIconPos[i][0], baseIconPos[i][1], (i-1) + frameRow);}
                                 if (i == 0) { drawFrame("item2", baseIconPos[i][0], baseIconPos[i][1], i + frameRow);} } } } else {
                                            if (stock[i] == 0) {  if (i == 2) {
                                                            setRgbColor(0x000000);
                                                            graphics.fillRect(baseIconPos[i][0], baseIconPos[i][1], 26, 26);
                                                            if (stateTicks % 3 == 0) {
                                                                drawImage("empty", baseIconPos[i][0], baseIconPos[i][1]);
                                                            }
                                                        }
                                                        if (i == 1) {
                                                            drawFrame("item1", baseIconPos[i][0], baseIconPos[i][1], 3);
                                                            if (stateTicks % 3 == 0) {
                                                                drawImage("empty", baseIconPos[i][0], baseIconPos[i][1]);
                                                            }
                                                        }
                                                        if (i == 0) {
                                                            drawFrame("item2", baseIconPos[i][0], baseIconPos[i][1], 3);
                                                            if (stateTicks % 3 == 0) {
                                                                drawImage("empty", baseIconPos[i][0], baseIconPos[i][1]);
                                                            }
                                                        }
                                                    } else {
                                                        if (i == 2) {
                                                            int frameRow = 0;
                                                            switch (stock[i]) {
                                                                case 1:
                                                                case 2:
                                                                    frameRow = 2;
                                                                    break;
                                                                case 3:
                                                                    frameRow = 1;
                                                                    break;
                                                            }
                                                            drawFrame("item", baseIconPos[i][0], baseIconPos[i][1], (i-2)  + frameRow * 13);
                                                        } else {
                                                            int frameRow = 0;
                                                            switch (stock[i]) {
                                                                case 1:
                                                                    frameRow = 2;
                                                                    break;
                                                                case 2:
                                                                case 3:
                                                                    frameRow = 1;
                                                                    break;
                                                                case 4:
                                                                case 5:
                                                                    frameRow = 0;
                                                                    break;
                                                            }
                                                            if (i == 1) {
                                                                drawFrame("item1", baseIconPos[i][0], baseIconPos[i][1],  (i-1) + frameRow);
                                                            }
                                                            if (i == 0) {
                                                                drawFrame("item2", baseIconPos[i][0], baseIconPos[i][1],  i + frameRow);
                                                            }
                                                        }
                                                    }
                                                    if (i == ingredientCursor) {
                                                        if (ingredientCursor == 0) {
                                                            setRgbColor(0xFF0000);
                                                            graphics.drawRect(baseIconPos[i][0], baseIconPos[i][1], getFrameWidth("item2"), getFrameHeight("item2"));
                                                        } else if (ingredientCursor == 1) {
                                                            setRgbColor(0xFF0000);
                                                            graphics.drawRect(baseIconPos[i][0], baseIconPos[i][1], getFrameWidth("item1"), getFrameHeight("item1"));
                                                        } else if (ingredientCursor == 2) {
                                                            setRgbColor(0xFF0000);
                                                            graphics.drawRect(baseIconPos[i][0], baseIconPos[i][1], getFrameWidth("item"), getFrameHeight("item"));
                                                        }
                                                        cursorMoved = false;
                                                                                         } 
                                            drawFrame("no1", baseIconPos[i][0], baseIconPos[i][1], i);                             //紅框、不可使用道具
                                        }
                            }else if(i>2&&i<6){                                                                                 //中排道具*3                                    
                                int temp=i-3;
                              if (playMode != 2 && playMode != 5 && phase != 2 && phase != 3 && phase != 4 && phase != 7 && recipePage != 2) { 
                                        if (stock[3+temp] == 0) {
                                            // If the ingredient is out of stock, just draw the empty background.
                                            setRgbColor(0x000000);
                                            graphics.fillRect(toppingIconPos[temp][0], toppingIconPos[temp][1], 26, 26);
                                            if (stateTicks % 3 == 0) {
                                                drawImage("empty", toppingIconPos[temp][0], toppingIconPos[temp][1]);
                                            }
                                        } else {
                                            // Determine the frame row based on the stock left.
                                            int frameRow = 0;
                                            switch (stock[3+temp]) {
                                                case 1:
                                                case 2:
                                                    frameRow = 2;
                                                    break;
                                                case 3:
                                                    frameRow = 1;
                                                    break;
                                            }
                                            if (cupType == 1) {
                                                // Each item icon is drawn with an adjusted index.
                                                drawFrame("item", toppingIconPos[temp][0], toppingIconPos[temp][1], temp + 1 + 6 + (frameRow * 13));
                                            } else {
                                                drawFrame("item", toppingIconPos[temp][0], toppingIconPos[temp][1], temp + 1 + (frameRow * 13));
                                            }
                                        }
                            } else {
                                        if (stock[temp+3] == 0) {
                                        setRgbColor(0x000000);
                                        graphics.fillRect(toppingIconPos[temp][0], toppingIconPos[temp][1], 26, 26);
                                        if (stateTicks % 3 == 0) {
                                                        drawImage("empty", toppingIconPos[temp][0], toppingIconPos[temp][1]);
                                }
                            } else {
                                int frameRow = 0;
                                switch (stock[temp+3]) {
                                    case 1:
                                    case 2:
                                        frameRow = 2;
                                        break;
                                    case 3:
                                        frameRow = 1;
                                        break;
                                   }
                                                        
                                if (cupType == 1) {
                                    drawFrame("item", toppingIconPos[temp][0], toppingIconPos[temp][1],temp+ 1+6+(frameRow * 13));
                                } else {
                                    drawFrame("item", toppingIconPos[temp][0], toppingIconPos[temp][1], temp+ 1 + (frameRow * 13));
                                }
                            }
                            if (temp+3 == ingredientCursor) {
                                setRgbColor(0xFF0000);
                                graphics.drawRect(toppingIconPos[temp][0], toppingIconPos[temp][1], getFrameWidth("item"), getFrameHeight("item"));
                                cursorMoved = false;
                            }
                            drawFrame("no1", toppingIconPos[temp][0], toppingIconPos[temp][1], temp+3);
                            }
       } else if(cupType!=0&&cupType!=1||i<=5||i>=9) {                                     
                          if ((cupType==2||cupType==3) && i > 8) {                                                    //下排道具*3
                                int temp=i-3-3;
                              if (playMode != 2 && playMode != 5 && phase != 2 && phase != 3 && phase != 4 && phase != 7 && recipePage != 2) { 
                         
                             if (stock[temp+6] == 0) {
                                  setRgbColor(0x000000);
                                   graphics.fillRect(toppingIconPos[temp][0], toppingIconPos[temp][1], 26, 26);
                                     if (stateTicks % 3 == 0) {
                                               drawImage("empty", toppingIconPos[temp][0], toppingIconPos[temp][1]);
                                                                }
                             } else {
                                 int frameRow = 0;
                                 switch (stock[temp+6]) {
                                  case 1:
                                 case 2:
                               frameRow = 2;
                                  break;
                               case 3:
                                frameRow = 1;
                                break;
                                }drawFrame("item", toppingIconPos[temp][0], toppingIconPos[temp][1], temp + 1+6 + (frameRow * 13));
                                                              }
                                                     } else {
                                                        if (stock[temp+6] == 0) {
                                                        drawImage("itembg", toppingIconPos[temp][0], toppingIconPos[temp][1]);
                                                        if (stateTicks % 3 == 0) {
                                                        drawImage("empty", toppingIconPos[temp][0], toppingIconPos[temp][1]);
                                                }
                                                    } else {
                                              int frameRow = 0;
                                                switch (stock[temp+6]) {
                                                case 1:
                                                case 2:
                                                    frameRow = 2;
                                                    break;
                                                case 3:
                                                    frameRow = 1;
                                                    break;
                                                }
                                                
                                                drawFrame("item", toppingIconPos[temp][0], toppingIconPos[temp][1], temp + 1 +6 + (frameRow * 13));
                                                    }
                            if (ingredientCursor > 5 && ingredientCursor < 9) {
                                if (ingredientCursor == 6) {
                                    setRgbColor(0xFF0000);
                                    graphics.drawRect(toppingIconPos[3][0], toppingIconPos[3][1], getFrameWidth("item"), getFrameHeight("item"));
                                    drawFrame("no1", toppingIconPos[3][0], toppingIconPos[3][1], 6);
                                    cursorMoved = false;
                                }
                                if (ingredientCursor == 7) {
                                    setRgbColor(0xFF0000);
                                    graphics.drawRect(toppingIconPos[4][0], toppingIconPos[4][1], getFrameWidth("item"), getFrameHeight("item"));
                                    drawFrame("no1", toppingIconPos[4][0], toppingIconPos[4][1], 7);
                                    cursorMoved = false;
                                }
                                if (ingredientCursor == 8) {
                                    setRgbColor(0xFF0000);
                                    graphics.drawRect(toppingIconPos[5][0], toppingIconPos[5][1], getFrameWidth("item"), getFrameHeight("item"));
                                    drawFrame("no1", toppingIconPos[5][0], toppingIconPos[5][1], 8);
                                    cursorMoved = false;
                                }
                            }
                            drawFrame("no1", toppingIconPos[temp][0], toppingIconPos[temp][1], temp + 3);               
                            }
                        }
                        }else{                                                                                                   //下排道具*3
                                int temp=i-3;
                              if (playMode != 2 && playMode != 5 && phase != 2 && phase != 3 && phase != 4 && phase != 7 && recipePage != 2) { 
                                  
                                        if (stock[temp+3] == 0) {
                                        setRgbColor(0x000000);
                                        graphics.fillRect(toppingIconPos[temp][0], toppingIconPos[temp][1], 26, 26);
                                        if (stateTicks % 3 == 0) {
                                                        drawImage("empty", toppingIconPos[temp][0], toppingIconPos[temp][1]);
                                }
                            } else {
                                int frameRow = 0;
                                switch (stock[temp+3]) {
                                    case 1:
                                    case 2:
                                        frameRow = 2;
                                        break;
                                    case 3:
                                        frameRow = 1;
                                        break;
                                   }
                                                        
                              drawFrame("item", toppingIconPos[temp][0], toppingIconPos[temp][1], temp+ 1+(frameRow * 13));
                                                    }
                                   } else {
                                                    if (stock[temp+3] == 0) {
                                                        setRgbColor(0x000000);
                                                        graphics.fillRect(toppingIconPos[temp][0], toppingIconPos[temp][1], 26, 26);
                                                        if (stateTicks % 3 == 0) {
                                                            drawImage("empty", toppingIconPos[temp][0], toppingIconPos[temp][1]);
                                                        }
                                                    } else {
                                                        int frameRow = 0;
                                                        switch (stock[temp+3]) {
                                                            case 1:
                                                            case 2:
                                                                frameRow = 2;
                                                                break;
                                                            case 3:
                                                                frameRow = 1;
                                                                break;
                                                        }
                                         drawFrame("item", toppingIconPos[temp][0], toppingIconPos[temp][1],  temp + 1 + (frameRow * 13));
                                          }
                                    if (temp+3 == ingredientCursor) {
                                        setRgbColor(0xFF0000);
                                        graphics.drawRect(toppingIconPos[temp][0], toppingIconPos[temp][1], getFrameWidth("item"), getFrameHeight("item"));
                                        cursorMoved = false;
                                    }
                                    drawFrame("no1", toppingIconPos[temp][0], toppingIconPos[temp][1], temp + 3); 
                                     }
                                }                                                                       
                        }                
           
        }catch(Exception e){System.out.println("2."+e.toString());}
    }
        

    private void paintScene() {
        if (!playerPaused) {
            GameCanvas2 canvas = this;
            try {
                for (int i1 = 0; i1 < canvas.laneCount; i1++) {
                    if (canvas.orders[i1] != 0 && !canvas.introShowing) {
                        canvas.setRgbColor(16711680);
                        // waiting time in half-second steps; the order shakes once patience runs low
                        long l = (System.currentTimeMillis() - canvas.orderTimes[i1]) / 500L;
                        if (canvas.playMode == 4) {
                            if (canvas.scrolling && canvas.laneX[i1] >= canvas.origin[0] + laneBounds[0][0]) {
                                if (l / 2L < canvas.moodSeconds * 3 - 5) {
                                    canvas.drawFrame("order", canvas.laneX[i1], canvas.laneY[i1], canvas.orders[i1] - 1);
                                    if (canvas.hitCount[canvas.selectedLane] != 0 && i1 == canvas.selectedLane) {
                                        canvas.graphics.drawRect(canvas.laneX[i1] - canvas.hitCount[canvas.selectedLane] / 4, canvas.laneY[i1] - canvas.hitCount[canvas.selectedLane],
                                                canvas.getFrameWidth("order"), canvas.getFrameHeight("order"));
                                    }
                                } else if (l / 2L >= canvas.moodSeconds * 3 - 5 && l % 2L == 0L) {
                                    if (l % 2L == 0L) {
                                        canvas.drawFrame("order", canvas.laneX[i1] - 2, canvas.laneY[i1], canvas.orders[i1] - 1);
                                    } else {
                                        canvas.drawFrame("order", canvas.laneX[i1] + 2, canvas.laneY[i1], canvas.orders[i1] - 1);
                                    }
                                } else if (l / 2L >= canvas.moodSeconds * 3 - 5 && l % 2L == 1L) {
                                    if (l % 2L == 0L) {
                                        canvas.drawFrame("order", canvas.laneX[i1] - 2, canvas.laneY[i1], canvas.orders[i1] - 1);
                                    } else {
                                        canvas.drawFrame("order", canvas.laneX[i1] + 2, canvas.laneY[i1], canvas.orders[i1] - 1);
                                    }
                                }
                                canvas.drawFrame("order_ht", canvas.laneX[i1], canvas.laneY[i1], canvas.moods[i1] - 1);
                                if (canvas.laneX[canvas.selectedLane] != 0 && i1 == canvas.selectedLane) {
                                    canvas.graphics.drawRect(canvas.laneX[canvas.selectedLane], canvas.laneY[i1], canvas.getFrameWidth("order"), canvas.getFrameHeight("order"));
                                    canvas.graphics.drawRect(canvas.laneX[canvas.selectedLane] - 1, canvas.laneY[i1] - 1, canvas.getFrameWidth("order") + 2, canvas.getFrameHeight("order") + 2);
                                }
                                canvas.drawFrame("no1", canvas.laneX[i1], canvas.laneY[i1], i1);
                            } else {
                                if (l / 2L < canvas.moodSeconds * 3 - 5) {
                                    canvas.drawFrame("order", canvas.laneX[i1], canvas.laneY[i1], canvas.orders[i1] - 1);
                                    if (canvas.laneX[canvas.selectedLane] != 0 && i1 == canvas.selectedLane) {
                                        canvas.graphics.drawRect(canvas.laneX[canvas.selectedLane], canvas.laneY[i1], canvas.getFrameWidth("order"), canvas.getFrameHeight("order"));
                                        canvas.graphics.drawRect(canvas.laneX[canvas.selectedLane] - 1, canvas.laneY[i1] - 1, canvas.getFrameWidth("order") + 2,
                                                canvas.getFrameHeight("order") + 2);
                                    }
                                } else if (l / 2L >= canvas.moodSeconds * 3 - 5) {
                                    long l1 = l % 2L;
                                    int i2 = l1 < 0L ? -1 : l1 == 0L ? 0 : 1;
                                    canvas.drawFrame("order", canvas.laneX[i1], canvas.laneY[i1], canvas.orders[i1] - 1);
                                }
                                canvas.drawFrame("order_ht", canvas.laneX[i1], canvas.laneY[i1], canvas.moods[i1] - 1);
                                if (canvas.laneX[canvas.selectedLane] != 0 && i1 == canvas.selectedLane) {
                                    canvas.graphics.drawRect(canvas.laneX[canvas.selectedLane], canvas.laneY[i1], canvas.getFrameWidth("order"), canvas.getFrameHeight("order"));
                                }
                                canvas.drawFrame("no1", canvas.laneX[i1], canvas.laneY[i1], i1);
                            }
                        } else if (canvas.scrolling && canvas.laneX[i1] >= canvas.origin[0] + laneBounds[0][0]) {
                            if (l / 2L < canvas.moodSeconds * 3 - 5) {
                                canvas.drawFrame("order", canvas.laneX[i1], canvas.laneY[i1], canvas.orders[i1] - 1);
                            } else if (l / 2L >= canvas.moodSeconds * 3 - 5) {
                                if (l % 2L == 0L) {
                                    canvas.drawFrame("order", canvas.laneX[i1] - 2, canvas.laneY[i1], canvas.orders[i1] - 1);
                                } else {
                                    canvas.drawFrame("order", canvas.laneX[i1] + 2, canvas.laneY[i1], canvas.orders[i1] - 1);
                                }
                            }
                            canvas.drawFrame("order_ht", canvas.laneX[i1], canvas.laneY[i1], canvas.moods[i1] - 1);
                        } else {
                            if (l / 2L < canvas.moodSeconds * 3 - 5) {
                                canvas.drawFrame("order", canvas.laneX[i1], canvas.laneY[i1], canvas.orders[i1] - 1);
                            } else if (l / 2L >= canvas.moodSeconds * 3 - 5) {
                                if (l % 2L == 0L) {
                                    canvas.drawFrame("order", canvas.laneX[i1] - 2, canvas.laneY[i1], canvas.orders[i1] - 1);
                                } else {
                                    canvas.drawFrame("order", canvas.laneX[i1] + 2, canvas.laneY[i1], canvas.orders[i1] - 1);
                                }
                            }
                            canvas.drawFrame("order_ht", canvas.laneX[i1], canvas.laneY[i1], canvas.moods[i1] - 1);
                        }
                    } else if (!canvas.introShowing) {
                        if (canvas.walkedOut[i1]) {
                            if (canvas.scrolling && canvas.laneX[i1] >= canvas.origin[0] + laneBounds[0][0]) {
                                canvas.drawCounterDigits(-10, canvas.laneX[i1] + 49,
                                        canvas.laneY[i1] - (int) (System.currentTimeMillis() - canvas.orderTimes[i1] - canvas.moodSeconds * 3000) / 70);
                            } else {
                                canvas.drawCounterDigits(-10, canvas.laneX[i1] + 49,
                                        canvas.laneY[i1] - (int) (System.currentTimeMillis() - canvas.orderTimes[i1] - canvas.moodSeconds * 3000) / 70);
                            }
                        } else if (canvas.servePopup) {
                            if (canvas.scrolling && canvas.laneX[canvas.servedLane] >= canvas.origin[0] + laneBounds[0][0]) {
                                if (canvas.matchedRecipe != 5) {
                                    int i2 = recipePrices[canvas.matchedRecipe][0];
                                    boolean z1 = canvas.ownedItems[1];
                                    canvas.drawCounterDigits(i2, canvas.laneX[canvas.servedLane] + 49,
                                            canvas.laneY[canvas.servedLane] - (int) (System.currentTimeMillis() - canvas.emptySince[canvas.servedLane]) / 60);
                                } else {
                                    int i2 = canvas.model.customDish[canvas.matchedRecipe == 5 ? 10 : 20];
                                    boolean z1 = canvas.ownedItems[1];
                                    canvas.drawCounterDigits(i2, canvas.laneX[canvas.servedLane] + 49,
                                            canvas.laneY[canvas.servedLane] - (int) (System.currentTimeMillis() - canvas.emptySince[canvas.servedLane]) / 60);
                                }
                            } else if (canvas.matchedRecipe != 5) {
                                int i2 = recipePrices[canvas.matchedRecipe][0];
                                boolean z1 = canvas.ownedItems[1];
                                canvas.drawCounterDigits(i2, canvas.laneX[canvas.servedLane] + 49,
                                        canvas.laneY[i1] - (int) (System.currentTimeMillis() - canvas.emptySince[canvas.servedLane]) / 60);
                            } else {
                                int i2 = canvas.model.customDish[canvas.matchedRecipe == 5 ? 10 : 20];
                                boolean z1 = canvas.ownedItems[1];
                                canvas.drawCounterDigits(i2, canvas.laneX[i1] + 49,
                                        canvas.laneY[i1] - (int) (System.currentTimeMillis() - canvas.emptySince[canvas.servedLane]) / 60);
                            }
                        }
                    }
                    // debug overlay with the order timers in seconds
                    if (testToggles[0]) {
                        canvas.setRgbColor(16777215);
                        if (canvas.scrolling && canvas.laneX[i1] >= laneBounds[0][0]) {
                            if (canvas.orderTimes[i1] != 0L) {
                                canvas.drawText(new StringBuffer().append("")
                                        .append((System.currentTimeMillis() - canvas.orderTimes[i1]) / 1000L).toString(), laneBounds[0][0],
                                        canvas.origin[1] + laneBounds[0][1] - canvas.hitCount[i1] + 40);
                            }
                            if (!canvas.introShowing) {
                                canvas.drawText(new StringBuffer().append("")
                                        .append(canvas.emptySince[i1] == 0L ? 0L
                                        : (System.currentTimeMillis() - canvas.emptySince[i1] - canvas.arrivalDelays[i1] * 1000) / 1000L)
                                        .toString(), laneBounds[0][0], canvas.origin[1] + laneBounds[0][1] - canvas.hitCount[i1] + 55);
                            }
                            if (canvas.playerPaused) {
                                canvas.drawText(new StringBuffer().append("")
                                        .append((System.currentTimeMillis() - canvas.pauseStarts[i1]) / 1000L).toString(), laneBounds[0][0],
                                        canvas.origin[1] + laneBounds[0][1] - canvas.hitCount[i1] + 65);
                            }
                        } else {
                            if (canvas.orderTimes[i1] != 0L) {
                                canvas.drawText(new StringBuffer().append("")
                                        .append((System.currentTimeMillis() - canvas.orderTimes[i1]) / 1000L).toString(), canvas.laneX[i1],
                                        canvas.origin[1] + laneBounds[0][1] + 40);
                            }
                            if (!canvas.introShowing) {
                                canvas.drawText(new StringBuffer().append("")
                                        .append(canvas.emptySince[i1] == 0L ? 0L
                                        : (System.currentTimeMillis() - canvas.emptySince[i1] - canvas.arrivalDelays[i1] * 1000) / 1000L)
                                        .toString(), canvas.laneX[i1], canvas.origin[1] + laneBounds[0][1] + 55);
                            }
                            if (canvas.playerPaused) {
                                canvas.drawText(new StringBuffer().append("")
                                        .append((System.currentTimeMillis() - canvas.pauseStarts[i1]) / 1000L).toString(), canvas.laneX[i1],
                                        canvas.origin[1] + laneBounds[0][1] + 65);
                            }
                        }
                    }
                }
            } catch (Exception e1) {
                System.out.println(new StringBuffer().append("3.").append(e1.toString()).toString());
            }
        }
        if (introShowing) {
            if (gameState != 12) {
                // intro panel slides in before the day's goal is shown
                if (-getImageHeight("people1") + stateTicks * stateTicks * stateTicks / 4 < origin[1] + backgroundOffsets[0][1]) {
                    setRgbColor(26367);
                    this.graphics.fillRect(0, -151 + stateTicks * stateTicks * stateTicks / 4, 176, 151);
                    return;
                }
                setRgbColor(26367);
                this.graphics.fillRect(0, (getHeight() - 151) / 2, 176, 151);
                drawOutlinedText(model.texts[0], (getWidth() - font.stringWidth(model.texts[0])) / 2,
                        origin[1] + backgroundOffsets[0][1] + storeNameOffset[1] + (20 - font.getHeight()) / 2 + 30, paletteColors[0], 16777215);
                switch ((level + 1) % 7) {
                    case 0:
                        drawOutlinedText(" ", (getWidth() - 240) / 2 + weekdayTextOffset[0], (getWidth() - 240) / 2 + weekdayTextOffset[0] + 20, paletteColors[0], 16777215);
                        break;
                    case 1:
                        drawOutlinedText(" ", (getWidth() - 240) / 2 + weekdayTextOffset[0], (getWidth() - 240) / 2 + weekdayTextOffset[0] + 20, paletteColors[0], 16777215);
                        break;
                    case 2:
                        drawOutlinedText(" ", (getWidth() - 240) / 2 + weekdayTextOffset[0], (getWidth() - 240) / 2 + weekdayTextOffset[0] + 20, paletteColors[0], 16777215);
                        break;
                    case 3:
                        drawOutlinedText(" ", (getWidth() - 240) / 2 + weekdayTextOffset[0], (getWidth() - 240) / 2 + weekdayTextOffset[0] + 20, paletteColors[0], 16777215);
                        break;
                    case 4:
                        drawOutlinedText(" ", (getWidth() - 240) / 2 + weekdayTextOffset[0], (getWidth() - 240) / 2 + weekdayTextOffset[0] + 20, paletteColors[0], 16777215);
                        break;
                    case 5:
                        drawOutlinedText(" ", (getWidth() - 240) / 2 + weekdayTextOffset[0], (getWidth() - 240) / 2 + weekdayTextOffset[0] + 20, paletteColors[0], 16777215);
                        break;
                    case 6:
                        drawOutlinedText(" ", (getWidth() - 240) / 2 + weekdayTextOffset[0], (getWidth() - 240) / 2 + weekdayTextOffset[0] + 20, paletteColors[0], 16777215);
                        break;
                    default:
                        break;
                }
                drawOutlinedText("Today's Goal:", 110 - font.stringWidth("Today's Goal:"), origin[1] + backgroundOffsets[0][1] + dayGoalOffsets[2][1] + getImageHeight("word") - 2,
                        paletteColors[0], 16777215);
                if (level < 7) {
                    drawDayAndGoal(level % 21 + 1, counters[0]);
                    return;
                }
                drawDayAndGoal((level - 7) % 21 + 1, counters[0]);
                return;
            }
            setRgbColor(12808192);
            this.graphics.fillRect(0, 0, getWidth(), getHeight());
            drawCentered("board3");
            if (feeFlash == 0) {
                drawImage("weekend", (getWidth() - getImageWidth("board3")) / 2 + weekendTitleOffset[0], (getHeight() - getImageHeight("board3")) / 2 + weekendTitleOffset[1]);
                drawImage(new StringBuffer().append("test").append(competitionType + 1).toString(), (getWidth() - getImageWidth("board3")) / 2 + competitionTitleOffset[0],
                        (getHeight() - getImageHeight("board3")) / 2 + competitionTitleOffset[1]);
                drawOutlinedText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2,
                        getHeight() - font.getHeight(), paletteColors[0], 16777215);
                return;
            }
        } else {
            if (playerPaused && !soundMuted) {
                drawOutlinedText("Paused", (getWidth() - font.stringWidth("Paused")) / 2, (getHeight() - font.getHeight()) / 2, paletteColors[0],
                        16777215);
                return;
            }
            switch (playMode) {
                case 1:
                    drawImage("item3", cupChoicePos[0], cupChoicePos[1]);
                    if (level > 1 && level < 7 || level > 9) {
                        drawImage("item7", cupChoicePos[0] + cup3ChoiceOffset[0], cupChoicePos[0] + cup3ChoiceOffset[1]);
                    }
                    if (level > 4 && level < 7 || level > 13) {
                        drawImage("item4", cupChoicePos[0] + cup4ChoiceOffset[0], cupChoicePos[0] + cup4ChoiceOffset[1]);
                    }
                    setRgbColor(65535);
                    switch (cupType) {
                        case 0:
                            this.graphics.drawRect(cupChoiceFrames[0][0], cupChoiceFrames[0][1], getImageHeight("item4"), getImageHeight("item4"));
                            this.graphics.drawRect(cupChoiceFrames[0][0] - 1, cupChoiceFrames[0][1] - 1, getImageHeight("item4") + 2, getImageHeight("item4") + 2);
                            break;
                        case 1:
                            this.graphics.drawRect(cupChoiceFrames[1][0], cupChoiceFrames[1][1], getImageHeight("item4"), getImageHeight("item4"));
                            this.graphics.drawRect(cupChoiceFrames[1][0] - 1, cupChoiceFrames[1][1] - 1, getImageHeight("item4") + 2, getImageHeight("item4") + 2);
                            break;
                        case 2:
                            this.graphics.drawRect(cupChoiceFrames[2][0], cupChoiceFrames[2][1], getImageHeight("item4"), getImageHeight("item4"));
                            this.graphics.drawRect(cupChoiceFrames[2][0] - 1, cupChoiceFrames[2][1] - 1, getImageHeight("item4") + 2, getImageHeight("item4") + 2);
                            break;
                        case 3:
                            this.graphics.drawRect(cupChoicePos[0] + cup4ChoiceOffset[0], cupChoicePos[0] + cup4ChoiceOffset[1] + 2, getImageHeight("item4"), getImageHeight("item4"));
                            this.graphics.drawRect(cupChoicePos[0] + cup4ChoiceOffset[0] - 1, cupChoicePos[0] + cup4ChoiceOffset[1] - 1 + 2, getImageHeight("item4") + 2, getImageHeight("item4") + 2);
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:
                    setRgbColor(15447593);
                    this.graphics.fillRect(cupPanelPos[0], cupPanelPos[1], 91, 71);
                    drawFrame("cup", cupPanelPos[0] + cupOffset[0], cupPanelPos[1] + cupOffset[1], cupType);
                    switch (cupType) {
                        case 0:
                        case 1:
                            itemSprite = "itembig2";
                            for (int i1 = 0; i1 < baseCount; i1++) {
                                if (cupType == 2 && bases[i1] >= 10) {
                                    drawFrame(itemSprite, cupPanelPos[0] + cup1ItemOffsets[0][0], cupPanelPos[1] + cup1ItemOffsets[0][1], bases[i1] - 1 - 3);
                                } else {
                                    drawFrame(itemSprite, cupPanelPos[0] + cup1ItemOffsets[0][0], cupPanelPos[1] + cup1ItemOffsets[0][1], bases[i1] - 1);
                                }
                            }
                            for (int i1 = 0; i1 < toppingCount; i1++) {
                                switch (toppings[i1]) {
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                        drawFrame(itemSprite, cupPanelPos[0] + cup1ItemOffsets[i1][0], cupPanelPos[1] + cup1ItemOffsets[i1][1], toppings[i1] - 1);
                                        break;
                                    case 8:
                                    case 9:
                                        drawFrame(itemSprite, cupPanelPos[0] + cup1ItemOffsets[i1][0], cupPanelPos[1] + cup1ItemOffsets[i1][1], toppings[i1] - 1);
                                        break;
                                    case 10:
                                    case 11:
                                    case 12:
                                        drawFrame(itemSprite, cupPanelPos[0] + cup1ItemOffsets[i1][0], cupPanelPos[1] + cup1ItemOffsets[i1][1], toppings[i1] - 1 - 3);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 2:
                            itemSprite = "itembig1";
                            for (int i1 = 0; i1 < baseCount; i1++) {
                                if (cupType == 2 && bases[i1] >= 10) {
                                    drawFrame(itemSprite, cupPanelPos[0] + cup3ItemOffset[0], cupPanelPos[1] + cup3ItemOffset[1], bases[i1] - 1 - 3);
                                } else {
                                    drawFrame(itemSprite, cupPanelPos[0] + cup3ItemOffset[0], cupPanelPos[1] + cup3ItemOffset[1], bases[i1] - 1);
                                }
                            }
                            // toppings are stacked from the top down
                            for (int i1 = toppingCount - 1; i1 > -1; i1--) {
                                int i2 = 0;
                                switch (i1) {
                                    case 0:
                                        i2 = 2;
                                        break;
                                    case 1:
                                        i2 = 1;
                                        break;
                                    case 2:
                                        i2 = 0;
                                        break;
                                    default:
                                        break;
                                }
                                switch (toppings[i1]) {
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                        drawFrame(itemSprite, cupPanelPos[0] + cup3ItemOffset[0], cupPanelPos[1] + cup3ItemOffset[1] - (i2 - 1) * 5, toppings[i1] - 1);
                                        break;
                                    case 8:
                                    case 9:
                                        drawFrame(itemSprite, cupPanelPos[0] + cup3ItemOffset[0], cupPanelPos[1] + cup3ItemOffset[1] - (i2 - 1) * 5, toppings[i1] - 1);
                                        break;
                                    case 10:
                                    case 11:
                                    case 12:
                                        drawFrame(itemSprite, cupPanelPos[0] + cup3ItemOffset[0], cupPanelPos[1] + cup3ItemOffset[1] - (i2 - 1) * 5, toppings[i1] - 1 - 3);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 3:
                            itemSprite = "itembig3";
                            for (int i1 = 0; i1 < baseCount; i1++) {
                                if (cupType == 2 && bases[i1] >= 10) {
                                    drawFrame(itemSprite, cupPanelPos[0] + cup4ItemOffsets[0][0], cupPanelPos[1] + cup4ItemOffsets[0][1], bases[i1] - 1 - 3);
                                } else {
                                    drawFrame(itemSprite, cupPanelPos[0] + cup4ItemOffsets[0][0], cupPanelPos[1] + cup4ItemOffsets[0][1], bases[i1] - 1);
                                }
                            }
                            for (int i1 = 0; i1 < toppingCount; i1++) {
                                switch (toppings[i1]) {
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                        drawFrame(itemSprite, cupPanelPos[0] + cup4ItemOffsets[i1 + 1][0], cupPanelPos[1] + cup4ItemOffsets[i1 + 1][1], toppings[i1] - 1);
                                        break;
                                    case 8:
                                    case 9:
                                        drawFrame(itemSprite, cupPanelPos[0] + cup4ItemOffsets[i1 + 1][0], cupPanelPos[1] + cup4ItemOffsets[i1 + 1][1], toppings[i1] - 1);
                                        break;
                                    case 10:
                                    case 11:
                                    case 12:
                                        drawFrame(itemSprite, cupPanelPos[0] + cup4ItemOffsets[i1 + 1][0], cupPanelPos[1] + cup4ItemOffsets[i1 + 1][1], toppings[i1] - 1 - 3);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 3:
                    setRgbColor(15447593);
                    this.graphics.fillRect(cupPanelPos[0], cupPanelPos[1], 91, 71);
                    drawFrame("cup", cupPanelPos[0] + cupOffset[0], cupPanelPos[1] + cupOffset[1], cupType);
                    switch (cupType) {
                        case 0:
                            drawImage("itembig4", barLayout[0] + drumSizes[0] + 10, hillSizes[1]);
                            break;
                        case 1:
                            drawImage("itembig4", barLayout[0] + drumSizes[0] + 10, barLayout[1]);
                            break;
                        case 2:
                            drawImage("itembig4", hillSizes[0] + drumSizes[0] + 10, barLayout[1] - 5);
                            break;
                        case 3:
                            drawImage("itembig4", hillSizes[0] + drumSizes[0] + 10, hillSizes[1]);
                            break;
                        default:
                            break;
                    }
                    break;
                case 4:
                    if (model.flags[1] == 0) {
                        this.graphics.setClip(0, 0, getWidth(), getHeight());
                        drawFrame("order", origin[0] + gemOffsets[0][0], origin[1] + gemOffsets[0][1] + actionCount, matchedRecipe);
                        break;
                    }
                    this.graphics.setClip(0, 0, getWidth(), getHeight());
                    if (!soundMuted) {
                        drawFrame("order", origin[0] + crownOffsets[0][0], origin[1] + crownOffsets[0][1], matchedRecipe);
                    }
                    break;
                case 6:
                    drawImage("list", origin[0], getHeight() - getImageHeight("list"));
                    setRgbColor(12808192);
                    this.graphics.fillRect(toolListCursorOffset[0], getHeight() - getImageHeight("list") + toolListCursorOffset[1] + toolCursor * 18 + 2, 7, 10);
                    for (int i1 = 0; i1 < 4; i1++) {
                        if (!toolsToday[i1]) {
                            drawFrame("list_w", origin[0] + toolListTextOffset[0], getHeight() - getImageHeight("list") + toolListTextOffset[1] + i1 * 18, i1);
                        }
                    }
                    if (level < 7) {
                        setRgbColor(12808192);
                        this.graphics.fillRect(lockedLabelOffset[0], getHeight() - getImageHeight("list") + lockedLabelOffset[1], 45, 14);
                        drawOutlinedText("locked", lockedLabelOffset[0], getHeight() - getImageHeight("list") + lockedLabelOffset[1] - 3, paletteColors[0], 16777215);
                    }
                    break;
                case 7:
                    drawRecipeViewer();
                    break;
                default:
                    break;
            }
            // soft key labels
            if (playMode != 7) {
                if (playMode != 6) {
                    setRgbColor(16770048);
                    this.graphics.fillRect(0, getHeight() - font.getHeight(), font.stringWidth("Menu"), font.getHeight());
                    drawOutlinedText("Tool", 0, getHeight() - font.getHeight(), paletteColors[0], 16777215);
                }
                if (gameState == 11) {
                    setRgbColor(16770048);
                    this.graphics.fillRect(getWidth() - font.stringWidth("Menu"), getHeight() - font.getHeight(),
                            font.stringWidth("Menu"), font.getHeight());
                    drawOutlinedText("Menu", getWidth() - font.stringWidth("Menu"), getHeight() - font.getHeight(), paletteColors[0], 16777215);
                } else if (!playerPaused) {
                    setRgbColor(16770048);
                    this.graphics.fillRect(getWidth() - font.stringWidth("Menu"), getHeight() - font.getHeight(),
                            font.stringWidth("Menu"), font.getHeight());
                    drawOutlinedText("Pause", getWidth() - font.stringWidth("Menu"), getHeight() - font.getHeight(), paletteColors[0], 16777215);
                }
            }
            if (soundMuted) {
                if ((int) ((System.currentTimeMillis() - phaseStart) / 500L) % 2 == 0) {
                    for (int i1 = 0; i1 < calmIconPos.length - (toolUses[0] << 1); i1++) {
                        drawImage("item6", calmIconPos[i1][0], calmIconPos[i1][1]);
                    }
                    return;
                }
            } else if (toolsToday[0] && toolUses[0] > 0) {
                for (int i1 = 0; i1 < calmIconPos.length - (toolUses[0] << 1); i1++) {
                    drawImage("item6", calmIconPos[i1][0], calmIconPos[i1][1]);
                }
            }
        }
    }

    private void paintRecipes() {
        switch (recipePage) {
            case 0:
                int filled = 0;
                int i = 0;
                setRgbColor(12808192);
                graphics.fillRect(0, 0, getWidth(), getHeight());
                switch (level) {
                    default:
                        break;
                    case 0:
                        if (dayStarted == 1) {
                            i = 2;
                            break;
                        } else {
                            i = phaseDone ? 1 : 0;
                            break;
                        }
                    case 1:
                        i = 3;
                        break;
                    case 3:
                        i = 4;
                        break;
                    case 4:
                        i = 5;
                        break;
                    case 5:
                        i = 6;
                        break;
                    case 7:
                        if (dayStarted == 1) {
                            i = 2;
                            break;
                        } else {
                            i = phaseDone ? 1 : 0;
                            break;
                        }
                    case 9:
                        i = 3;
                        break;
                    case 11:
                        i = 4;
                        break;
                    case 15:
                        i = 6;
                        break;
                    case 18:
                        i = 8;
                        break;
                    case 22:
                        i = 9;
                        break;
                }
                // the board slides in from the right edge as stateTicks grows
                int nBeginX;
                if ((nBeginX = getWidth() - stateTicks * 25) < 0) {
                    nBeginX = 0;
                }
                drawImage("board4", recipeBoardPos[0] + nBeginX, recipeBoardPos[1]);
                switch (i) {
                    default:
                        break;
                    case 0:
                        drawOutlinedText("Salad Temaki", ((getWidth() - font.stringWidth("Salad Temaki")) / 2) + nBeginX, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                        break;
                    case 1:
                        drawOutlinedText("Salmon Makizushi", ((getWidth() - font.stringWidth("\tSalmon Makizushi")) / 2) + nBeginX, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                        break;
                    case 2:
                        drawOutlinedText("Shrimp Salad Temaki", ((getWidth() - font.stringWidth("Shrimp Salad Temaki")) / 2) + nBeginX, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                        break;
                    case 3:
                        drawOutlinedText("Shrimp Nigiri", ((getWidth() - font.stringWidth("Shrimp Nigiri")) / 2) + nBeginX, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                        break;
                    case 4:
                        drawOutlinedText("Octopus Nigiri", ((getWidth() - font.stringWidth("\tOctopus Nigiri")) / 2) + nBeginX, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                        break;
                    case 5:
                        drawOutlinedText("Rainbow Don", ((getWidth() - font.stringWidth("Rainbow Don")) / 2) + nBeginX, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                        break;
                    case 6:
                        drawOutlinedText("Egg Makizushi", ((getWidth() - font.stringWidth("\tEgg Makizushi")) / 2) + nBeginX, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                        break;
                    case 7:
                        drawOutlinedText("Urchin Don", ((getWidth() - font.stringWidth("Urchin Don")) / 2) + nBeginX, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                        break;
                    case 8:
                        drawOutlinedText("Urchin Roe Nigiri", ((getWidth() - font.stringWidth("\tUrchin Roe Nigiri")) / 2) + nBeginX, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                        break;
                    case 9:
                        drawOutlinedText("Shrimp Salmon Temaki", ((getWidth() - font.stringWidth("Shrimp Salmon Temaki")) / 2) + nBeginX, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                        break;
                }
                drawFrame("order", recipeBoardPos[0] + recipeOrderOffset[0] + nBeginX, recipeBoardPos[1] + recipeOrderOffset[1], i);
                if (level == 4 || level == 13) {
                    // these levels show the generated order instead of a fixed recipe
                    for (int k = 0; k < 9; k++) {
                        if (model.customDish[k] != 0) {
                            filled++;
                        }
                    }
                    int slot = (7 - filled) / 2;
                    drawFrame("cup_s", recipeBoardPos[0] + recipeItemOffsets[0][0] + nBeginX, recipeBoardPos[1] + recipeItemOffsets[0][1], model.customDish[0] - 1);
                    drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[0][0]) - (getFrameWidth("no1") / 2)) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[0][1] - ((getFrameHeight("no1") / 3) << 1), model.customDish[0] - 1);
                    int i2 = 1;
                    while (i2 < 9) {
                        if (model.customDish[i2] != 0) {
                            slot++;
                            if (model.customDish[i2] == 1) {
                                drawImage("item2_s", recipeBoardPos[0] + recipeItemOffsets[1][0] + nBeginX, recipeBoardPos[1] + recipeItemOffsets[1][1]);
                                drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[1][0]) - (getFrameWidth("no1") / 2)) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[1][1] - ((getFrameHeight("no1") / 3) << 1), model.customDish[i2] - 1);
                            } else if (model.customDish[i2] == 2) {
                                drawImage("item1_s", recipeBoardPos[0] + recipeItemOffsets[2][0] + nBeginX, recipeBoardPos[1] + recipeItemOffsets[2][1]);
                                drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[2][0]) - (getFrameWidth("no1") / 2)) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[2][1] - ((getFrameHeight("no1") / 3) << 1), model.customDish[i2] - 1);
                            } else {
                                if (model.customDish[i2] < 10) {
                                    drawFrame("item_s", recipeBoardPos[0] + recipeItemOffsets[3][0] + ((slot - 3) * 23) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[3][1], model.customDish[i2] - 3);
                                } else {
                                    drawFrame("item_s", recipeBoardPos[0] + recipeItemOffsets[3][0] + ((slot - 3) * 23) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[3][1], model.customDish[i2]);
                                }
                                if (i2 < 4) {
                                    drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[3][0]) + ((slot - 3) * 23) - (getFrameWidth("no1") / 2)) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), model.customDish[i2] - 1);
                                } else {
                                    drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[3][0]) + ((slot - 3) * 23) - (getFrameWidth("no1") / 2)) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), indexMap[model.customDish[i2] - 1] - 1);
                                }
                            }
                        }
                        i2++;
                    }
                } else {
                    for (int i3 = 0; i3 < recipes[i].length; i3++) {
                        if (recipes[i][i3] != 0) {
                            filled++;
                        }
                    }
                    int x2 = (7 - filled) / 2;
                    drawFrame("cup_s", recipeBoardPos[0] + recipeItemOffsets[0][0] + nBeginX, recipeBoardPos[1] + recipeItemOffsets[0][1], recipes[i][0] - 1);
                    drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[0][0]) - (getFrameWidth("no1") / 2)) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[0][1] - ((getFrameHeight("no1") / 3) << 1), recipes[i][0] - 1);
                    int i5 = 1;
                    while (i5 < recipes[i].length) {
                        if (recipes[i][i5] != 0) {
                            x2++;
                            if (recipes[i][i5] == 1) {
                                if (i == 1 || i == 6) {
                                    drawImage("item2_s", recipeBoardPos[0] + recipeItemOffsets[2][0] + nBeginX, recipeBoardPos[1] + recipeItemOffsets[2][1]);
                                    drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[2][0]) - (getFrameWidth("no1") / 2)) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[2][1] - ((getFrameHeight("no1") / 3) << 1), recipes[i][i5] - 1);
                                } else {
                                    drawImage("item2_s", recipeBoardPos[0] + recipeItemOffsets[1][0] + nBeginX, recipeBoardPos[1] + recipeItemOffsets[1][1]);
                                    drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[1][0]) - (getFrameWidth("no1") / 2)) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[1][1] - ((getFrameHeight("no1") / 3) << 1), recipes[i][i5] - 1);
                                }
                            } else if (recipes[i][i5] == 2) {
                                if (i == 1 || i == 6) {
                                    drawImage("item1_s", recipeBoardPos[0] + recipeItemOffsets[1][0] + nBeginX, recipeBoardPos[1] + recipeItemOffsets[1][1]);
                                    drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[1][0]) - (getFrameWidth("no1") / 2)) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[1][1] - ((getFrameHeight("no1") / 3) << 1), recipes[i][i5] - 1);
                                } else {
                                    drawImage("item1_s", recipeBoardPos[0] + recipeItemOffsets[2][0] + nBeginX, recipeBoardPos[1] + recipeItemOffsets[2][1]);
                                    drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[2][0]) - (getFrameWidth("no1") / 2)) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[2][1] - ((getFrameHeight("no1") / 3) << 1), recipes[i][i5] - 1);
                                }
                            } else {
                                if (recipes[i][i5] < 10) {
                                    drawFrame("item_s", recipeBoardPos[0] + recipeItemOffsets[3][0] + ((x2 - 3) * 23) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[3][1], recipes[i][i5] - 3);
                                } else {
                                    drawFrame("item_s", recipeBoardPos[0] + recipeItemOffsets[3][0] + ((x2 - 3) * 23) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[3][1], recipes[i][i5]);
                                }
                                if (i5 < 4) {
                                    drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[3][0]) + ((x2 - 3) * 23) - (getFrameWidth("no1") / 2)) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), recipes[i][i5] - 1);
                                } else {
                                    drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[3][0]) + ((x2 - 3) * 23) - (getFrameWidth("no1") / 2)) + nBeginX, recipeBoardPos[1] + recipeItemOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), indexMap[recipes[i][i5] - 1] - 1);
                                }
                            }
                        }
                        i5++;
                    }
                }
                if (stateTicks > (1000 / ((int) frameInterval))) {
                    drawOutlinedText("Press any key.", (getWidth() - font.stringWidth("Press any key.")) / 2, getHeight() - font.getHeight(), paletteColors[0], 0xffffff);
                }
                drawImage("new", newMarkPos[0] + nBeginX, newMarkPos[1]);
                return;
            case 1:
                drawImage("board4", recipeBoardPos[0], recipeBoardPos[1]);
                drawOutlinedText("Rainbow Don", (getWidth() - font.stringWidth("Rainbow Don")) / 2, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                drawFrame("order", recipeBoardPos[0] + recipeOrderOffset[0], recipeBoardPos[1] + recipeOrderOffset[1], 5);
                if (stateTicks > (1000 / ((int) frameInterval))) {
                    drawOutlinedText("Press any key to start", (getWidth() - font.stringWidth("Press any key to start")) / 2, origin[1] + backgroundOffsets[0][1] + startHintOffsets[2][1] + (-30), paletteColors[0], 0xffffff);
                }
                drawImage("new", newMarkPos[0], newMarkPos[1]);
                return;
            case 2:
                setRgbColor(15447593);
                graphics.fillRect(cupPanelPos[0], cupPanelPos[1], 91, 71);
                drawImage("table1", cupPanelPos[0] + tableOffset[0], cupPanelPos[1] + tableOffset[1]);
                drawFrame("cup", cupPanelPos[0] + cupOffset[0], cupPanelPos[1] + cupOffset[1], 3);
                this.bases[0] = 1;
                this.itemSprite = "itembig3";
                setRgbColor(0xffffff);
                graphics.fillRect(baseIconPos[2][0], baseIconPos[2][1], 26, 26);
                graphics.fillRect(baseIconPos[1][0], baseIconPos[1][1], getFrameWidth("item1"), getFrameHeight("item1"));
                graphics.fillRect(baseIconPos[0][0], baseIconPos[0][1], getFrameWidth("item2"), getFrameHeight("item2"));
                for (int i6 = 0; i6 < this.baseCount; i6++) {
                    if (this.cupType == 2 && this.bases[i6] >= 10) {
                        drawFrame(this.itemSprite, cupPanelPos[0] + cup4ItemOffsets[0][0], cupPanelPos[1] + cup4ItemOffsets[0][1], (this.bases[i6] - 1) - 3);
                    } else {
                        drawFrame(this.itemSprite, cupPanelPos[0] + cup4ItemOffsets[0][0], cupPanelPos[1] + cup4ItemOffsets[0][1], this.bases[i6] - 1);
                    }
                }
                for (int i7 = 0; i7 < this.toppingCount; i7++) {
                    switch (this.toppings[i7]) {
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            drawFrame(this.itemSprite, cupPanelPos[0] + cup4ItemOffsets[i7 + 1][0], cupPanelPos[1] + cup4ItemOffsets[i7 + 1][1], this.toppings[i7] - 1);
                            break;
                        case 8:
                        case 9:
                            drawFrame(this.itemSprite, cupPanelPos[0] + cup4ItemOffsets[i7 + 1][0], cupPanelPos[1] + cup4ItemOffsets[i7 + 1][1], this.toppings[i7] - 1);
                            break;
                        case 10:
                        case 11:
                        case 12:
                            drawFrame(this.itemSprite, cupPanelPos[0] + cup4ItemOffsets[i7 + 1][0], cupPanelPos[1] + cup4ItemOffsets[i7 + 1][1], (this.toppings[i7] - 1) - 3);
                            break;
                    }
                }
                drawOutlinedText("Please choose 5 materials!", (getWidth() - font.stringWidth("Please choose 5 materials!")) / 2, chooseTextPos[1], paletteColors[0], 0xffffff);
                this.leftPressed = false;
                this.rightPressed = false;
                return;
            case 3:
                drawImage("board4", recipeBoardPos[0], recipeBoardPos[1]);
                drawOutlinedText("confirm?", (getWidth() - font.stringWidth("confirm?")) / 2, origin[1] + backgroundOffsets[0][1] + confirmTextOffsets[0], paletteColors[0], 0xffffff);
                drawOutlinedText("Y             N", (getWidth() - font.stringWidth("Y             N")) / 2, origin[1] + backgroundOffsets[0][1] + confirmTextOffsets[1], paletteColors[0], 0xffffff);
                setRgbColor(paletteColors[1]);
                graphics.drawRect(((getWidth() - font.stringWidth("Y             N")) / 2) + (font.stringWidth("Y            ") * this.choiceIndex) + (-3), (origin[1] + backgroundOffsets[0][1] + confirmTextOffsets[1]) - 1, font.stringWidth("Y ") + 3, font.getHeight());
                graphics.drawRect(((getWidth() - font.stringWidth("Y             N")) / 2) + (font.stringWidth("Y            ") * this.choiceIndex) + (-5), (origin[1] + backgroundOffsets[0][1] + confirmTextOffsets[1]) - 3, font.stringWidth("Y ") + 7, font.getHeight() + 4);
                break;
        }
    }

    private void drawRecipeViewer() {
        int i = 0;
        setRgbColor(12808192);
        graphics.fillRect(recipeBoardPos[0], recipeBoardPos[1], 148, 162);
        setRgbColor(0xffffff);
        graphics.fillRect(recipeBoardPos[0] + 2, recipeBoardPos[1] + 75, 144, 85);
        setRgbColor(26367);
        graphics.drawRect(recipeBoardPos[0], recipeBoardPos[1], 148, 162);
        drawFrame("arr2", recipeBoardPos[0] + recipeArrowOffsets[0][0] + (leftPressed ? -1 : 0), recipeBoardPos[1] + recipeArrowOffsets[0][1], 0);
        drawFrame("arr2", recipeBoardPos[0] + recipeArrowOffsets[1][0] + (rightPressed ? 1 : 0), recipeBoardPos[1] + recipeArrowOffsets[1][1], 1);
        if (this.recipeIndex == 5) {
            drawOutlinedText("Rainbow Don", recipeBoardPos[0] + recipeNameOffset[0], recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
            drawFrame("order", recipeBoardPos[0] + recipeOrderOffset[0], recipeBoardPos[1] + recipeOrderOffset[1], this.recipeIndex);
            for (int i2 = 0; i2 < 9; i2++) {
                if (model.customDish[i2] != 0) {
                    i++;
                }
            }
            int j = (7 - i) / 2;
            drawFrame("cup_s", recipeBoardPos[0] + recipeItemOffsets[0][0], recipeBoardPos[1] + recipeItemOffsets[0][1], model.customDish[0] - 1);
            drawFrame("no1", recipeBoardPos[0] + recipeItemOffsets[0][0] - (getFrameWidth("no1") / 2), recipeBoardPos[1] + recipeItemOffsets[0][1] - ((getFrameHeight("no1") / 3) << 1), model.customDish[0] - 1);
            int j2 = 1;
            while (j2 < 9) {
                if (model.customDish[j2] != 0) {
                    j++;
                    if (model.customDish[j2] == 1) {
                        drawImage("item2_s", recipeBoardPos[0] + recipeItemOffsets[1][0], recipeBoardPos[1] + recipeItemOffsets[1][1]);
                        drawFrame("no1", recipeBoardPos[0] + recipeItemOffsets[1][0] - (getFrameWidth("no1") / 2), recipeBoardPos[1] + recipeItemOffsets[1][1] - ((getFrameHeight("no1") / 3) << 1), model.customDish[j2] - 1);
                    } else if (model.customDish[j2] == 2) {
                        drawImage("item1_s", recipeBoardPos[0] + recipeItemOffsets[2][0], recipeBoardPos[1] + recipeItemOffsets[2][1]);
                        drawFrame("no1", recipeBoardPos[0] + recipeItemOffsets[2][0] - (getFrameWidth("no1") / 2), recipeBoardPos[1] + recipeItemOffsets[2][1] - ((getFrameHeight("no1") / 3) << 1), model.customDish[j2] - 1);
                    } else {
                        if (model.customDish[j2] < 10) {
                            drawFrame("item_s", recipeBoardPos[0] + recipeItemOffsets[3][0] + ((j - 3) * 23), recipeBoardPos[1] + recipeItemOffsets[3][1], model.customDish[j2] - 3);
                        } else {
                            drawFrame("item_s", recipeBoardPos[0] + recipeItemOffsets[3][0] + ((j - 3) * 23), recipeBoardPos[1] + recipeItemOffsets[3][1], model.customDish[j2]);
                        }
                        if (j2 < 4) {
                            drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[3][0]) + ((j - 3) * 23)) - (getFrameWidth("no1") / 2), recipeBoardPos[1] + recipeItemOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), model.customDish[j2] - 1);
                        } else {
                            drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[3][0]) + ((j - 3) * 23)) - (getFrameWidth("no1") / 2), recipeBoardPos[1] + recipeItemOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), indexMap[model.customDish[j2 + (this.recipeIndex == 7 ? 10 : 0)] - 1] - 1);
                        }
                    }
                }
                j2++;
            }
        } else {
            switch (this.recipeIndex) {
                case 0:
                    drawOutlinedText("Salad Temaki", (getWidth() - font.stringWidth("Salad Temaki")) / 2, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                    break;
                case 1:
                    drawOutlinedText("Salmon Makizushi", (getWidth() - font.stringWidth("Salmon Makizushi")) / 2, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                    break;
                case 2:
                    drawOutlinedText("Shrimp Salad Temaki", (getWidth() - font.stringWidth("\tShrimp Salad Temaki")) / 2, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                    break;
                case 3:
                    drawOutlinedText("Shrimp Nigiri", (getWidth() - font.stringWidth("Shrimp Nigiri")) / 2, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                    break;
                case 4:
                    drawOutlinedText("Octopus Nigiri", (getWidth() - font.stringWidth("Octopus Nigiri")) / 2, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                    break;
                case 5:
                    drawOutlinedText("Rainbow Don", (getWidth() - font.stringWidth("Rainbow Don")) / 2, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                    break;
                case 6:
                    drawOutlinedText("Egg Makizushi ", (getWidth() - font.stringWidth("Egg Makizushi ")) / 2, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                    break;
                case 7:
                    drawOutlinedText("Urchin Don", (getWidth() - font.stringWidth("Urchin Don")) / 2, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                    break;
                case 8:
                    drawOutlinedText("Urchin Roe Nigiri", (getWidth() - font.stringWidth("Urchin Roe Nigiri")) / 2, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                    break;
                case 9:
                    drawOutlinedText("Shrimp Salmon Temaki", (getWidth() - font.stringWidth("Shrimp Salmon Temaki")) / 2, recipeBoardPos[1] + recipeNameOffset[1], paletteColors[0], 0xffffff);
                    break;
            }
            drawFrame("order", recipeBoardPos[0] + recipeOrderOffset[0], recipeBoardPos[1] + recipeOrderOffset[1], this.recipeIndex);
            for (int i3 = 0; i3 < recipes[this.recipeIndex].length; i3++) {
                if (recipes[this.recipeIndex][i3] != 0) {
                    i++;
                }
            }
            int j = (7 - i) / 2;
            drawFrame("cup_s", recipeBoardPos[0] + recipeItemOffsets[0][0], recipeBoardPos[1] + recipeItemOffsets[0][1], recipes[this.recipeIndex][0] - 1);
            drawFrame("no1", recipeBoardPos[0] + recipeItemOffsets[0][0] - (getFrameWidth("no1") / 2), recipeBoardPos[1] + recipeItemOffsets[0][1] - ((getFrameHeight("no1") / 3) << 1), recipes[this.recipeIndex][0] - 1);
            int j3 = 1;
            while (j3 < recipes[this.recipeIndex].length) {
                if (recipes[this.recipeIndex][j3] != 0) {
                    j++;
                    if (recipes[this.recipeIndex][j3] == 1) {
                        if (this.recipeIndex == 1 || this.recipeIndex == 6) {
                            drawImage("item2_s", recipeBoardPos[0] + recipeItemOffsets[2][0], recipeBoardPos[1] + recipeItemOffsets[2][1]);
                            drawFrame("no1", recipeBoardPos[0] + recipeItemOffsets[2][0] - (getFrameWidth("no1") / 2), recipeBoardPos[1] + recipeItemOffsets[2][1] - ((getFrameHeight("no1") / 3) << 1), recipes[this.recipeIndex][j3] - 1);
                        } else {
                            drawImage("item2_s", recipeBoardPos[0] + recipeItemOffsets[1][0], recipeBoardPos[1] + recipeItemOffsets[1][1]);
                            drawFrame("no1", recipeBoardPos[0] + recipeItemOffsets[1][0] - (getFrameWidth("no1") / 2), recipeBoardPos[1] + recipeItemOffsets[1][1] - ((getFrameHeight("no1") / 3) << 1), recipes[this.recipeIndex][j3] - 1);
                        }
                    } else if (recipes[this.recipeIndex][j3] == 2) {
                        if (this.recipeIndex == 1 || this.recipeIndex == 6) {
                            drawImage("item1_s", recipeBoardPos[0] + recipeItemOffsets[1][0], recipeBoardPos[1] + recipeItemOffsets[1][1]);
                            drawFrame("no1", recipeBoardPos[0] + recipeItemOffsets[1][0] - (getFrameWidth("no1") / 2), recipeBoardPos[1] + recipeItemOffsets[1][1] - ((getFrameHeight("no1") / 3) << 1), recipes[this.recipeIndex][j3] - 1);
                        } else {
                            drawImage("item1_s", recipeBoardPos[0] + recipeItemOffsets[2][0], recipeBoardPos[1] + recipeItemOffsets[2][1]);
                            drawFrame("no1", recipeBoardPos[0] + recipeItemOffsets[2][0] - (getFrameWidth("no1") / 2), recipeBoardPos[1] + recipeItemOffsets[2][1] - ((getFrameHeight("no1") / 3) << 1), recipes[this.recipeIndex][j3] - 1);
                        }
                    } else {
                        if (recipes[this.recipeIndex][j3] < 10) {
                            drawFrame("item_s", recipeBoardPos[0] + recipeItemOffsets[3][0] + ((j - 3) * 23), recipeBoardPos[1] + recipeItemOffsets[3][1], recipes[this.recipeIndex][j3] - 3);
                        } else {
                            drawFrame("item_s", recipeBoardPos[0] + recipeItemOffsets[3][0] + ((j - 3) * 23), recipeBoardPos[1] + recipeItemOffsets[3][1], recipes[this.recipeIndex][j3]);
                        }
                        if (j3 < 4) {
                            drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[3][0]) + ((j - 3) * 23)) - (getFrameWidth("no1") / 2), recipeBoardPos[1] + recipeItemOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), recipes[this.recipeIndex][j3] - 1);
                        } else {
                            drawFrame("no1", ((recipeBoardPos[0] + recipeItemOffsets[3][0]) + ((j - 3) * 23)) - (getFrameWidth("no1") / 2), recipeBoardPos[1] + recipeItemOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), indexMap[recipes[this.recipeIndex][j3] - 1] - 1);
                        }
                    }
                }
                j3++;
            }
        }
        this.leftPressed = false;
        this.rightPressed = false;
    }

    private void drawSignedNumber(String namePart, int value, int centerX, int y, int style, boolean justify, boolean force) {
        int absVal = Math.abs(value);
        int len = ("" + absVal).length();
        if (force) {
            centerX += (3 - len) * getFrameWidth(namePart) / 2;
        }
        if (value < 0) {
            int startX = style == 0 ? centerX : centerX - (len + 1) * getFrameWidth(namePart);
            if (value < 0) {
                drawFrame(namePart, startX, y, 12);
            } else {
                drawFrame(namePart, startX, y, 11);
            }
        }
        int sx = style == 0 ? centerX + len * getFrameWidth(namePart) : centerX;
        int startPos = sx;
        if (value < 0 && style == 0) {
            startPos += getFrameWidth(namePart);
        }
        int i = 0;
        while (i < len) {
            int d = absVal % 10;
            absVal /= 10;
            drawFrame(namePart, startPos - (i + 1) * getFrameWidth(namePart), y, d);
            i++;
        }
    }

    public final void drawButtons(int leftCmd, int middleCmd, int rightCmd) {
        try {
            centerButtonValue = middleCmd;
            int btnY = getHeight() - getImageHeight("btn");
            int centerX = (getWidth() - getImageWidth("btn")) / 2;
            int rightX = getWidth() - getImageWidth("btn");
            int fontY = getHeight() - getFrameHeight("btnWord");
            if (leftCmd != -1) {
                drawImage("btn", 0, btnY);
                drawFrame("btnWord", 0, fontY, leftCmd);
            }
            if (centerButtonValue != -1) {
                drawImage("btn", centerX, btnY);
                drawFrame("btnWord", centerX, fontY, centerButtonValue);
            }
            if (rightCmd != -1) {
                drawImage("btn", rightX, btnY);
                drawFrame("btnWord", rightX, fontY, rightCmd);
            }
        } catch (Exception ex) {
            System.out.println("drawButton err:" + ex.toString());
        }
    }

    private void drawTwoNumbers(int val1, int val2, int rightX, int y) {
        int[] vals = {Math.abs(val2), Math.abs(val1)};
        int[] digits = {0, 0};
        String[] strings = {"" + vals[0], "" + vals[1]};
        int[] sLens = {strings[0].length(), strings[1].length()};
        for (int n = 0; n < sLens.length; ++n) {
            for (int i = 0; i < sLens[n]; ++i) {
                digits[n] = vals[n] % 10;
                vals[n] /= 10;
                drawFrame("no", rightX - (i + 1) * getFrameWidth("no") - n * getFrameWidth("no") * (sLens[0] + 2), y, digits[n]);
            }
            if (val1 < 0) {
                drawFrame("no", rightX - (sLens[1] + '\u0001') * getFrameWidth("no") - getFrameWidth("no") * (sLens[0] + '\u0002'), y, '\u000c');
            }
            drawFrame("no", rightX - getFrameWidth("no") * (sLens[0] + '\u0001'), y, '\n');
        }
    }

    private void drawCounterDigits(int n, int x, int y) {
        int abs = Math.abs(n);
        String aN = "" + abs;
        int aNLen = aN.length();
        for (int i = 0; i < aNLen; ++i) {
            int digit = abs % 10;
            abs /= 10;
            if (n < 0) {
                drawFrame("num_lost", x - (i + 1) * getFrameWidth("num_lost"), y, digit);
                drawFrame("num_lost", x - (aNLen + '\u0001') * getFrameWidth("num_lost"), y, 10);
                continue;
            }
            drawFrame("num_get", x - (i + 1) * getFrameWidth("num_get"), y, digit);
            drawFrame("num_get", x - (aNLen + '\u0001') * getFrameWidth("num_get"), y, 10);
        }
    }

    private void drawDayAndGoal(int day, int goal) {
        String goalText = "" + goal;
        int goalLength = goalText.length();
        int labelOffsetX = origin[0] + backgroundOffsets[0][0] + (getImageWidth("bg1") - 2 * getFrameWidth("word") - 3 * getFrameWidth("no")) / 2 - 40;
        int labelOffsetXAlign = origin[0] + backgroundOffsets[0][0] + (getImageWidth("bg1") - 6 * getFrameWidth("word") - goalLength * getFrameWidth("no") - 10) / 2;
        drawSignedNumber("no2", day, labelOffsetX + getFrameWidth("word") + 25, origin[1] + backgroundOffsets[0][1] + dayGoalOffsets[1][1] + getImageHeight("word") - getImageHeight("no2") + 10, 0, false, true);
        drawSignedNumber("no", goal, labelOffsetXAlign + 6 * getFrameWidth("word") + 10, origin[1] + backgroundOffsets[0][1] + dayGoalOffsets[2][1] + getImageHeight("word") - getImageHeight("no") + 10 + 5, 0, false, false);
    }

    protected final void keyReleased(int keyCode) {
        keyHeld = false;
    }

    protected final synchronized void keyPressed(int keyCode) {
        try {
            int action1;
            if (testMode) {
                // Pressing 9 six times in a row toggles the first test flag
                int index = -1;
                switch (keyCode) {
                    case KEY_NUM9:
                        index = 0;
                        break;
                    default:
                        testKeyCounts[0] = 0;
                        break;
                }
                if (index != -1) {
                    testKeyCounts[0]++;
                    if (testKeyCounts[0] > 5) {
                        testKeyCounts[0] = 0;
                        testToggles[0] = !testToggles[0];
                    }
                }
            }
            if (!inputEnabled) {
                return;
            }
            if (handlingKey) {
                return;
            }

            handlingKey = true;

            if (!commandActive &&
                    Math.abs(keyCode) != softKeyRight &&
                    Math.abs(keyCode) != softKeyLeft) {
                heldKey = keyCode;
                keyHeld = true;
                lastRepeatTick = stateTicks;
            }

            if (messageVisible) {
                messageBox.onKey(keyCode);
            } else {
                switch (gameState) {
                    case 13:
                        setState(2);
                        break;
                    case 12:
                        handleDayKey(keyCode);
                        break;
                    case 11:
                        Thread.sleep(200L);
                        handleDayKey(keyCode);
                        break;
                    case 10:
                        handleRecipeKey(keyCode);
                        break;
                    case 9:
                        handleShopKey(keyCode);
                        break;
                    case 8:
                        handleResultKey(keyCode);
                        break;
                    case 7:
                        handleHelpKey(keyCode);
                        break;
                    case 6:
                        handleSetupKey(keyCode);
                        break;
                    case 5:
                        handleHelpKey(keyCode);
                        break;
                    case 3:
                        if (Math.abs(keyCode) == softKeyLeft || Math.abs(keyCode) == softKeyRight) {
                            setState(2);
                        }
                        if ((action1 = getGameAction(keyCode)) == LEFT) {
                            leftPressed = true;
                            ++rankingPage;
                            rankingPage %= 2;
                        } else if (action1 == RIGHT) {
                            rightPressed = true;
                            ++rankingPage;
                            rankingPage %= 2;
                        } else if (action1 == FIRE) {
                            setState(2);
                        }
                        break;
                    case 2:
                        handleMenuKey(keyCode);
                        break;
                    case 0:
                        if (model.firstRun) {
                            if ((action1 = getGameAction(keyCode)) == LEFT || action1 == RIGHT) {
                                ++model.flags[0];
                                model.flags[0] %= 2;
                                model.setFlag(0, model.flags[0]);
                            } else if (action1 == FIRE) {
                                setState(1);
                            }
                        }
                        break;
                }
            }

            handlingKey = false;
        } catch (Exception ex) {
            handlingKey = false;
            System.out.println("keyPressed ERR: " + ex);
        }
    }

    private void handleSetupKey(int keyCode) {
        int action2;
        switch (action2 = getGameAction(keyCode)) {
            case UP:
            case LEFT:
            case RIGHT:
            case DOWN:
                if (setupPage > 2) {
                    if (storyPage == 0) {
                        storyPage = 1;
                        return;
                    }
                    if (storyPage == 1) {
                        storyPage = 0;
                        return;
                    }
                    break;
                }
                ++setupCursor;
                setupCursor %= 2;
                break;
            case FIRE:
                if (setupCursor == 0) {
                    if (setupPage == 2) {
                        newStoreChosen = true;
                        setupPage--;
                    } else if (setupPage == 1) {

                        if (storeForm == null) {
                            storeForm = new StoreNameForm(game);
                            Game.display.setCurrent(storeForm);
                            keyHeld = false;
                        }
                    } else if (setupPage == 0) {
                        setupPage = 3;

                    } else if (setupPage == 3 && storyPage == 1) {
                        resetToStart();
                        storyPage = 0;

                        if (!(model.texts[0].equals(""))) {
                            setState(7);
                        }
                    }
                    break;
                }
                if (setupPage == 4 && storyPage == 1) {
                    if (newStoreChosen) {
                        level = 7;
                        resetProgress();
                        setState(11);
                        newStoreChosen = false;
                    } else {
                        resetProgress();
                        setState(11);
                    }
                }
                if (setupPage == 2 || setupPage == 0) {
                    setState(2);
                } else {
                    if (!(model.texts[0].equals(""))) {
                        setupPage = 4;
                    }
                }
                break;
        }
    }

    private void handleShopKey(int keyCode) {
        int action3 = getGameAction(keyCode);
        switch (shopPage) {
            case 0:
                switch (action3) {
                    case UP:
                        if (--shopCursor < 0) {
                            shopCursor = 3;
                        }
                        break;
                    case DOWN:
                        shopCursor++;
                        shopCursor %= 4;
                        break;
                    case FIRE:
                        if (shopCursor == 3) {
                            if (!retrying && fireLock == 0) {
                                fireLock++;
                                level++;
                                startLevel();
                            } else if (retrying) {
                                startLevel();
                            }
                            if (level == 2 || level == 9 || level == 10 || level == 14 || level == 21) {
                                noticePending = true;
                            }
                            if (ownedItems[5] && firstAdShown == 0 && ownedItems[6] && secondAdShown == 0) {
                                shopPage = 5;
                                firstAdShown = 1;
                                stateTicks = 0;
                                return;
                            } else if (ownedItems[5] && firstAdShown == 0) {
                                shopPage = 5;
                                firstAdShown = 1;
                                stateTicks = 0;
                                return;
                            } else if (ownedItems[6] && secondAdShown == 0) {
                                shopPage = 6;
                                secondAdShown = 1;
                                stateTicks = 0;
                                return;
                            } else {
                                if (noticePending) {
                                    if (level == 2 || level == 9 || level == 10 || level == 14 || level == 21) {
                                        switch (level) {
                                            case 2:
                                                shopPage = 7;
                                                break;
                                            case 9:
                                                shopPage = 8;
                                                break;
                                            case 10:
                                                shopPage = 7;
                                                break;
                                            case 14:
                                                shopPage = 9;
                                                break;
                                            case 21:
                                                shopPage = 10;
                                                break;
                                        }
                                        stateTicks = 0;
                                    }
                                    return;
                                }
                                setState(11);
                                return;
                            }
                        }
                        shopPage = shopCursor + 1;
                        shopCursor = 0;
                        break;
                }
                break;
            case 1:
                if (Math.abs(keyCode) == softKeyLeft) {
                    shopPage = 0;
                    shopCursor = 0;
                }
                if (Math.abs(keyCode) == softKeyRight) {
                    int shopItem = 0;
                    if (shopPage == 1) {
                        shopItem = shopCursor;

                    } else if (shopPage == 3) {
                        shopItem = 7 + shopCursor;
                    }

                    if (counters[5] >= priceTable[shopItem] && !ownedItems[shopItem]) {
                        ownedItems[shopItem] = true;
                        counters[5] -= priceTable[shopItem];
                        this.playSound(6);
                    } else {
                        this.playSound(7);
                        return;
                    }
                }

                switch (action3) {
                    case LEFT:
                        leftPressed = true;
                    case UP:
                        if (--shopCursor < 0) {
                            shopCursor = 4;
                        }
                        break;
                    case RIGHT:
                        rightPressed = true;
                    case DOWN:
                        shopCursor++;
                        shopCursor %= 5;
                        break;
                }
                break;
            case 2:
                if (Math.abs(keyCode) == softKeyLeft) {
                    shopPage = 0;
                    shopCursor = 0;
                }
                if (Math.abs(keyCode) == softKeyRight) {
                    int shopItem = 5 + shopCursor;

                    if (counters[5] >= priceTable[shopItem] && !ownedItems[shopItem]) {
                        ownedItems[shopItem] = true;
                        counters[5] -= priceTable[shopItem];
                        this.playSound(6);
                    } else {
                        this.playSound(7);
                        return;
                    }
                }
                switch (action3) {
                    case LEFT:
                        leftPressed = true;
                    case UP:
                        if (--shopCursor < 0) {
                            shopCursor = 1;
                        }
                        break;
                    case RIGHT:
                        rightPressed = true;
                    case DOWN:
                        shopCursor++;
                        shopCursor %= 2;
                        break;
                }
                break;
            case 3:
                if (Math.abs(keyCode) == softKeyLeft) {
                    shopPage = 0;
                    shopCursor = 0;
                }
                if (Math.abs(keyCode) == softKeyRight) {
                    int shopItem = 0;

                    if (shopPage == 1) {
                        shopItem = shopCursor;
                    } else if (shopPage == 3) {
                        shopItem = 7 + shopCursor;
                    }
                    if (counters[5] >= priceTable[shopItem] && !ownedItems[shopItem]) {
                        ownedItems[shopItem] = true;
                        counters[5] -= priceTable[shopItem];
                        this.playSound(6);
                    } else {
                        this.playSound(7);
                        return;
                    }
                }

                switch (action3) {
                    case LEFT:
                        leftPressed = true;
                    case UP:
                        if (level < 7) {
                            if (--shopCursor < 0) {
                                shopCursor = 2;
                            }
                        } else if (--shopCursor < 0) {
                            shopCursor = 3;
                        }
                        break;
                    case RIGHT:
                        rightPressed = true;
                    case DOWN:
                        shopCursor++;
                        if (level < 7) {
                            shopCursor %= 3;
                        } else {
                            shopCursor %= 4;
                        }
                        break;
                }
                break;
            case 4:
                switch (action3) {
                    case UP:
                    case LEFT:
                    case RIGHT:
                    case DOWN:
                    case FIRE:
                        ++level;
                        setState(6);
                        setupPage = 1;
                        setupCursor = 0;
                        break;
                }

                break;
            case 5:
                switch (action3) {
                    case FIRE:
                        if (ownedItems[6] && secondAdShown == 0) {
                            shopPage = 6;
                            secondAdShown = 1;
                            stateTicks = 0;
                            return;
                        } else if (noticePending) {
                            if (level == 2 || level == 9 || level == 10 || level == 14 || level == 21) {
                                switch (level) {
                                    case 2:
                                        shopPage = 7;
                                        break;
                                    case 9:
                                        shopPage = 8;
                                        break;
                                    case 10:
                                        shopPage = 7;
                                        break;
                                    case 14:
                                        shopPage = 9;
                                        break;
                                    case 21:
                                        shopPage = 10;
                                        break;
                                }
                                stateTicks = 0;
                                return;
                            }
                            setState(11);
                            noticePending = false;
                            return;
                        } else {
                            setState(11);
                            return;
                        }
                }
                break;
            case 6:
                switch (action3) {
                    case FIRE:
                        if (noticePending) {
                            if (level == 2 || level == 9 || level == 10 || level == 14 || level == 21) {
                                switch (level) {
                                    case 2:
                                        shopPage = 7;
                                        break;
                                    case 9:
                                        shopPage = 8;
                                        break;
                                    case 10:
                                        shopPage = 7;
                                        break;
                                    case 14:
                                        shopPage = 9;
                                        break;
                                    case 21:
                                        shopPage = 10;
                                        break;
                                }
                                stateTicks = 0;
                                return;
                            }
                            setState(11);
                            noticePending = false;
                            return;
                        } else {
                            setState(11);
                            return;
                        }
                }
                break;
            case 10:
            case 9:
            case 8:
            case 7:
                switch (action3) {
                    case FIRE:
                        noticePending = false;
                        setState(11);
                        break;
                }
                break;
        }
    }

    private void handleHelpKey(int keyCode) {
        if (Math.abs(keyCode) == softKeyRight) {

            if (gameState == 7) {
                setState(10);
            } else {
                setState(2);
            }
            cupType = 0;
            phase = 0;
        } else {

            if (gameState == 7) {
                setState(10);
            } else {
                setState(2);
            }
            cupType = 0;
        }
    }

    private void handleResultKey(int keyCode) {
        if (stateTicks < 1000 / (int) frameInterval) {
            return;
        }
        int action = getGameAction(keyCode);

        switch (resultPage) {

            case 0:
                retrying = false;
                switch (action) {
                    case FIRE:
                        if (fireLock != 0) {
                            return;
                        }
                        ++fireLock;
                        if (counters[1] < counters[0]) {
                            resultPage = 1;
                        } else {
                            if (level == 6 && !newStorePending || level == 24) {
                                level++;
                                inputEnabled = false;
                                canContinue = false;

                                model.updateRecord(level, counters[5]);
                                model.progress[0] = level;
                                String s = model.progress[0] + "";
                                for (int i = 1; i < model.progress.length; ++i) {
                                    s = s + "," + model.progress[i];
                                }
                                model.writeRecord(model.stride + model.baseIndex + 2, s, false);
                                model.setFlag(2, 0);
                                this.playSound(1);

                                inputEnabled = true;
                                stateTicks = 0;
                                menuCursor = 1;
                                if (level == 7) {
                                    newStorePending = true;
                                    setState(9);
                                } else {
                                    resultPage = 3;
                                }
                            } else {

                                switch (level) {
                                    case 2:
                                        competitionType = 0;
                                        break;
                                    case 9:
                                        competitionType = 0;
                                        break;
                                    case 16:
                                        competitionType = 1;
                                        break;
                                    case 23:
                                        competitionType = 2;
                                        break;
                                }

                                if (level == 0 || level == 1 || level == 3 || level == 4 || level == 5 || level == 9 || level == 11 ||
                                        level == 15 || level == 18 || level == 22) {
                                    if (level == 7) {
                                        dayStarted = 1;
                                    }
                                    setState(10);
                                } else if (level == 2 || level == 9 || level == 16 || level == 23) {
                                    setState(12);
                                } else {
                                    fireLock = 0;
                                    setState(9);
                                }
                            }
                        }

                        stateTicks = 0;
                        lanesPending = true;
                        if (toolUses[0] > 0 && toolsToday[0]) {
                            toolUses[0] = 0;
                            toolsToday[0] = false;
                            ownedItems[7] = false;
                        }

                }

                for (int i = 7; i < 11; ++i) {
                    if (ownedItems[i] && !toolsToday[i - 7]) {
                        ownedItems[i] = false;
                    }
                }

                break;

            case 1:
                switch (action) {
                    case LEFT:
                    case RIGHT:
                        retryCursor++;
                        retryCursor %= 2;
                        break;

                    case FIRE:
                        startLevel();
                        if (retryCursor == 0) {
                            retrying = true;
                            setState(9);
                        } else {
                            setState(2);
                        }

                        break;

                }
                break;


            case 2:
                switch (action) {
                    case FIRE:
                        lanesPending = true;
                        setState(9);
                }
                break;

        }

        if (ownedItems[5]) {
            ownedItems[5] = false;
            firstAdShown = 0;
        }
        if (ownedItems[6]) {
            ownedItems[6] = false;
            secondAdShown = 0;
        }

    }

    private void handleDayKey(int key)
    {
		if(testMode)
		{
			if(Math.abs(key) == '#')
			{
				dayKeyCount++;
				if(dayKeyCount > 5)
				{
					stateTicks = 0;

					if(level < levelTable.length - 1) level++;
					lanesPending = true;
					startLevel();
					setState(11);
					dayKeyCount = 0;
				}
			}
			else if(Math.abs(key) == '*')
			{
				dayKeyCount++;
				if(dayKeyCount > 5)
				{

					stateTicks = 0;

					if(level > 1) level--;
					lanesPending = true;
					startLevel();
					setState(11);
					dayKeyCount = 0;
				}
			}
			else dayKeyCount = 0;

		}

        if(gameState == 11 && introShowing || dayOver || itemAnimating) return;

        int action = getGameAction(key);

        if(introShowing)
        {
            switch(action)
            {
            case LEFT:
            case RIGHT:
            case FIRE:
                if(feeFlash == 0)
                {
			             	if(counters[5]<competitions[competitionType][0]){
                        feeFlash = 1;
								stateTicks = 0;
                        return;
                }else {
                    counters[5]-=competitions[competitionType][0];
                    feePaid = true;
                    introShowing = false;

                    if(gameState == 12)
                    {
                            unloadImage("weekend");
                            unloadImage("board3");
                            unloadImage("test" + (competitionType + 1));
                    }
                    else
                    {
                            unloadImage("no2");
                            unloadImage("new");
                            unloadImage("board4");
                            unloadImage("board1");
                    }

				 }

                    startLevel();
                    initLanes(); 

                    
                    clock.resume();

                    return;
                }
                setState(9);
                feePaid = false;
                return;
            }

            return;
        }

        int skipTries = 0;
        int dishDone = 0;

        if(Math.abs(key) == softKeyRight)
        {

            if(gameState == 11 && playMode < 5)
            {

				if(clock.isExpired()) return;

	            clock.pause();

                canContinue = true;

                menuCursor = 0;

                saveGameState();

                setState(2);

                return;
            }

            if(gameState == 12)
            {

				if(clock.isExpired()) return;

                playerPaused = !playerPaused;

				for(int i = 0; i < laneCount; i++)
				{
					if(playerPaused) pauseStarts[i] = System.currentTimeMillis();
					else
					{
						if(orderTimes[i] != 0l) orderTimes[i] += System.currentTimeMillis() - pauseStarts[i];
						else
						{
							arrivalDelays[i] += (System.currentTimeMillis() - pauseStarts[i])/1000;
						}
					}
				}

				if(clock.isPaused())
				{
					clock.resume();
					return;
				}

				clock.pause();

			}	

            return;
        }

        if(playerPaused) return;

        if(Math.abs(key) == softKeyLeft && playMode != 5)
        {

            if(playMode < 5)
            {
                toolCursor = 4;
                returnMode = playMode;
                playMode = 6;
            }
            else playMode = returnMode;

            return;
        }
        if(Math.abs(key) == '*')
        {
            if(playMode < 5)
            {
                returnMode = playMode;
                playMode = 5;
            }
            else playMode = returnMode;

            return;
        }

        switch(playMode)
        {
            case 1:

                switch(action)
                {
                case LEFT:

                    cupType--;

                    if(cupType < 0)
                    {
                        if(level > 1 && level < 7 || level > 9) cupType = cupPos.length - (level > 4 && level < 7 || level > 13 ? 1 : 2);
                        else cupType = cupPos.length - 3;
                    }

                    break;
                    case RIGHT:

						cupType++;

                        if((level > 1 && level < 7) || level > 9) cupType %= (cupPos.length - (level > 4 && level < 7 || level > 13 ? 0 : 1));
                        else cupType %= (cupPos.length - 2);


                            cupType %= (cupPos.length - (level > 4 && level < 7 || level > 13 ? 0 : 1));



                    break;
                    case FIRE:
                    playMode = 2;
                    break;
                }

                //numbers
                switch(key)
                {
                    case '1':
                    cupType = 0;
                    playMode = 2;
                    break;

                    case '2':
                    cupType = 1;
                    playMode = 2;
                    break;

                    case '3':
                    if((level > 1 && level < 7) || level > 9)
                    {
                        cupType = 2;
                        playMode = 2;
                    }
                    break;

                    case '4':
                    if((level > 4 && level < 7) || level > 13)
                    {
                        cupType = 3;
                        playMode = 2;
                    }
                    break;
                }
                break;

            case 2:
            {
                int inSlots = 0;
                int inCounts = 0;

                int n = 0;

                cursorMoved = false;

                switch(action)
                {
                    case UP:
                    case LEFT:
                        if(ingredientCursor < 4 && ingredientCursor > -1) ingredientCursor++;
                        else ingredientCursor--;
                        if(ingredientCursor < 0) ingredientCursor = ingredientPrices.length - 3 - 1;
                        while(stock[ingredientCursor + (ingredientCursor > 5 && cupType > 1 ? 3 : 0)] == 0 && skipTries < ingredientPrices.length)
                        {
                            skipTries++;
                            ingredientCursor--;
                            if(ingredientCursor < 0) ingredientCursor = ingredientPrices.length - 3 - 1;
                        }
                        break;
                    case RIGHT:
                    case DOWN:
                        if(ingredientCursor < 4 && ingredientCursor > -1)
                        {
                            ingredientCursor--;
                            if(ingredientCursor < 0) ingredientCursor = ingredientPrices.length - 3 - 1;
                        }
                        else
                        {
                            ingredientCursor++;
                            ingredientCursor %= (ingredientPrices.length - 3);
                        }

						while(stock[ingredientCursor + (ingredientCursor > 5 && cupType > 1 ? 3 : 0)] == 0 && skipTries < ingredientPrices.length)
						{
							skipTries++;
							ingredientCursor++;
							ingredientCursor %= (ingredientPrices.length - 3);
						}

                        break;
                    case FIRE:
                        cursorMoved = true;

                        if(ingredientCursor < 3) n = (ingredientCursor + 1);
                        else if(ingredientCursor == 3) n = 4;
                        else if(ingredientCursor == 4) n = 5;
                        else if(ingredientCursor == 5) n = 6;
                        else if(ingredientCursor == 6)
						{
							if(cupType == 0 || cupType == 1) n = 7;
							else if(cupType == 2 || cupType == 3) n = 10;
						}
                        else if(ingredientCursor == 7)
                        {
                           if(cupType == 0 || cupType == 1) n = 8;
                           else if(cupType == 2 || cupType == 3) n = 11;
                        }
                        else if(ingredientCursor == 8)
                        {
                               if(cupType == 0 || cupType == 1) n = 9;
								else if(cupType == 2 || cupType == 3) n = 12;
                        }

                        break;
                }

                //numbers
                switch(key)
                {
                    //checks the current selection against the recipes
                    case '#':
                    {
                    rightPressed = true;
                    int baseMatches = 0;

					int [] candidateRecipes = new int[recipes.length];
					int candidateCount = 0;
					int [][] candidateRows = new int[recipes.length][recipes[0].length];
					boolean baseMatched = false;

                    for(int i = 0; i < toppingCount; i++)
                    {
                        for(int j = 0; j < toppingCount; j++)
                        {
                            if(toppings[i] > toppings[j])
                            {
                                int tmp = toppings[i];
                                toppings[i] = toppings[j];
                                toppings[j] = tmp;
                            }
                        }
                    }
                        
					for(int i = 0; i < dish.length; i++)
					{
						if(i == 0) dish[i] = cupType + 1;
                        else if(i > 0 && i < 4) dish[i] = bases[i - 1];
                        else dish[i] = toppings[i - 4];
						
						System.out.print(dish[i] + ",");
					}
								
					for(int i = 0; i < recipes.length; i++)
					{
						for(int j = 0; j < 4; j++)
						{
							if(i != 5 && dish[j] == recipes[i][j])
							{
								if(++baseMatches < 4) continue;

								baseMatched = true;
								candidateRecipes[candidateCount] = i;
								System.arraycopy(recipes[i], 0, candidateRows[candidateCount], 0, recipes[i].length);
							}
							else
							{ 
								if(i != 5 || dish[j] != model.customDish[j] || ++baseMatches < 4) continue;

								baseMatched = true;
								candidateRecipes[candidateCount] = i;
								for(int j2 = 0; j2 < recipes[i].length; j2++)
								{
								    candidateRows[candidateCount][j2] = model.customDish[j2];
								}
							}
							candidateCount++;
						}
						baseMatches = 0;
					}

					if(baseMatched)
					{
					    int toppingMatches = 0;
					    for(int i = 0; i < candidateCount; i++)
					    {
						    for(int j = 4; j < candidateRows[i].length; j++)
						    {
						        for(int j2 = 4; j2 < candidateRows[i].length; j2++)
						        {
						            if(candidateRows[i][j] > candidateRows[i][j2])
						            {
						                int tmp = candidateRows[i][j];
						                candidateRows[i][j] = candidateRows[i][j2];
						                candidateRows[i][j2] = tmp;
						            }
						        }
						    }
						}
					
					    for(int i = 0; i < candidateCount; i++)
					    {
						    toppingMatches = 0;
						    for(int j = 4; j < recipes[candidateRecipes[i]].length; j++)
						    {
						        if(candidateRecipes[i] != 5 && dish[j] == candidateRows[i][j]) 
						        {
						            toppingMatches++;
						            if(toppingMatches == 5)
						            {	
						                dishMatched = true;
						                matchedRecipe = candidateRecipes[i];
						            }
						        }
						        else if(candidateRecipes[i] == 5 && dish[j] == candidateRows[i][j])
						        {
						            toppingMatches++;
						            if(toppingMatches == 5)
						            {	
						                dishMatched = true;
						                matchedRecipe = candidateRecipes[i];
						            }
						        } 
						        else toppingMatches = 0;
						       
						    }
					    }
					}
					
					
					if(dishMatched)
					{
						while(orders[selectedLane] == 0 && customerCount > 0)
						{
							selectedLane++;
							selectedLane %= laneCount;
						}

						playMode = 4;
						actionCount = 0;

                        playSound(5);
					}
					else
					{
						playMode = 3;
						playSound(4);
					}

                    break;
                    }

                    case '0':
                        leftPressed = true;
                        dishDone = 1;
                        if(bases[0] != 0)
                        {
                            trashShowing = true;
                            trashStart = System.currentTimeMillis();
                        }
                    break;

                    case '1':
                    ingredientCursor = 0;
                    n = 1;
                    cursorMoved = true;
                    break;

                    case '2':
                    ingredientCursor = 1;
                    n = 2;
                    cursorMoved = true;
                    break;

                    case '3':
                    ingredientCursor = 2;
                    n = 3;
                    cursorMoved = true;
                    break;

                    case '4':
                    ingredientCursor = 3;
                    n = 4;
                    cursorMoved = true;
                    break;

                    case '5':
                    ingredientCursor = 4;
                    cursorMoved = true;
                    n = 5;
                    break;

                    case '6':
                    ingredientCursor = 5;
                    cursorMoved = true;
                    n = 6;
                    break;

                    case '7':
                    ingredientCursor = 6;
                    cursorMoved = true;

                            if(cupType == 0 || cupType == 1) n = 7;
                            else if(cupType == 2 || cupType == 3) n = 10;

                    break;
                    case '8':
                        ingredientCursor = 7;
                        cursorMoved = true;

                        if(cupType == 0 || cupType == 1) n = 8;
                        else if(cupType == 2 || cupType == 3) n = 11;

                    break;

					case '9':
                        ingredientCursor = 8;
                        cursorMoved = true;

                        if(cupType == 0 || cupType == 1) n = 9;
                            else if(cupType == 2 || cupType == 3) n = 12;

                    break;
                }

                for(int i = 0; i < baseCount; i++)
                {
                    if(bases[i] == n && n != 0) inSlots = 1;
                }

                for(int i = 0; i < toppingCount; i++)
                {
                    if(toppings[i] == n && n != 0) inCounts = 1;
                }
                
                if(inCounts == 0 && inSlots == 0 && n != 0)
                {

                    if(ingredientCursor < 3)
                    {
                        if(baseCount >= 3 || stock[ingredientCursor] <= 0 || toppingCount >= 1){}
                        else
                        {
                            bases[baseCount++] = n;
                            stock[n - 1]--;

                            if(ingredientCursor==0){
                                if(ownedItems[3] && gameState == 11) counters[1]-=ingredientPrices[n-1]/5;
                                else if(helperActive && gameState == 11) counters[1]-=ingredientPrices[n-1]/5;
                            }else{
                                if(ownedItems[4] && gameState == 11) counters[1]-=ingredientPrices[n-1]/5;
                                else if(helperActive && gameState == 11) counters[1]-=ingredientPrices[n-1]/5;
                            }
                            if(((ingredientCursor==0 ? ownedItems[3] : ownedItems[4]) || helperActive) && gameState == 11) stock[n - 1]++;

                        }
                    }
                    else
                    {
                        if(toppingCount >= 5 || stock[n - 1] <= 0 || baseCount == 0){}
                        else
                        {
                            toppings[toppingCount++] = n;
                            stock[n - 1]--;

                            if(ownedItems[4] && gameState == 11) counters[1]-=ingredientPrices[n-1]/5;
                            else if(helperActive && gameState == 11) counters[1]-=ingredientPrices[n-1]/5;
                            if((ownedItems[4] || helperActive) && gameState == 11) stock[n - 1]++;

                        }
                    }
                    cursorMoved = true;
                }

                //sorts the placed numbers and keeps 11 before 12
                if(cupType == 2)
                {
                    for(int i = 0; i < toppingCount; i++)
                    {
                        for(int j = 0; j < toppingCount; j++)
                        {
                            if(toppings[i] > toppings[j])
                            {
                                int tmp = toppings[i];
                                toppings[i] = toppings[j];
                                toppings[j] = tmp;
                            }
                        }
                    }
                    for(int i = 0; i < toppingCount; i++)
                    {
                            if(toppings[i] == 12 && toppings[i + 1] == 11)
                            {
                                toppings[i] = 11;
                                toppings[i + 1] = 12;
                            }
                    }
                }

                break;
            }

            case 3:

                switch(key)
                {
                    case '0':
                    dishDone = 1;
                    dishesThrown++;
                    
                    trashShowing = true;
                    trashStart = System.currentTimeMillis();
                    break;
                }
            
            break;

            
            case 4:
            {
                int selected = 0;

                switch(action)
                {
                    case UP:
                    case RIGHT:
                    do
					{
						selectedLane++;
						selectedLane %= laneCount;
					}
                    while(orders[selectedLane] == 0 && customerCount > 0);
					break;
                    case LEFT:
                    case DOWN:
                    selectedLane--;
                    if(selectedLane < 0) selectedLane = laneCount - 1;
                    while(orders[selectedLane] == 0 && customerCount > 0)
                    {
                    	selectedLane--;
                    	if(selectedLane < 0) selectedLane = laneCount - 1;
                    }
                    break;
                    case FIRE:
                    selected = 1;
                    break;
                }

                //numbers
                switch(key)
                {
                    case '0':
                    dishDone = 1;
                    trashShowing = true;
                    trashStart = System.currentTimeMillis();
                    break;
                    case '1':
                    if(laneCount >= 1 && orders[0] != 0)
                    {
                        selected = 1;
                        selectedLane = 0;
                    }
                    else return;
                    break;

                    case '2':
                    if(laneCount >= 2 && orders[1] != 0)
                    {
                        selected = 1;
                        selectedLane = 1;
                    }
                    else return;
                    break;

                    case '3':
                    if(laneCount >= 3 && orders[2] != 0)
                    {
                        selected = 1;
                        selectedLane = 2;
                    }
                    else return;
                    break;

                    case '4':
                    if(laneCount >= 4 && orders[3] != 0)
                    {
                        selected = 1;
                        selectedLane = 3;
                    }
                    else return;
                    break;

                    case '5':
                    if(laneCount >= 5 && orders[4] != 0)
                    {
                        selected = 1;
                        selectedLane = 4;
                    }
                    else return;
                    break;

                    case '6':
                    if(laneCount >= 6 && orders[5] != 0)
                    {
                        selected = 1;
                        selectedLane = 5;
                    }
                    else return;
                    break;

                    case '7':
                    if(laneCount >= 7 && orders[6] != 0)
                    {
                        selected = 1;
                        selectedLane = 6;
                    }
                    else return;
                    break;

                    case '8':
                    if(laneCount >= 8 && orders[7] != 0)
                    {
                        selected = 1;
                        selectedLane = 7;
                    }
                    else return;
                    break;
                }

                if(selected != 0)
                {
                    if(orders[selectedLane] == matchedRecipe +1)
                    {
                        counters[3]++;
                        if(matchedRecipe == 5) counters[1]+=model.customDish[10];
                        else counters[1]+=recipePrices[matchedRecipe][0];
                        if(moods[selectedLane] == 1)
                        {
							    if(matchedRecipe == 5) counters[4]+=model.customDish[10]/(tipsActive?2:10);
                                else counters[4]+=recipePrices[matchedRecipe][0]/(tipsActive?2:10);
                                happyCustomers++;
                        }
                        customerCount--;
                        servedLane = selectedLane;
                        orders[selectedLane] = 0;
                        
                        emptySince[selectedLane] = System.currentTimeMillis();

						arrivalDelays[selectedLane] = Math.abs(random.nextInt()%3) + 2;

						orderTimes[selectedLane] = 0l;

						servePopup = true;
						walkedOut[selectedLane] = false;

                        dishDone = 1;

                    }

                }

                break;
            }

            case 5:
            {
                cursorMoved = false;
                int item = 0;
                switch(action)
                {
                    case UP:
                    case LEFT:
                        if(ingredientCursor < 4 && ingredientCursor > -1) ingredientCursor++;
                        else ingredientCursor--;
                        if(ingredientCursor < 0) ingredientCursor = ingredientPrices.length - 3 - 1;
                        break;
                    case RIGHT:
                    case DOWN:
                        if(ingredientCursor < 4 && ingredientCursor > -1)
                        {
                            ingredientCursor--;
                            if(ingredientCursor < 0) ingredientCursor = ingredientPrices.length - 3 - 1;
                        }
                        else
                        {
                            ingredientCursor++;
                            ingredientCursor %= (ingredientPrices.length - 3);
                        }
                        break;
                    case FIRE:
                        if(ingredientCursor < 3) item = (ingredientCursor + 1);
                        else if(ingredientCursor == 3) item = 4;
                        else if(ingredientCursor == 4) item = 5;
                        else if(ingredientCursor == 5) item = 6;
                        else if(ingredientCursor == 6)
						{
							if(cupType == 0 || cupType == 1) item = 7;
							else if(cupType == 2 || cupType == 3) item = 10;
						}
                        else if(ingredientCursor == 7)
                        {
                           if(cupType == 0 || cupType == 1) item = 8;
                           else if(cupType == 2 || cupType == 3) item = 11;
                        }
                        else if(ingredientCursor == 8)
                        {
                               if(cupType == 0 || cupType == 1) item = 9;
								else if(cupType == 2 || cupType == 3) item = 12;
                        }
                          
                        cursorMoved = true;

                        break;
                }
                //numbers
                switch(key)
                {
                    case '1':
                    ingredientCursor = 0;
                    item = 1;
                    cursorMoved = true;
                    break;
                    case '2':
                    ingredientCursor = 1;
                    item = 2;
                    cursorMoved = true;
                    break;
                    case '3':
                    ingredientCursor = 2;
                    item = 3;
                    cursorMoved = true;
                    break;
                    case '4':
                    ingredientCursor = 3;
                    item = 4;
                    cursorMoved = true;
                    break;
                    case '5':
                    ingredientCursor = 4;
                    cursorMoved = true;
                    item = 5;
                    break;
                    case '6':
                    ingredientCursor = 5;
                    cursorMoved = true;
                    item = 6;
                    break;
                    case '7':
                    ingredientCursor = 6;
                    cursorMoved = true;

                            if(cupType == 0 || cupType == 1) item = 7;
                            else if(cupType == 2 || cupType == 3) item = 10;

                    break;
                    case '8':
                        ingredientCursor = 7;
                        cursorMoved = true;

                        if(cupType == 0 || cupType == 1) item = 8;
                        else if(cupType == 2 || cupType == 3) item = 11;

                    break;
                    case '9':
                        ingredientCursor = 8;
                        cursorMoved = true;

                            if(cupType == 0 || cupType == 1) item = 9;
                            else if(cupType == 2 || cupType == 3) item = 12;

                    break;
                }
                if(item - 1 >= 0 && stock[item - 1] < 10 && cursorMoved)
                {
					if(ownedItems[2] && stock[item - 1] <= 5)
					{
						if(counters[1]>=ingredientPrices[item-1])
						{
							stock[item - 1] += 5;
							counters[1]-=ingredientPrices[item-1];
						}

					}else{
						if(counters[1]>=ingredientPrices[item-1]/5*((ownedItems[2]?10:5) - stock[item - 1]))
						{
							counters[1]-=ingredientPrices[item-1]/5*((ownedItems[2]?10:5) - stock[item - 1]);
							stock[item - 1] += ((ownedItems[2]?10:5) - stock[item - 1]);
						}
	                }       
                }
                break;
            }
            case 6:

				if(level < 7)
				{
	                switch(action)
	                {
						case UP:
						toolCursor--;
						if(toolCursor == 3) toolCursor = 2;
		                if(toolCursor < 0) toolCursor = 4;

		                do
						{
							while(toolCursor != 4 && !toolsToday[toolCursor])
				            {
				                toolCursor--;
				                if(toolCursor < 0) toolCursor = 4;
				            }
				        }
				       	while(toolCursor != 4 && !toolsToday[toolCursor]);
				        break;
						
						case DOWN:
						do
						{
							toolCursor++;
						    toolCursor %= 5;
						    if(toolCursor == 3) toolCursor = 4;
						    while(toolCursor != 4 && !toolsToday[toolCursor])
						    {
						        toolCursor++;
						        toolCursor %= 5;
						    }
						}
				        while(toolCursor != 4 && !toolsToday[toolCursor]);

				    break;
				    
				    case FIRE:

		                switch(toolCursor)
		                {
		                    case 0:
							if(!toolsToday[0]) return;
							if(gameState == 12 && !(competitionType == 2)) return;
	
							clock.pause();
	
							itemAnimating = true;
							itemAnimStart = System.currentTimeMillis();
							itemAnimSeconds = 1;
		
							int [] chosenSlots2 = {-1, -1};
							int [] arr = new int[laneCount];
							int [] chosenSlots = new int[laneCount];
							int secondAdShown = 0;
		
							for(int i = 0; i < laneCount; i++)
							{
			                    if(moods[i] > 1 && orderTimes[i] != 0l)
			                    {
									chosenSlots[secondAdShown] = i;
									arr[secondAdShown++] = moods[i];
			                    }
		                    }
		
		                    for(int i = 0; i < laneCount; i++)
							{
								for(int j = 0; j < laneCount; j++)
								{
									if(arr[i] >= arr[j])
									{
										int tmp = arr[i];
										arr[i] = arr[j];
										arr[j] = tmp;
										
										tmp = chosenSlots[i];
										chosenSlots[i] = chosenSlots[j];
										chosenSlots[j] = tmp;
									}
								}
							}
		
							while(orders[chosenSlots[0]] == 0 && customerCount > 0) chosenSlots[0] = Math.abs(random.nextInt())%laneCount;
							chosenSlots2[0] = chosenSlots[0];
							while((orders[chosenSlots[1]] == 0 && customerCount > 1) || chosenSlots[0] == chosenSlots[1]) chosenSlots[1] = Math.abs(random.nextInt())%laneCount;
							chosenSlots2[1] = chosenSlots[1];
							
							for(int i = 0; i < 2; i++)
			                {
			                    if(moods[chosenSlots2[i]] > 1)
								{
									moods[chosenSlots2[i]]--;
									orderTimes[chosenSlots2[i]] = System.currentTimeMillis() - (moods[chosenSlots2[i]] - 1)*moodSeconds*1000;
								} else orderTimes[chosenSlots2[i]] = System.currentTimeMillis();
							
			                }
							
							for(int i = 0; i < laneCount; i++)
			                {
			                    if(orderTimes[i] != 0l) orderTimes[i] += (itemAnimSeconds + 1)*1000;
								else
								{
								    arrivalDelays[i] += itemAnimSeconds + 1;
								}
							
			                }
							
							toolUses[0]++;
		
						    if( toolUses[0] >= 3 || ((gameState == 12) && toolUses[0] >= 2) ) toolsToday[0] = false;
									
							playMode = returnMode;
			
					        break;
		
		                    case 1:
							if(gameState == 11 && !ownedItems[8]) return;
							
		                    if(!toolsToday[1]) return;
		                    if(gameState == 12 && !(competitionType == 1)) return;
						
							extraTime = true;
		                    slowActive = true;
		                    slowStart = System.currentTimeMillis();
							frameInterval <<= 1;
							clock.duration += 20000l;
		                    toolsToday[1] = false;
		                    if(gameState == 11) ownedItems[8] = false;
							playMode = returnMode;
		                    break;
		
		                    case 2:
		                    if(gameState == 12 || !ownedItems[9]) return;
		                    if(!toolsToday[2]) return;
		                    tipsActive = true;
		                    tipsStart = System.currentTimeMillis();
		
		                    toolsToday[2] = false;
							ownedItems[9] = false;
		
		                    playMode = returnMode;

		                    break;
		
		                    case 4:
		                    playMode = 7;
		                    break;
		                }
	
						break;
					}
                }

				if(level >= 7)
				{
					switch(action)
	                {
												
						case UP:
						    toolCursor--;
						    if(toolCursor < 0) toolCursor = 4;
							
							while(toolCursor != 4 && !toolsToday[toolCursor])
				            {
				                toolCursor--;
				                if(toolCursor < 0) toolCursor = 4;
				            }
				        break;


						case DOWN:
						do
						{
							toolCursor++;
						    toolCursor %= 5;
						}
				        while(toolCursor != 4 && !toolsToday[toolCursor]);
				        
				    break;
				    
				    case FIRE:
				    
		                switch(toolCursor)
		                {
		                    case 0:
							if(!toolsToday[0]) return;
							if(gameState == 12 && !(competitionType == 2)) return;
	
							clock.pause();
	
							itemAnimating = true;
							itemAnimStart = System.currentTimeMillis();
							itemAnimSeconds = 1;
		
							int [] chosenSlots2 = {-1, -1};
							int [] arr = new int[laneCount];
							int [] chosenSlots = new int[laneCount];
							int secondAdShown = 0;
		
							for(int i = 0; i < laneCount; i++)
							{
			                    if(moods[i] > 1 && orderTimes[i] != 0l)
			                    {
									chosenSlots[secondAdShown] = i;
									arr[secondAdShown++] = moods[i];
			                    }
		                    }
		
		                    for(int i = 0; i < laneCount; i++)
							{
								for(int j = 0; j < laneCount; j++)
								{
									if(arr[i] >= arr[j])
									{
										int tmp = arr[i];
										arr[i] = arr[j];
										arr[j] = tmp;
										
										tmp = chosenSlots[i];
										chosenSlots[i] = chosenSlots[j];
										chosenSlots[j] = tmp;
									}
								}
							}
							
							while(orders[chosenSlots[0]] == 0 && customerCount > 0) chosenSlots[0] = Math.abs(random.nextInt())%laneCount;
							chosenSlots2[0] = chosenSlots[0];
							while((orders[chosenSlots[1]] == 0 && customerCount > 1) || chosenSlots[0] == chosenSlots[1]) chosenSlots[1] = Math.abs(random.nextInt())%laneCount;
							chosenSlots2[1] = chosenSlots[1];
		
							for(int i = 0; i < 2; i++)
			                {
			                    if(moods[chosenSlots2[i]] > 1)
								{
									moods[chosenSlots2[i]]--;
									orderTimes[chosenSlots2[i]] = System.currentTimeMillis() - (moods[chosenSlots2[i]] - 1)*moodSeconds*1000;
								} else orderTimes[chosenSlots2[i]] = System.currentTimeMillis();
							
			                }
							
							for(int i = 0; i < laneCount; i++)
			                {
			                    if(orderTimes[i] != 0l)  orderTimes[i] += (itemAnimSeconds + 1)*1000;
								else
								{
								    arrivalDelays[i] += itemAnimSeconds + 1;
								}
							}

							toolUses[0]++;
		
						    if( toolUses[0] >= 3 || ((gameState == 12) && toolUses[0] >= 2) ) toolsToday[0] = false;
									
							playMode = returnMode;
			
					        break;
		
		                    case 1:
							if(gameState == 11 && !ownedItems[8]) return;
							
		                    if(!toolsToday[1]) return;
		                    if(gameState == 12 && !(competitionType == 1)) return;
							
							extraTime = true;
		                    slowActive = true;
		                    slowStart = System.currentTimeMillis();
							frameInterval <<= 1;
							clock.duration += 20000l;
		                    toolsToday[1] = false;
		                    if(gameState == 11) ownedItems[8] = false;
							playMode = returnMode;
		                    break;
		
		                    case 2:
		                    if(gameState == 12 || !ownedItems[9]) return;
		                    if(!toolsToday[2]) return;
		                    tipsActive = true;
		                    tipsStart = System.currentTimeMillis();
		
		                    toolsToday[2] = false;
							ownedItems[9] = false;
		
		                    playMode = returnMode;

		                    break;
		                    
							case 3:
		                    if(gameState == 12 ||  !ownedItems[10]) return;
		                    if(!toolsToday[3]) return;
							
		                    if(!(level%7 == 5 || level%7 == 6)) return;
							
		                    helperActive = true;
		                    helperStart = System.currentTimeMillis();
		
		                    toolsToday[3] = false;
							ownedItems[10] = false;
		
		                    playMode = returnMode;
		                    break;
		
		                    case 4:
		                    playMode = 7;
		                    break;
		                }
	
						break;
					}
                }

		        break;
	
            case 7:

                switch(action)
                {
                    case LEFT:
                        if(level < 7)
                        {
                            recipeIndex--;
                            if(recipeIndex < 0) recipeIndex = dishCount - 1;
                        }

                        else
                        {
                            recipeIndex--;
                            if(recipeIndex == 5) recipeIndex = 4;
                            else if(recipeIndex == 7) recipeIndex = 6;
                            if(recipeIndex < 0) recipeIndex = dishCount - 1;
                        }
                        leftPressed = true;
                    break;

                    case RIGHT:
                        if(level < 7)
                        {
                            recipeIndex++;
                            recipeIndex %= dishCount;
                        }

                        else
                        {
                            recipeIndex++;
                            recipeIndex %= dishCount;
                            if(recipeIndex == 5) recipeIndex = 6;
                            else if(recipeIndex == 7) recipeIndex = 8;
                        }
                        rightPressed = true;
                    break;

                    case FIRE:
                    playMode = returnMode;
                    break;
                }
            break;
        }

        if(dishDone != 0)
        {
            playMode = 1;

            bases = new int[3];
            toppings = new int[5];
            cupType = 0;
            baseCount = 0;
            toppingCount = 0;
            dishMatched = false;
        }

	}

	private void handleRecipeKey(int key) {
        if (stateTicks < 1000 / (int) frameInterval) {
            return;
        }
        int action = getGameAction(key);
        boolean shift = false;

        switch(recipePage) {
            case 0:
                if (level == 0 && dayStarted == 0) {
                    if (phaseDone) {
                    	setState(11);
                    }
                    phaseDone = true;
                } else {
                    switch(level) {
                        case 2:
                        case 9:
                        case 16:
                        case 23:
                            setState(12);
                            break;
                        default:
                            switch(action) {
                                case Canvas.FIRE:
                                    fireLock = 0;
                                    setState(9);
                            }
                    }
                }
                break;
            case 1:
                recipePage = 2;
                bases[0] = 1;
                bases[1] = bases[2] = 0;
                model.customDish[9] = 0;
                model.customDish[10] = 0;
                baseCount = 3;
                cupType = 3;
                ingredientCursor = 3;
                break;
            case 2:
                boolean duplicate = false;
                int selected = 0;
                cursorMoved = false;
                switch(action) {
                    case Canvas.LEFT: // 2
                    case Canvas.UP: // 1
                        --ingredientCursor;
                        if (ingredientCursor < 3) {
                            ingredientCursor = ingredientPrices.length - 3 - 1;
                        }
                        break;
                    case Canvas.RIGHT: // 5
                    case Canvas.DOWN:
                        ++ingredientCursor;
                        if (ingredientCursor > ingredientPrices.length - 3 - 1) {
                            ingredientCursor = 3;
                        }
                        break;
                    case Canvas.FIRE:
                        cursorMoved = true;
                        if (ingredientCursor < 3) {
                            selected = ingredientCursor + 1;
                        } else if (ingredientCursor == 3) {
                            selected = 4;
                        } else if (ingredientCursor == 4) {
                            selected = 5;
                        } else if (ingredientCursor == 5) {
                            selected = 6;
                        } else if (ingredientCursor == 6) {
                            if (cupType == 0 || cupType == 1) {
                                selected = 7;
                            } else if (cupType == 2 || cupType == 3) {
                                selected = 10;
                            }
                        } else if (ingredientCursor == 7) {
                            if (cupType == 0 || cupType == 1) {
                                selected = 8;
                            } else if (cupType == 2 || cupType == 3) {
                                selected = 11;
                            }
                        } else if (ingredientCursor == 8) {
                            if (cupType == 0 || cupType == 1) {
                                selected = 9;
                            } else if (cupType == 2 || cupType == 3) {
                                selected = 12;
                            }
                        }
                }
                switch(key) {
                    case KEY_NUM0:
                        leftPressed = true;
                        shift = true;
                        break;
                    case KEY_NUM4:
                        ingredientCursor = 3;
                        selected = 4;
                        cursorMoved = true;
                        break;
                    case KEY_NUM5:
                        ingredientCursor = 4;
                        selected = 5;
                        cursorMoved = true;
                        break;
                    case KEY_NUM6:
                        ingredientCursor = 5;
                        selected = 6;
                        cursorMoved = true;
                        break;
                    case KEY_NUM7:
                        ingredientCursor = 6;
                        cursorMoved = true;
                        if (cupType == 0 || cupType == 1) {
                            selected = 7;
                        } else if (cupType == 2 || cupType == 3) {
                            selected = 10;
                        }
                    case KEY_NUM1:
                    case KEY_NUM2:
                    case KEY_NUM3:
                    default:
                        break;
                    case KEY_NUM8:
                        ingredientCursor = 7;
                        cursorMoved = true;
                        if (cupType == 0 || cupType == 1) {
                            selected = 8;
                        } else if (cupType == 2 || cupType == 3) {
                            selected = 11;
                        }
                        break;
                    case KEY_NUM9:
                        ingredientCursor = 8;
                        cursorMoved = true;
                        if (cupType == 0 || cupType == 1) {
                            selected = 9;
                        } else if (cupType == 2 || cupType == 3) {
                            selected = 12;
                        }
                        break;
                    case KEY_POUND:
                        int lowestIndex = 0;
                        // order the chosen items by their rank
                        for (int i = 0; i < toppingCount; ++i) {
                            for (int j = 0; j < toppingCount; ++j) {
                                if (indexMap[toppings[i] - 1] < indexMap[toppings[j] - 1]) {
                                	lowestIndex = toppings[i];
                                    toppings[i] = toppings[j];
                                    toppings[j] = lowestIndex;
                                }
                            }
                        }
                        rightPressed = true;
                        recipePage = 3;
                        for (int i = 0; i < dish.length; ++i) {
                            if (i == 0) {
                                dish[i] = 4;
                            } else if (i > 0 && i < 2) {
                                dish[i] = 1;
                            } else if (i > 1 && i < 4) {
                                dish[i] = 0;
                            } else if (i < dish.length) {
                                dish[i] = toppings[i - 4];
                            }
                        }
                        break;
                }
                if (toppingCount > 4 & key != KEY_POUND) {
                    shift = true;
                    break;
                }
                for (int i = 0; i < toppingCount; ++i) {
                    if (toppings[i] == selected && selected != 0) {
                        duplicate = true;
                    }
                }
                if (!duplicate && selected != 0) {
                    toppings[toppingCount++] = selected;
                }
                cursorMoved = true;
                break;
            case 3:
                switch(action) {
                    case Canvas.LEFT: // 2
                    case Canvas.RIGHT: // 5
                        ++choiceIndex;
                        choiceIndex %= 2;
                        break;
                    case Canvas.FIRE: // 8
                        if (choiceIndex == 0) {
                            for (int i = 0; i < 10; ++i) {
                                if (level != 11 && level != 30) {
                                    model.customDish[i + 10] = 0;
                                } else {
                                    model.customDish[i] = 0;
                                }
                            }
                            for (int i = 0; i < dish.length; ++i) {
                                model.customDish[i] = dish[i];
                                if (i != 0) {
                                    if (dish[i] == 0) {
                                        continue;
                                    }
                                    model.customDish[9] += ingredientPrices[dish[i] - 1] / 5;
                                }
                            }
                            model.customDish[10] = model.customDish[9] + 100;
                            String savedString = "" + model.customDish[0];
                            for (int i = 1; i < model.customDish.length; ++i) {
                                savedString = savedString + "," + model.customDish[i];
                            }
                            model.writeRecord(model.baseIndex + model.stride + 11, savedString, false);
                            recipePage = 0;
                            stateTicks = 0;
                            break;
                        } else {
                            recipePage = 2;
                        }
                }
                break;
        }
        if (shift) {
            recipePage = 2;
            model.customDish[9] = 0;
            model.customDish[10] = 0;
            bases[0] = 1;
            bases[1] = bases[2] = 0;
            baseCount = 3;
            cupType = 3;
            toppings = new int[5];
            toppingCount = 0;
        }
    }

	private void handleMenuKey(int key) {
        if (testMode) {
            boolean flag = false;
            switch(key) {
                case KEY_NUM1:
                    competitionType = 0;
                    flag = true;
                    break;
                case KEY_NUM2:
                    competitionType = 1;
                    flag = true;
                    break;
                case KEY_NUM3:
                    competitionType = 2;
                    flag = true;
                    break;
                case KEY_NUM4:
                    resetProgress();
                    setState(11);
                    break;
                case KEY_NUM6:
                    level = 20;
                    counters[5] = 10000;
                    for (int k = 0; k < ownedItems.length; ++k) {
                        ownedItems[k] = true;
                    }
                    lanesPending = true;
                    startLevel();
                    setState(11);
                    break;
                case KEY_NUM7:
                    level = 23;
                    counters[5] = 10000;
                    for (int k = 0; k < ownedItems.length; ++k) {
                        ownedItems[k] = true;
                    }
                    model.customDish[10] = model.customDish[0] = 4;
                    model.customDish[11] = model.customDish[1] = 1;
                    model.customDish[12] = model.customDish[2] = 0;
                    model.customDish[3] = 0;
                    model.customDish[14] = model.customDish[4] = 5;
                    model.customDish[15] = model.customDish[5] = 6;
                    model.customDish[6] = 10;
                    model.customDish[7] = 11;
                    model.customDish[8] = 12;
                    model.customDish[9] = 30;
                    model.customDish[10] = model.customDish[9] + 100;
                    model.customDish[18] = 44;
                    model.customDish[19] = model.customDish[18] + 50;
                    String savedString = "" + model.customDish[0];
                    for (int k = 1; k < model.customDish.length; ++k) {
                        savedString = savedString + "," + model.customDish[k];
                    }
                    model.writeRecord(model.baseIndex + model.stride + 11, savedString, false);
                    lanesPending = true;
                    startLevel();
                    dishCount = 9;
                    setState(11);
                    break;
            }
            if (flag) {
                counters[5] = 10000;
                lanesPending = true;
                feePaid = true;
                introShowing = true;
                startLevel();
                setState(12);
            }
        }
        switch(getGameAction(key)) {
            case Canvas.UP: // 1
                --menuCursor;
                if (canContinue) {
                    if (model.progress[0] < 7) {
                        if (menuCursor < 0) {
                            menuCursor = menuItems.length - 1;
                        }
                    } else if (menuCursor < 0) {
                        menuCursor = fullMenuItems.length - 1;
                    }
                } else if (model.progress[0] < 7) {
                    if (menuCursor < 1) {
                        menuCursor = menuItems.length - 1;
                    }
                } else if (menuCursor < 0) {
                    menuCursor = shortMenuItems.length - 1;
                }
                break;
            case Canvas.LEFT: // 2
            case Canvas.RIGHT: // 5
            {
                int menuItem = 0;
                if (model.progress[0] < 7) {
                    menuItem = menuItems[menuCursor];
                } else if (!canContinue) {
                    menuItem = shortMenuItems[menuCursor];
                } else {
                    menuItem = fullMenuItems[menuCursor];
                }
                if (menuItem == 6) {
                    model.flags[0]++;
                    model.flags[0] = model.flags[0] % 2;
                    if (model.flags[0] == 0) {
                        stopMusic();
                    }
                    model.setFlag(0, model.flags[0]);
                    return;
                }
                break;
            }
            case Canvas.DOWN: // 6
                ++menuCursor;
                if (canContinue) {
                    if (model.progress[0] < 7) {
                        if (menuCursor >= menuItems.length) {
                            menuCursor = 0;
                        }
                    } else if (menuCursor >= fullMenuItems.length) {
                        menuCursor = 0;
                    }
                } else if (model.progress[0] < 7) {
                    if (menuCursor >= menuItems.length) {
                        menuCursor = 1;
                    }
                } else if (menuCursor >= shortMenuItems.length) {
                    menuCursor = 0;
                }
                break;
            case Canvas.FIRE: // 8
            {
                int menuItem = 0;
                if (model.progress[0] < 7) {
                    menuItem = menuItems[menuCursor];
                } else if (!canContinue) {
                    menuItem = shortMenuItems[menuCursor];
                } else {
                    menuItem = fullMenuItems[menuCursor];
                }
                switch(menuItem) {
                    case 1:
                        loadState();
                        setState(11);
                        break;
                    case 2:
                        if (model.progress[0] > 6) {
                            if (canContinue) {
                                setState(6);
                                setupPage = 2;
                                setupCursor = 1;
                            } else {
                                resetProgress();
                                setState(11);
                            }
                        }
                        break;
                    case 3:
                        model.texts[0] = "Pocket Sushi";
                        setState(6);
                        break;
                    case 4:
                        String str = model.readRecord(model.baseIndex + model.stride + 2, "", false);
                        model.progress = parseInts(splitCsv(str));
                        setState(3);
                        break;
                    case 5:
                        setState(3);
                        break;
                    case 6:
                        break;
                    case 7:
                        setState(5);
                        break;
                    case 8:
                        setState(13);
                        break;
                    case 9:
                        showMessage(1);
                        break;
                }
            }
        }
    }
	
	private void saveGameState() {
        inputEnabled = false;
        try {
            String output1 = "", output4;
            String[] columns = new String[model.laneRecords.length];
            String output5 = "";
            int i;

            output4 = output1 + level;
            for (i = 1; i < counters.length; ++i) {
                output4 += "," + counters[i];
            }
            for (i = 0; i < ingredientPrices.length; ++i) {
                output4 += "," + stock[i];
            }
            output4 += "," + toolUses[0] + "," + toolUses[1];

            output1 = playMode + "," + baseCount
                    + "," + bases[0] + "," + bases[1] + "," + bases[2]
                    + "," + toppingCount + "," + toppings[0] + "," + toppings[1] + "," + toppings[2] + "," + toppings[3] + "," + toppings[4];

            for (i = 0; i < dish.length; ++i) {
                output1 += "," + dish[i];
            }

            output1 += "," + servedLane + "," + matchedRecipe + "," + cupType;

            columns[0] = "" + orders[0];
            columns[1] = "" + moods[0];
            columns[2] = "" + hitCount[0];
            columns[3] = "" + laneX[0];
            columns[4] = "" + laneY[0];
            
            for (i = 1; i < model.laneRecords[0].length; ++i) {
                if (i < laneCount) {
                    columns[0] += "," + orders[i];
                    columns[1] += "," + moods[i];
                    columns[2] += "," + hitCount[i];
                    columns[3] += "," + laneX[i];
                    columns[4] += "," + laneY[i];
                } else {
                    columns[0] += ",-1";
                    columns[1] += ",-1";
                    columns[2] += ",-1";
                    columns[3] += ",-1";
                    columns[4] += ",-1";
                }
            }

            String output3 = "" + clock.getSeconds();

            for (i = 0; i < levelTable[6][0]; ++i) {
                if (i < laneCount) {
                    output3 += "," + (orderTimes[i] == 0L ? 0L : (System.currentTimeMillis() - orderTimes[i]) / 1000L);
                } else {
                    output3 += ",-1";
                }
            }

            for (i = 0; i < levelTable[6][0]; ++i) {
                if (i < laneCount) {
                    output3 += "," + (arrivalDelays[i] - (emptySince[i] == 0L ? 0L : (System.currentTimeMillis() - emptySince[i]) / 1000L));
                } else {
                    output3 += ",-1";
                }
            }

                output3 += "," + (slowStart == 0L ? 0L : (System.currentTimeMillis() - slowStart) / 1000L);
                output3 += "," + (tipsStart == 0L ? 0L : (System.currentTimeMillis() - tipsStart) / 1000L);
                output3 += "," + (helperStart == 0L ? 0L : (System.currentTimeMillis() - helperStart) / 1000L);

            for (i = 0; i < ownedItems.length; i++) {
                output5 += ownedItems[i] + ",";
            }
            String  output6 = output5 + slowActive + "," + tipsActive + "," + helperActive;

            model.writeRecord(model.stride + model.baseIndex + 2, output4, false);
            model.writeRecord(model.stride + model.baseIndex + 3, output1, false);
            model.writeRecord(model.stride + model.baseIndex + 4, columns[0], false);
            model.writeRecord(model.stride + model.baseIndex + 5, columns[1], false);
            model.writeRecord(model.stride + model.baseIndex + 6, columns[2], false);
            model.writeRecord(model.stride + model.baseIndex + 7, columns[3], false);
            model.writeRecord(model.stride + model.baseIndex + 8, columns[4], false);
            model.writeRecord(model.stride + model.baseIndex + 9, output3, false);
            model.writeRecord(model.stride + model.baseIndex + 10, output6, false);
            model.setFlag(2, 1);
            inputEnabled = true;
        } catch (Exception e) {
            System.out.println("Save err:" + e.toString());
        }
    }

    private void setState(int state) {
        this.painting = false;
        try {
            this.inputEnabled = false;
            Thread.sleep(frameInterval);
            this.imageCache.clear();
            System.gc();
            this.loadImages(resourceGroups[state]);
            stateTicks = 0;
            int bx;
            int by;
            switch (state) {
                case 1:
                    this.playSound(0);
                    this.origin = new int[]{(this.getWidth() - layoutSize[0]) / 2, (this.getHeight() - layoutSize[1]) / 2};
                    break;
                case 2:
                    this.messages = this.loadStrings("//MSG");
                    this.getHeight();
                    this.getImageHeight("btn");
                    model.progress = parseInts(splitCsv(model.readRecord(model.baseIndex + model.stride + 2, "", false)));
                    if (!keypadMode && inputPending) {
                        removeLeftCommand();
                        removeRightCommand();
                        inputPending = false;
                    }
                    break;
                case 5:
                case 7:
                    this.scrollTicks = 0;
                    this.actionCount = 0;
                    this.phase = 0;
                    stateTicks = 0;
                    this.ingredientCursor = 0;
                    this.dishCount = 2;
                    this.cupType = 3;
                    this.phaseStart = System.currentTimeMillis();
                    break;
                case 6:
                    if (canContinue) {
                        setupPage = 0;
                        setupCursor = 1;
                    } else if (setupPage == 0) {
                        if (model.firstRun) {
                            setupPage = 3;
                            this.resetToStart();
                            this.setState(7);
                        } else {
                            this.resetToStart();
                            this.setState(7);
                        }
                    } else {
                        this.resetToStart();
                        setupPage = 1;
                    }
                    break;
                case 8:
                    if (gameState == 11) {
                        resultPage = 0;
                        if (this.counters[1] >= this.counters[0]) {
                            this.counters[5] = this.counters[1] + this.counters[4] + this.counters[5];
                            this.playSound(10);
                        } else {
                            this.playSound(9);
                        }
                    } else {
                        resultPage = 2;
                        this.competitionWon = false;
                        switch (competitionType) {
                            case 0:
                                if (this.counters[2] - this.counters[3] < 3 && this.dishesThrown == 0) {
                                    this.competitionWon = true;
                                }
                                break;
                            case 1:
                                if (this.counters[2] == this.counters[3]) {
                                    this.competitionWon = true;
                                }
                                break;
                            case 2:
                                if (this.counters[2] == this.counters[3] && this.happyCustomers == this.counters[2]) {
                                    this.competitionWon = true;
                                }
                                break;
                        }
                        if (this.competitionWon) {
                            this.playSound(10);
                            if (level < 7) {
                                this.counters[5] += competitions[competitionType][1];
                                bx = Integer.parseInt(model.texts[competitionType + 1]);
                                ++bx;
                                model.setText(competitionType + 1, "" + bx);
                            } else {
                                this.counters[5] += competitions[competitionType][1];
                                bx = Integer.parseInt(model.texts[competitionType + 6]);
                                ++bx;
                                model.setText(competitionType + 6, "" + bx);
                            }
                        } else {
                            this.playSound(9);
                        }
                    }
                    this.introShowing = true;
                    break;
                case 9:
                    if (level == 7 && !this.retrying && this.newStorePending) {
                        shopPage = 4;
                        stateTicks = 0;
                    } else {
                        shopPage = 0;
                    }
                    break;
                case 10:
                    this.phaseDone = false;
                    if (level != 4) {
                        this.recipePage = 0;
                        stateTicks = 0;
                    } else {
                        this.recipePage = 1;
                        for (by = 0; by < ingredientPrices.length; ++by) {
                            this.stock[by] = this.ownedItems[2] ? 10 : 5;
                        }
                    }
                    break;
                case 11:
                    this.dayStarted = 1;
                    this.introShowing = true;
                    this.dayOver = false;
                    this.playSound(2);
                    if (!keypadMode) {
                        inputPending = true;
                        this.setLeftCommand("Menu");
                        this.setRightCommand("Save");
                    }
                    this.painting = false;
                    this.fireLock = 0;
                    break;
                case 12:
                    this.introShowing = true;
                    this.dayOver = false;
                    this.dishesThrown = 0;
                    this.happyCustomers = 0;
                    this.feeFlash = 0;
                    this.fireLock = 0;
                    break;
            }
            this.inputEnabled = true;
            gameState = state;
        } catch (Exception e) {
            System.out.println("setState:" + e.toString());
        }
    }


    private void showMessage(int index) {
        try {
            this.messageId = index;
            MessageBox box = this.messageBox;
            int i = smallFontIndex;
            // two paddings plus the box's top and bottom margins
            int boxHeight = (MessageBox.messageBoxHeights[i == smallFontIndex ? 0 : 1] << 1) + box.margins[1] + box.margins[3];
            int boxWidth = this.getWidth() - 10;
            this.messageBox.setBox(this.messages[this.messageId],
                    this.origin[0] + backgroundOffsets[0][0],
                    this.origin[1] + backgroundOffsets[0][1],
                    boxWidth,
                    boxHeight,
                    smallFontIndex);
        } catch (Exception e) {
            System.out.println("setMsg err:" + e.toString());
        }
    }

    public final synchronized void doMessage(int command) {
        try {
            switch (this.messageId) {
                case 0:
                    if (command == 0) {
                        messageVisible = false;
                        this.setState(11);
                    }
                    break;
                case 1:
                    if (command == 0) {
                        model.close();
                        game.destroyApp(true);
                    } else if (command == 2) {
                        this.showMessage(2);
                    } else {
                        messageVisible = false;
                    }
                    break;
                case 2:
                    if (command == 0) {
                        model.close();
                        game.destroyApp(true);
                    }
                    break;
            }
        } catch (Exception e) {
            System.out.println("doMsg err:" + e.toString());
        }
    }

    public final void applyStoreName() {
        if (storeForm != null) {
            StoreNameForm storeNameForm;
            model.texts[0] = (storeNameForm = storeForm).storeName;
            model.setText(0, model.texts[0]);
            storeForm = null;
        }
    }

    /**
     * 把逗号分开的数字转成 int 数组 (无法解析的记为 0)
     */
    public static int[] parseInts(String[] tokens) {
        int[] values = new int[tokens.length];
        for (int i = 0; i < tokens.length; i++) {
            try {
                values[i] = Integer.parseInt(tokens[i].trim());
            } catch (Exception e) {
                values[i] = 0;
            }
        }
        return values;
    }

    public static long[] parseLongs(String[] tokens) {
        long[] values = new long[tokens.length];
        for (int i = 0; i < tokens.length; i++) {
            try {
                values[i] = Long.parseLong(tokens[i].trim());
            } catch (Exception e) {
                values[i] = 0L;
            }
        }
        return values;
    }

    /**
     * 在 start 开始、长 length 的范围里居中放一个宽 size 的东西
     */
    public static int centerOffset(int start, int length, int size) {
        return start + (length - size) / 2;
    }

    private void repeatKeyInMenu(int key) {
        repeatKey(key);
    }

    private void repeatKeyInHelp(int key) {
        repeatKey(key);
    }

    private void repeatKeyInSetup(int key) {
        repeatKey(key);
    }

    private void repeatKeyInResult(int key) {
        repeatKey(key);
    }

    private void repeatKeyInShop(int key) {
        repeatKey(key);
    }

    private void repeatKeyInRecipes(int key) {
        repeatKey(key);
    }

    private void repeatKeyInDay(int key) {
        repeatKey(key);
    }

    /**
     * 长按的方向键重复送给当前画面 (数字键与确认键不重复)
     */
    private void repeatKey(int key) {
        if (key < 0 && getGameAction(key) != FIRE) {
            keyPressed(key);
        }
    }

    /**
     * 按 level 准备一天: 座位、目标、可做的菜、存货、今天的道具、计时器
     */
    private void startLevel() {
        laneCount = levelTable[level][0];
        counters[0] = levelTable[level][1];
        for (int i = 1; i < 5; i++) {
            counters[i] = 0;
        }
        dishesThrown = 0;
        happyCustomers = 0;
        dishCount = 0;
        for (int k = 0; k < 10; k++) {
            if (levelTable[level][2 + k] != 0) {
                dishCount = k + 1;
            }
        }
        moodSeconds = 10;
        for (int i = 0; i < stock.length; i++) {
            stock[i] = ownedItems[2] ? 10 : 5;
        }
        playMode = 1;
        cupType = 0;
        ingredientCursor = 0;
        toolCursor = 0;
        recipeIndex = 0;
        bases = new int[3];
        toppings = new int[5];
        baseCount = 0;
        toppingCount = 0;
        dishMatched = false;
        for (int k = 0; k < toolsToday.length; k++) {
            toolsToday[k] = feePaid ? k < 2 && competitionType == 2 - k : ownedItems[7 + k];
        }
        toolUses[0] = 0;
        if (slowActive) {
            frameInterval >>= 1;
        }
        extraTime = slowActive = tipsActive = helperActive = false;
        slowStart = tipsStart = helperStart = 0L;
        playerPaused = dayOver = itemAnimating = servePopup = false;
        clock.duration = (feePaid ? dayLengths[2] : dayLengths[level / 7]) * 1000L;
        clock.restart(0L);
        initLanes();
    }

    /**
     * 清空每个座位, 客人依次在几秒后进来
     */
    private void initLanes() {
        orders = new int[laneCount];
        moods = new int[laneCount];
        hitCount = new int[laneCount];
        laneX = new int[laneCount];
        laneY = new int[laneCount];
        emptySince = new long[laneCount];
        orderTimes = new long[laneCount];
        pauseStarts = new long[laneCount];
        arrivalDelays = new int[laneCount];
        walkedOut = new boolean[laneCount];
        for (int i = 0; i < laneCount; i++) {
            moods[i] = 1;
            laneX[i] = origin[0] + 1 + i % 4 * 43;
            laneY[i] = origin[1] + 27 + i / 4 * 36;
            emptySince[i] = System.currentTimeMillis();
            arrivalDelays[i] = 1 + 2 * i;
        }
        customerCount = 0;
        selectedLane = 0;
        servedLane = -1;
    }

    private void initPendingLanes() {
        initLanes();
        lanesPending = false;
    }

    /**
     * 新游戏: 第 0 天, 钱、设备、存货全部重来 (店名保留)
     */
    private void resetToStart() {
        resetProgress();
        level = 0;
        dayStarted = 0;
        phaseDone = false;
        startLevel();
    }

    /**
     * 从头开店: 已开过新店就从新店 (第 7 天) 开始, 否则从第 0 天
     */
    private void resetProgress() {
        level = model.progress[0] > 6 ? 7 : 0;
        counters = new int[6];
        ownedItems = new boolean[ownedItems.length];
        toolUses = new int[2];
        retrying = false;
        firstAdShown = 0;
        secondAdShown = 0;
        noticePending = false;
        fireLock = 0;
        newStorePending = false;
        lanesPending = true;
        startLevel();
    }

    /**
     * "Continue": 读回 saveGameState 存的一天
     */
    private void loadState() {
        int base = model.baseIndex + model.stride;
        int[] r = parseInts(splitCsv(model.readRecord(base + 2, "", false)));
        level = r[0];
        // the items owned first: startLevel takes today's tools from them
        String[] s = splitCsv(model.readRecord(base + 10, "", false));
        for (int i = 0; i < ownedItems.length; i++) {
            ownedItems[i] = s[i].equals("true");
        }
        startLevel();
        for (int i = 1; i < counters.length; i++) {
            counters[i] = r[i];
        }
        for (int i = 0; i < ingredientPrices.length; i++) {
            stock[i] = r[6 + i];
        }
        toolUses[0] = r[18];
        toolUses[1] = r[19];
        r = parseInts(splitCsv(model.readRecord(base + 3, "", false)));
        playMode = r[0];
        baseCount = r[1];
        toppingCount = r[5];
        for (int i = 0; i < 5; i++) {
            if (i < 3) {
                bases[i] = r[2 + i];
            }
            toppings[i] = r[6 + i];
        }
        for (int i = 0; i < dish.length; i++) {
            dish[i] = r[11 + i];
        }
        servedLane = r[20];
        matchedRecipe = r[21];
        cupType = r[22];
        int[][] lanes = {orders, moods, hitCount, laneX, laneY};
        for (int k = 0; k < lanes.length; k++) {
            r = parseInts(splitCsv(model.readRecord(base + 4 + k, "", false)));
            for (int i = 0; i < laneCount; i++) {
                lanes[k][i] = r[i];
            }
        }
        // the day goes on when the 5-s intro is over
        long now = System.currentTimeMillis() + 5000L;
        long[] t = parseLongs(splitCsv(model.readRecord(base + 9, "", false)));
        clock.restart(t[0]);
        for (int i = 0; i < laneCount; i++) {
            if (orders[i] != 0) {
                customerCount++;
                orderTimes[i] = now - t[1 + i] * 1000L;
            }
            emptySince[i] = now;
            arrivalDelays[i] = (int) t[8 + i];
        }
        slowActive = s[11].equals("true");
        tipsActive = s[12].equals("true");
        helperActive = s[13].equals("true");
        slowStart = t[15] == 0L ? 0L : now - t[15] * 1000L;
        tipsStart = t[16] == 0L ? 0L : now - t[16] * 1000L;
        helperStart = t[17] == 0L ? 0L : now - t[17] * 1000L;
        if (slowStart != 0L) {
            extraTime = true;
            clock.duration += 20000L;
        }
        if (slowActive) {
            frameInterval <<= 1;
        }
        toolsToday[0] = toolsToday[0] && toolUses[0] < 3;
        lanesPending = false;
    }

    /**
     * 每帧更新一天: 客人进来点菜、等待变得不耐烦、离开 (-10); 道具效果到时结束; 时间到就收工
     */
    private void updateDay() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < laneCount; i++) {
            if (orders[i] == 0) {
                if (now - emptySince[i] >= arrivalDelays[i] * 1000L && !(feePaid && counters[2] >= competitions[competitionType][2])) {
                    int r = Math.abs(random.nextInt() % 100);
                    int k = 0;
                    while ((r -= levelTable[level][2 + k]) >= 0) {
                        k++;
                    }
                    if (k == 5 && model.customDish[0] == 0) {
                        continue;
                    }
                    orders[i] = k + 1;
                    orderTimes[i] = now;
                    moods[i] = 1;
                    walkedOut[i] = false;
                    customerCount++;
                    counters[2]++;
                }
            } else if (now - orderTimes[i] >= moodSeconds * 3000L) {
                orders[i] = 0;
                walkedOut[i] = true;
                customerCount--;
                counters[1] -= 10;
                emptySince[i] = now;
                arrivalDelays[i] = Math.abs(random.nextInt() % 3) + 2;
            } else {
                moods[i] = 1 + (int) ((now - orderTimes[i]) / (moodSeconds * 1000L));
            }
        }
        if (servePopup && now - emptySince[servedLane] > 1500L) {
            servePopup = false;
        }
        if (slowActive && now - slowStart >= 20000L) {
            slowActive = false;
            frameInterval >>= 1;
        }
        if (tipsActive && now - tipsStart >= 60000L) {
            tipsActive = false;
        }
        if (helperActive && now - helperStart >= 80000L) {
            helperActive = false;
        }
        if (clock.isExpired()) {
            dayOver = true;
        }
    }
}
