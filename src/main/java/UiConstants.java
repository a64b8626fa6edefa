// Centralized UI asset names, layout coordinates and game tables.
public interface UiConstants {

	/**
	 * As interface fields, every table here is implicitly public, static and final, so MessageBox
	 * and any other implementing class read them by bare name; the arithmetic in some entries uses
	 * integer division, so an odd numerator loses its half.
	 */
	int[] targetLineHeights = {6, 8};
	int[] targetCharWidths = {10, 12};
	/**
	 * Five RGB values packed as 0xRRGGBB; the last two are black and white, the same values
	 * MessageBox passes to setRgbColor for the scrollbar edges.
	 */
	int[] paletteColors = {0x52054b, 0xff3888, 0x0190fe, 0, 0xffffff};
	int[] soundBoxOffset = {0, 19};
	/**
	 * Evaluates to {27, 14}.
	 */
	int[] soundBoxSize = {20 + 7, 28 / 2};
	/**
	 * Evaluates to {176, 220}.
	 */
	int[] layoutSize = {39 + 137, 34 + 186};
	int[] mainMenuPos = {13, 16};
	int[] soundOffOffset = {64, 61};
	/**
	 * Evaluates to {26, 42}: 56 / 2 - 2 and 18 + 6 + 18.
	 */
	int[] menuOpenOffset = {56 / 2 - 2, 36 / 2 + 6 + 18};
	int[] menuLogoOffset = {44, 37};
	/**
	 * Evaluates to {9, 3}, because 19 / 2 truncates to 9.
	 */
	int[] rankTitlePos = {19 / 2, 8 / 2 - 1};
	int[] rankBoardPos = {0, 9, 9};
	int[][] rankArrowOffsets = {{111, 5}, {158, 5}};
	int[] rankMarkOffsets = {15, 55, 55};
	int[][] rankTextOffsets = {{16, 133}, {16, 91}};
	int[] rankMarkSpacing = {20 + 1, 20 + 1};
	/**
	 * Evaluates to {50, 148, 149}.
	 */
	int[] rankGameOffsets = {50, 147 + 1, 147 + 2};
	int[] chooseTextPos = {0, 173};
	int[] shopArrowOffset = {10, 43};
	int[] adTitleOffset = {26, 36};
	/**
	 * Evaluates to {6, 83}, since 165 / 2 truncates to 82 before the 1 is added.
	 */
	int[] shopTextOffset = {14 / 2 - 1, 165 / 2 + 1};
	int[] winMoneyOffset = {57, 16};
	int[] shopIconOffset = {26, 58};
	int[] shopTitleOffset = {6, 36};
	/**
	 * Evaluates to {26, 36}: 25 + 1 and 35 + 1.
	 */
	int[] toolTitleOffset = {50 / 2 + 1, 71 / 2 + 1};
	int[] toolTextOffset = {6, 119};
	int[] shopMoneyOffset = {130, 157};
	int[] newMarkPos = {42, 10};
	int[] recipeBoardPos = {14, 34};
	int[] recipeOrderOffset = {51, 10};
	int[][] recipeArrowOffsets = {{25, 25}, {113, 25}};
	int[] recipeNameOffset = {24, 60};
	int[][] recipeItemOffsets = {{30, 88}, {64, 88}, {98, 88}, {42, 123}};
	int[][] startHintOffsets = {{0, 75}, {0, 96}, {19, 147}};
	int[][] yesNoArrowOffsets = {{30, 90}, {81, 90}};
	/**
	 * Evaluates to {{0, 24}, {0, 14}}.
	 */
	int[][] backgroundOffsets = {{0, 20 + 4}, {0, 19 - 5}};
	/**
	 * Evaluates to {6, 19}.
	 */
	int[] resultBoardPos = {8 - 2, 36 / 2 + 1};
	int[][] dayIntroOffsets = {{0, 68}, {26, 118}, {106, 118}, {0, 55}, {0, 92}, {0, 128}};
	int[] storyTextPos = {0, 53};
	int[][] competitionResultOffsets = {{16, 44}, {26, 85}, {88, 40}};
	int[] resultValueXs = {78, 88, 62, 88, 34, 72};
	int[] goalMetOffset = {17, 3};
	int[] goalMissedOffset = {37, 4};
	int[] cheerPos = {123, 0};
	int[] cheerFrameOffset = {31, 37};
	int[] standPos = {130, 12};
	/**
	 * Evaluates to {4, 43}: 86 - 64 + 21 gives the second value.
	 */
	int[] standFrameOffset = {8 / 2 - 0, 172 / 2 - 64 + 21};
	int[] resultSignOffset = {18, 47};
	int[][] retryArrowOffsets = {{30, 81}, {82, 81}};
	int[] confirmTextOffsets = {70, 118};
	int[] toolPanelPos = {0, 104};
	int[] competitionTitleOffset = {7, 51};
	int[] cupPanelPos = {76, 31};
	int[] tableOffset = {2, 69};
	int[] cupOffset = {10, 20};
	int[] cup3ItemOffset = {23, 10};
	int[][] cup1ItemOffsets = {{18, 21}, {10, 15}, {26, 28}, {26, 21}, {11, 15}};
	/**
	 * Six x,y pairs; the fifth evaluates to {21, 36}.
	 */
	int[][] cup4ItemOffsets = {{20, 27}, {1, 27}, {21, 20}, {40, 27}, {21, 3 + 33}, {21, 27}};
	int[][] cupChoiceFrames = {{0, 36}, {34, 36}, {0, 68}};
	int[] shoppingTextPos = {30, 29};
	int[][] effectIconPos = {{147, 23}, {120, 26}, {145, 62}};
	int[] storeNameOffset = {23, 10};
	int[] messageBoxHeights = {8, 28};
	int[] medalOffset = {25, 106};
	int[][] toolIconPos = {{131, 27}, {0, 105}, {40, 109}};
	int[] toolListTextOffset = {56, 10};
	int[] lockedLabelOffset = {0, 63};
	int[] toolListCursorOffset = {2, 12};
	int[] weekdayTextOffset = {119, 136};
	int[] moneyGoalPos = {170, 8};
	/**
	 * Both ends share y = 14, so the span runs 68 pixels, from x = 28 to x = 96.
	 */
	int[][] timeBarEnds = {{28, 14}, {96, 14}};
	int[][] dayGoalOffsets = {{0, 30}, {0, 86}, {0, 114}};
	int[] drumSizes = {0, 28};
	int[][] calmIconPos = {{160, 121}, {167, 121}, {161, 125}, {168, 125}, {158, 129}, {165, 129}};
	int[][] baseIconPos = {{124, 114}, {95, 114}, {68, 114}};
	/**
	 * Nine x,y pairs, all on one of two rows, y = 114 or y = 141.
	 */
	int[][] toppingIconPos = {{41, 114}, {41, 141}, {68, 141}, {95, 141}, {122, 141}, {149, 141}, {95, 141}, {122, 141}, {149, 141}};
	int[] barLayout = {83, 52};
	int[] hillSizes = {78, 49};
	int[] cupChoicePos = {0, 27};
	int[] cup4ChoiceOffset = {35, 66};
	/**
	 * Evaluates to {3, 66}.
	 */
	int[] cup3ChoiceOffset = {3, 41 + 25};
	int[][] cupPos = {{8, 41}, {33, 41}, {58, 41}, {33, 76}};
	int[][] laneBounds = {{1, 171}, {1, 103}};
	int[][] gemOffsets = {{69, 86}, {67, 112}, {60, 30}};
	int[][] crownOffsets = {{89, 109}, {81, 135}, {67, 105}};
	/**
	 * Six entries in a repeating 80, 100, 120 pattern.
	 */
	int[] dayLengths = {80, 100, 120, 80, 100, 120};
	int[] weekendTitleOffset = {18, 16};
	/**
	 * Twelve entries, the same count as indexMap.
	 */
	int[] ingredientPrices = {80, 100, 40, 125, 50, 100, 50, 50, 60, 60, 100, 180};

