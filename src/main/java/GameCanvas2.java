import java.util.Random;

final class GameCanvas2 extends GameCanvas implements Runnable
{
	private static int state = 0;
	private static Thread loopThread = null;
	private static int tick = 0;
	private static long sleepTime = 0L;
	private boolean drawEnabled = true;
	private boolean redrawPending = true;
	private boolean redrawBlocked = false;
	private int cursor;
	private String[] textLines = null;
	public boolean ready = false;
	private MenuScreen menu = null;
	private int menuItem = 0;
	private int[] titlePosition;
	private boolean menuReady = false;
	private int[] pieceOrder = null;
	private int[] pieceOrderShort = null;
	private int[] pieceOrderFull = null;
	private int speed = 1;
	private boolean reversed = false;
	private boolean dragging = false;
	private boolean optionEnabled = false;
	private int combo = 0;
	private boolean bonusShown = false;
	private boolean bonusTaken = false;
	private int score = 0;
	private int bestScore = 0;
	private int moves = 0;
	private int cursorX = 0;
	private int cursorY = 0;
	private int phase = 0;
	private boolean phaseReady = false;
	private long phaseStart;
	private int scrollFrames = 0;
	private int columns = 0;
	private int result = 0;
	private int rows = 0;
	private boolean swapping = false;
	private int swapFrom = 0;
	private int swapTo = 0;
	private boolean exitPending = false;
	private int holdState = 0;
	private boolean soundStarted = false;
	private long[] timestamps;
	private int boardIndex = 0;
	private int boardCount = 0;
	private boolean boardCleared = false;
	private int streak = 0;
	private int bonus = 0;
	private int penalty = 0;
	private String message = "";
	private boolean gameFinished = false;
	private boolean restorePending = false;
	private int markX = 0;
	private int markY = 0;
	private int markWidth = 0;
	private int markHeight = 0;
	private int markCount = 0;
	private boolean[] unlocked = {false, false, false, false, false, false, false, false, false, false, false};
	private int hintX = 0;
	private int hintY = 0;
	private boolean hintShown = false;
	private int hintTimer = 0;
	private boolean resourceReloadPending = false;
	private boolean firstRun = true;
	private int[] rowValues = null;
	private int[] columnValues = null;
	private int[] rowTargets = null;
	private int[] columnTargets = null;
	private int fadeStep = 0;
	private int[] cells;
	private int selectedRow = 0;
	private int selectedColumn = 0;
	private boolean selectionActive = false;
	private int selectedCell = 0;
	private int lastCell = -1;
	private int dropCount = 0;
	private int clearCount = 0;
	private int groupSize = 2;
	private int[] slotValues = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
	private int[] prizes = new int[3];
	private int[] ranking = new int[5];
	private int[] history = {-1, -1, -1, -1, -1, -1, -1, -1, -1};
	private int historySize = 0;
	private boolean historyFull = false;
	private int animX = 0;
	private int animY = 0;
	private long[] effectTimes;
	private int[] effectTypes;
	private long[] effectStarts;
	private long[] effectEnds;
	private boolean[] effectActive;
	private int[] effectValues;
	private boolean effectsRunning = false;
	private int[] scores;
	private int[] offset = new int[2];
	private boolean[] directions = new boolean[4];
	private boolean waitActive = false;
	private long glowStart = 0L;
	private boolean glowActive = false;
	private long flashStart = 0L;
	private boolean flashActive = false;
	private long blinkStart = 0L;
	private boolean blinkActive = false;
	private long delayStart = 0L;
	private boolean delayPending = false;
	private long timedSoundStart = 0L;
	private boolean timedSoundActive = false;
	private int timedSoundSeconds = 0;
	private boolean soundMuted = false;
	private boolean[] cellMarked;
	private int[] levelStats = new int[6];
	private Random random = new Random();
	private static int[] sharedCounts = new int[4];
	private static boolean[] sharedFlags = new boolean[4];
	private static int sharedIndex;
	private int pendingMoves = 0;
	private int pendingPoints = 0;