	/**
	 * Eleven entries.
	 */
	int[] priceTable = {1000, 1800, 2500, 800, 5000, 500, 1500, 150, 200, 600, 800};

	/**
	 * Ten rows of three values; in every row the first value equals the sum of the other two, for
	 * example 75 = 40 + 35, and row 5 is all zeros.
	 */
	int[][] recipePrices = {
			{75, 40, 35},
			{85, 44, 41},
			{110, 65, 45},
			{125, 49, 76},
			{140, 56, 84},
			{0, 0, 0},
			{140, 68, 72},
			{230, 102, 128},
			{220, 100, 120},
			{180, 85, 95},
	};

	/**
	 * Twenty-eight rows of twelve values. In every row the ten values after the first two add up
	 * to exactly 100; row 0 gives 50 + 50, row 22 gives 10 + 5 + 15 + 15 + 15 + 15 + 25. Keep that
	 * total when editing a row.
	 */
	int[][] levelTable = {
			{2, 150, 50, 50, 0, 0, 0, 0, 0, 0, 0, 0},
			{3, 200, 30, 40, 30, 0, 0, 0, 0, 0, 0, 0},
			{4, 250, 20, 10, 40, 30, 0, 0, 0, 0, 0, 0},
			{5, 300, 15, 15, 30, 40, 0, 0, 0, 0, 0, 0},
			{6, 400, 10, 30, 20, 15, 25, 0, 0, 0, 0, 0},
			{7, 500, 10, 20, 10, 20, 20, 20, 0, 0, 0, 0},
			{7, 600, 5, 25, 15, 15, 10, 10, 20, 0, 0, 0},
			{2, 100, 50, 50, 0, 0, 0, 0, 0, 0, 0, 0},
			{3, 150, 30, 40, 30, 0, 0, 0, 0, 0, 0, 0},
			{3, 200, 40, 20, 40, 0, 0, 0, 0, 0, 0, 0},
			{4, 300, 20, 10, 40, 30, 0, 0, 0, 0, 0, 0},
			{4, 350, 15, 15, 30, 40, 0, 0, 0, 0, 0, 0},
			{4, 400, 10, 30, 20, 15, 25, 0, 0, 0, 0, 0},
			{5, 450, 20, 20, 20, 20, 20, 0, 0, 0, 0, 0},
			{5, 500, 15, 25, 15, 15, 10, 0, 20, 0, 0, 0},
			{5, 600, 10, 20, 10, 20, 20, 0, 20, 0, 0, 0},
			{6, 500, 5, 25, 15, 20, 10, 0, 25, 0, 0, 0},
			{6, 600, 15, 20, 25, 15, 20, 0, 5, 0, 0, 0},
			{6, 700, 20, 10, 10, 20, 25, 0, 15, 0, 0, 0},
			{6, 550, 5, 5, 10, 5, 30, 0, 20, 0, 25, 0},
			{7, 600, 10, 20, 15, 20, 5, 0, 20, 0, 10, 0},
			{7, 750, 15, 20, 5, 15, 25, 0, 0, 0, 20, 0},
			{7, 800, 10, 5, 15, 15, 0, 0, 15, 0, 15, 25},
			{7, 650, 10, 15, 25, 0, 0, 0, 15, 0, 30, 5},
			{7, 750, 5, 20, 0, 0, 10, 0, 5, 0, 30, 30},
			{7, 850, 20, 0, 0, 5, 10, 5, 40, 10, 5, 5},
			{7, 900, 0, 10, 10, 10, 5, 10, 15, 10, 20, 10},
			{7, 1000, 5, 5, 10, 10, 10, 15, 10, 15, 10, 10},
	};

	/**
	 * Three rows of four values, each starting with 0.
	 */
	int[][] competitions = {{0, 500, 1000, 7}, {0, 1000, 30, 7}, {0, 1500, 20, 6}};

	/**
	 * Twelve entries, one per position of ingredientPrices.
	 */
	int[] indexMap = {0, 0, 0, 4, 5, 6, 7, 8, 9, 7, 8, 9};

	/**
	 * Ten rows of nine values, matching recipePrices row for row; row 5 is all zeros in both
	 * tables.
	 */
	int[][] recipes = {
			{2, 2, 0, 0, 7, 8, 0, 0, 0},
			{1, 2, 1, 0, 6, 0, 0, 0, 0},
			{2, 2, 0, 0, 4, 7, 8, 0, 0},
			{3, 1, 3, 0, 4, 0, 0, 0, 0},
			{3, 1, 3, 0, 10, 11, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0, 0, 0},
			{1, 2, 1, 0, 5, 7, 9, 0, 0},
			{4, 1, 0, 0, 12, 6, 11, 5, 0},
			{3, 1, 2, 3, 12, 11, 0, 0, 0},
			{2, 2, 0, 0, 4, 6, 7, 8, 0},
	};

	// Sprite sheets as "name,columns,rows"
	String[] spriteSheets = {
			"btnWord,3,1", // 0
			"arrowMB,1,2", // 1
			"menu,1,8", // 2
			"no1,9,1", // 3
			"num_get,11,1", // 4
			"num_lost,11,1", // 5
			"no,13,1", // 6
			"no2,10,1", // 7
			"open_w,7,1", // 8
			"word,9,1", // 9
			"list_w,1,5", // 10
			"ad,1,2", // 11
			"test_rw1,1,3", // 12
			"test_rw2,1,3", // 13
			"buy_bt,2,1", // 14
			"buy3_w,2,1", // 15
			"buy4_w1,4,1", // 16
			"cup,4,1", // 17
			"icon2,3,1", // 18
			"arr2,2,1", // 19
			"item_s,13,1", // 20
			"game,3,1", // 21
			"item,13,3", // 22
			"item1,1,4", // 23
			"item2,1,4", // 24
			"itembig1,9,1", // 25
			"itembig2,9,1", // 26
			"itembig3,9,1", // 27
			"cup,4,1", // 28
			"order,10,1", // 29
			"order_ht,3,1", // 30
			"cup_s,4,1" // 31
	};

	/**
	 * Eleven names whose positions 0 to 10 are given by the trailing comments, so new names must
	 * go at the end to keep existing indices.
	 */
	String[] eventNames = {
			"splash", // 0
			"newopen", // 1
			"open", // 2
			"start", // 3
			"mixfail", // 4
			"mixsuccess", // 5
			"cashregister", // 6
			"cantbuy", // 7
			"dogdancing", // 8
			"dayfail", // 9
			"daysuccess" // 10
	};

	/**
	 * Fourteen name lists; only the first two are non-empty, and the first holds two names.
	 */
	String[][] resourceGroups = {
			{"0logo", "0sound"},
			{"splash"},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
	};
}