	public GameCanvas2(Game game)
	{
		super(game);
		sound = new SoundPlayer(resources[2], false);
		settings = new SettingsStore(this, 0, 1, 11, 3);
		settings.load();
		if (settings.values[2] == 1) {
			optionEnabled = true;
		}
		pieceOrder = new int[]{1, 3, 2, 6, 4, 7, 8, 9};
		pieceOrderShort = new int[]{3, 2, 6, 4, 7, 8, 9};
		pieceOrderFull = new int[]{1, 3, 2, 6, 4, 7, 8, 9};
		menu = new MenuScreen(this);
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
		return millis / (int) frameTime;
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
				switch (state) {
					case 0:
						if (tick >= 1500 / (int) frameTime && !settings.busy) {
							setState(1);
						}
						break;
					case 1:
						if (!loaded && menuReady && redrawPending) {
							redrawPending = false;
							prepareMenu();
						}
						if (introDone && loaded) {
							if (tick >= 3000 / (int) frameTime) {
								setState(2);
								redrawPending = true;
							}
						}
						break;
					case 2:
						if (keyHeld && tick - lastRepeatTick > 2) {
							repeatKeyInMenu(heldKey);
							lastRepeatTick = tick;
						}
						break;
					case 5:
					case 7:
						if (phase == 0) {
							if (getHeight() - (int) (System.currentTimeMillis() - phaseStart) / 50 > titlePosition[1] + layout[0][1]) {
								scrollFrames++;
							} else if (System.currentTimeMillis() - phaseStart > 6000L) {
								phaseStart = System.currentTimeMillis();
								phase = 1;
								tick = 0;
								phaseReady = false;
							}
						}
						if (phase == 5 && fadeStep < 15) {
							fadeStep++;
						}
						if (phase == 5 && phaseReady && System.currentTimeMillis() - phaseStart > 2000L) {
							tick = 0;
							phase = 6;
							phaseReady = false;
							slotValues[3] = 0;
						}
						if (phase == 8 && delayPending && System.currentTimeMillis() - delayStart >= 1000L) {
							phase = 9;
							tick = 0;
							phaseStart = System.currentTimeMillis();
							delayPending = false;
						}
						if (phase == 10) {
							if (timedSoundActive && System.currentTimeMillis() - phaseStart > 1000L) {
								timedSoundActive = false;
							} else if (phaseReady && System.currentTimeMillis() - phaseStart > 6000L) {
								if (state == 5) {
									setState(2);
								} else {
									tick = 0;
									phase = 11;
								}
								phaseReady = false;
							}
						}
						if (keyHeld && tick - lastRepeatTick > 2) {
							repeatKeyInPlay(heldKey);
							lastRepeatTick = tick;
						}
						break;
					case 6:
						if (keyHeld && tick - lastRepeatTick > 2) {
							repeatKeyInInfo(heldKey);
							lastRepeatTick = tick;
						}
						break;
					case 8:
						if (tick > 7000 / (int) frameTime && result == 3) {
							setState(2);
						}
						if (keyHeld && tick - lastRepeatTick > 2) {
							repeatKeyInPause(heldKey);
							lastRepeatTick = tick;
						}
						break;
					case 9:
						if (keyHeld && tick - lastRepeatTick > 2) {
							repeatKeyInLevelEnd(heldKey);
							lastRepeatTick = tick;
						}
						break;
					case 10:
						if (keyHeld && tick - lastRepeatTick > 2) {
							repeatKeyInGameOver(heldKey);
							lastRepeatTick = tick;
						}
						break;
					case 11:
						if (tick >= 5000 / (int) frameTime) {
							if (resourceReloadPending) {
								sound.stop();
								resourceReloadPending = false;
								if (state == 12) {
									loadResource("weekend");
									loadResource("board3");
									loadResource(new StringBuffer().append("test").append(boardIndex + 1).toString());
								} else {
									loadResource("no2");
									loadResource("new");
									loadResource("board4");
									loadResource("board1");
								}
								if (restorePending) {
									restoreProgress();
								}
							}
							if (!gameFinished && !resourceReloadPending) {
								if (!sound.isPlaying() || !soundStarted) {
									sound.play();
									updateSoundState();
								}
								if (timedSoundActive && (System.currentTimeMillis() - timedSoundStart) / 1000L > timedSoundSeconds) {
									timedSoundActive = false;
									soundStarted = false;
									sound.stop();
								}
							} else {
								setState(8);
							}
						}
						if (keyHeld && tick - lastRepeatTick > 2) {
							repeatKeyInBoard(heldKey);
							lastRepeatTick = tick;
						}
						break;
					case 12:
						if (!gameFinished && !resourceReloadPending) {
							if (sound.isPlaying() && soundStarted) {
								if (timedSoundActive && (System.currentTimeMillis() - timedSoundStart) / 1000L > timedSoundSeconds) {
									timedSoundActive = false;
									soundStarted = false;
									sound.stop();
								}
							} else {
								sound.play();
								updateSoundState();
							}
						} else if (!resourceReloadPending) {
							setState(8);
							exitPending = false;
						} else if (holdState == 1) {
							if (tick > 1000 / (int) frameTime) {
								holdState = 0;
							}
						}
						if (keyHeld && tick - lastRepeatTick > 2) {
							repeatKeyInBoard(heldKey);
							lastRepeatTick = tick;
						}
						break;
					default:
						break;
				}
				if (redrawPending && !redrawBlocked) {
					render();
				}
				tick = ++tick % 100000;
				// 按固定帧时间计算休眠时长，偏差过大时重新对齐
				if (Math.abs(sleepTime = (currentTimeMillis += frameTime) - System.currentTimeMillis()) > frameTime) {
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
}
