final class GameCanvas2 extends GameCanvas implements Runnable {
	
	private static int idleTicks2 = 0;
	private boolean initialized = true;
	
	private int[] menuItems = null, menuItemsB = null, altMenuItems = null;
	private int speed = 1;
	private boolean inSubMenu = false;
	private boolean exitRequested = false;
	private boolean downPressed = false;

	private int screenState = 0;
	private int choiceIndex = 0; // yes
	private int level, bonusFlag, lockCount, boardIndex, dropCount;
	private boolean dirty, bonusMode, finished, needsInit;
	private int xPos[] = null, heights[] = null;
	private int bestIndex = 0;
	private boolean cursorMoved = false;
	private int focusIndex2 = -1;
	private int difficulty = 2;
	private int hintCount;
	private int rowBuffer[] = null, slotCount, slotLevels[], hitCount[];
	private boolean[] flags = new boolean[] { false, false, false, false, false, false, false, false, false, false, false };
	private int cursorRow = 0;

	private int[] cooldowns = new int[] { 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5 };
    private int bonusSlots[] = new int[3];
    private int[] bonusCounts = new int[5], bonusTable2 = {
            -1, -1, -1, -1,
            -1, -1, -1, -1,
            -1
        };
    private int bonusCap = 0, bonusSize = 0, bonusType = 0;

    private long[] startTimes, pauseTimes;
    private int[] durationLimits;

    private int[] counts = new int[2];
    private long freezeEnd = 0L;
    private boolean effectOn = false;
    private long effectStart = 0L;
    private boolean boostActive = false;
    private long doublePlaceStart = 0L;
    private boolean doublePlaceActive = false;
    private int[] counters = new int[6];
    private int actionLock = 0;

	private void handleGameKey(int key) {
        if (idleTicks2 < 1000 / (int) frameInterval) {
            return;
        }
        int action = getGameAction(key);
        boolean shift = false;

        switch(screenState) {
            case 0:
                if (level == 0 && bonusFlag == 0) {
                    if (dirty) {
                    	setState(11);
                    }
                    dirty = true;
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
                                    actionLock = 0;
                                    setState(9);
                            }
                    }
                }
                break;
            case 1:
                screenState = 2;
                bonusSlots[0] = 1;
                bonusSlots[1] = bonusSlots[2] = 0;
                model.values[9] = 0;
                model.values[10] = 0;
                bonusSize = 3;
                cursorRow = 3;
                bestIndex = 3;
                break;
            case 2:
                boolean duplicate = false;
                int selected = 0;
                cursorMoved = false;
                switch(action) {
                    case Canvas.LEFT: // 2
                    case Canvas.UP: // 1
                        --bestIndex;
                        if (bestIndex < 3) {
                            bestIndex = bannerSizes.length - 3 - 1;
                        }
                        break;
                    case Canvas.RIGHT: // 5
                    case Canvas.DOWN:
                        ++bestIndex;
                        if (bestIndex > bannerSizes.length - 3 - 1) {
                            bestIndex = 3;
                        }
                        break;
                    case Canvas.FIRE:
                        cursorMoved = true;
                        if (bestIndex < 3) {
                            selected = bestIndex + 1;
                        } else if (bestIndex == 3) {
                            selected = 4;
                        } else if (bestIndex == 4) {
                            selected = 5;
                        } else if (bestIndex == 5) {
                            selected = 6;
                        } else if (bestIndex == 6) {
                            if (cursorRow == 0 || cursorRow == 1) {
                                selected = 7;
                            } else if (cursorRow == 2 || cursorRow == 3) {
                                selected = 10;
                            }
                        } else if (bestIndex == 7) {
                            if (cursorRow == 0 || cursorRow == 1) {
                                selected = 8;
                            } else if (cursorRow == 2 || cursorRow == 3) {
                                selected = 11;
                            }
                        } else if (bestIndex == 8) {
                            if (cursorRow == 0 || cursorRow == 1) {
                                selected = 9;
                            } else if (cursorRow == 2 || cursorRow == 3) {
                                selected = 12;
                            }
                        }
                }
                switch(key) {
                    case KEY_NUM0:
                        exitRequested = true;
                        shift = true;
                        break;
                    case KEY_NUM4:
                        bestIndex = 3;
                        selected = 4;
                        cursorMoved = true;
                        break;
                    case KEY_NUM5:
                        bestIndex = 4;
                        selected = 5;
                        cursorMoved = true;
                        break;
                    case KEY_NUM6:
                        bestIndex = 5;
                        selected = 6;
                        cursorMoved = true;
                        break;
                    case KEY_NUM7:
                        bestIndex = 6;
                        cursorMoved = true;
                        if (cursorRow == 0 || cursorRow == 1) {
                            selected = 7;
                        } else if (cursorRow == 2 || cursorRow == 3) {
                            selected = 10;
                        }
                    case KEY_NUM1:
                    case KEY_NUM2:
                    case KEY_NUM3:
                    default:
                        break;
                    case KEY_NUM8:
                        bestIndex = 7;
                        cursorMoved = true;
                        if (cursorRow == 0 || cursorRow == 1) {
                            selected = 8;
                        } else if (cursorRow == 2 || cursorRow == 3) {
                            selected = 11;
                        }
                        break;
                    case KEY_NUM9:
                        bestIndex = 8;
                        cursorMoved = true;
                        if (cursorRow == 0 || cursorRow == 1) {
                            selected = 9;
                        } else if (cursorRow == 2 || cursorRow == 3) {
                            selected = 12;
                        }
                        break;
                    case KEY_POUND:
                        int lowestIndex = 0;
                        // order the chosen items by their rank
                        for (int i = 0; i < bonusType; ++i) {
                            for (int j = 0; j < bonusType; ++j) {
                                if (itemRanks[bonusCounts[i] - 1] < itemRanks[bonusCounts[j] - 1]) {
                                	lowestIndex = bonusCounts[i];
                                    bonusCounts[i] = bonusCounts[j];
                                    bonusCounts[j] = lowestIndex;
                                }
                            }
                        }
                        downPressed = true;
                        screenState = 3;
                        for (int i = 0; i < bonusTable2.length; ++i) {
                            if (i == 0) {
                                bonusTable2[i] = 4;
                            } else if (i > 0 && i < 2) {
                                bonusTable2[i] = 1;
                            } else if (i > 1 && i < 4) {
                                bonusTable2[i] = 0;
                            } else if (i < bonusTable2.length) {
                                bonusTable2[i] = bonusCounts[i - 4];
                            }
                        }
                        break;
                }
                if (bonusType > 4 & key != KEY_POUND) {
                    shift = true;
                    break;
                }
                for (int i = 0; i < bonusType; ++i) {
                    if (bonusCounts[i] == selected && selected != 0) {
                        duplicate = true;
                    }
                }
                if (!duplicate && selected != 0) {
                    bonusCounts[bonusType++] = selected;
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
                                    model.values[i + 10] = 0;
                                } else {
                                    model.values[i] = 0;
                                }
                            }
                            for (int i = 0; i < bonusTable2.length; ++i) {
                                model.values[i] = bonusTable2[i];
                                if (i != 0) {
                                    if (bonusTable2[i] == 0) {
                                        continue;
                                    }
                                    model.values[9] += bannerSizes[bonusTable2[i] - 1] / 5;
                                }
                            }
                            model.values[10] = model.values[9] + 100;
                            String savedString = "" + model.values[0];
                            for (int i = 1; i < model.values.length; ++i) {
                                savedString = savedString + "," + model.values[i];
                            }
                            model.writeString(model.base + model.offset + 11, savedString, false);
                            screenState = 0;
                            idleTicks2 = 0;
                            break;
                        } else {
                            screenState = 2;
                        }
                }
                break;
        }
        if (shift) {
            screenState = 2;
            model.values[9] = 0;
            model.values[10] = 0;
            bonusSlots[0] = 1;
            bonusSlots[1] = bonusSlots[2] = 0;
            bonusSize = 3;
            cursorRow = 3;
            bonusCounts = new int[5];
            bonusType = 0;
        }
    }

	private void handleMenuKey(int key) {
        if (testMode) {
            boolean flag = false;
            switch(key) {
                case KEY_NUM1:
                    boardIndex = 0;
                    flag = true;
                    break;
                case KEY_NUM2:
                    boardIndex = 1;
                    flag = true;
                    break;
                case KEY_NUM3:
                    boardIndex = 2;
                    flag = true;
                    break;
                case KEY_NUM4:
                    resetProgress();
                    setState(11);
                    break;
                case KEY_NUM6:
                    level = 20;
                    counters[5] = 10000;
                    for (int k = 0; k < flags.length; ++k) {
                        flags[k] = true;
                    }
                    needsInit = true;
                    startLevel();
                    setState(11);
                    break;
                case KEY_NUM7:
                    level = 23;
                    counters[5] = 10000;
                    for (int k = 0; k < flags.length; ++k) {
                        flags[k] = true;
                    }
                    model.values[10] = model.values[0] = 4;
                    model.values[11] = model.values[1] = 1;
                    model.values[12] = model.values[2] = 0;
                    model.values[3] = 0;
                    model.values[14] = model.values[4] = 5;
                    model.values[15] = model.values[5] = 6;
                    model.values[6] = 10;
                    model.values[7] = 11;
                    model.values[8] = 12;
                    model.values[9] = 30;
                    model.values[10] = model.values[9] + 100;
                    model.values[18] = 44;
                    model.values[19] = model.values[18] + 50;
                    String savedString = "" + model.values[0];
                    for (int k = 1; k < model.values.length; ++k) {
                        savedString = savedString + "," + model.values[k];
                    }
                    model.writeString(model.base + model.offset + 11, savedString, false);
                    needsInit = true;
                    startLevel();
                    difficulty = 9;
                    setState(11);
                    break;
            }
            if (flag) {
                counters[5] = 10000;
                needsInit = true;
                bonusMode = true;
                finished = true;
                startLevel();
                setState(12);
            }
        }
        switch(getGameAction(key)) {
            case Canvas.UP: // 1
                --speed;
                if (inSubMenu) {
                    if (model.stats[0] < 7) {
                        if (speed < 0) {
                            speed = menuItems.length - 1;
                        }
                    } else if (speed < 0) {
                        speed = altMenuItems.length - 1;
                    }
                } else if (model.stats[0] != 7 && model.stats[0] != 25) {
                    if (speed < 1) {
                        speed = menuItems.length - 1;
                    }
                } else if (speed < 0) {
                    speed = menuItemsB.length - 1;
                }
                break;
            case Canvas.LEFT: // 2
            case Canvas.RIGHT: // 5
            {
                int isaItem = 0;
                if (model.stats[0] < 7) {
                    isaItem = menuItems[speed];
                } else if (!inSubMenu) {
                    isaItem = menuItemsB[speed];
                } else {
                    isaItem = altMenuItems[speed];
                }
                if (isaItem == 6) {
                    model.toggles[0]++;
                    model.toggles[0] = model.toggles[0] % 2;
                    if (model.toggles[0] == 0) {
                        flushRenderer();
                    }
                    model.writeValue(0, model.toggles[0]);
                    return;
                }
                break;
            }
            case Canvas.DOWN: // 6
                ++speed;
                if (inSubMenu) {
                    if (model.stats[0] < 7) {
                        if (speed >= menuItems.length) {
                            speed = 0;
                        }
                    } else if (speed >= altMenuItems.length) {
                        speed = 0;
                    }
                } else if (model.stats[0] != 7 && model.stats[0] != 25) {
                    if (speed >= menuItems.length) {
                        speed = 1;
                    }
                } else if (speed >= menuItemsB.length) {
                    speed = 0;
                }
                break;
            case Canvas.FIRE: // 8
            {
                int isaItem = 0;
                if (model.stats[0] < 7) {
                    isaItem = menuItems[speed];
                } else if (!inSubMenu) {
                    isaItem = menuItemsB[speed];
                } else {
                    isaItem = altMenuItems[speed];
                }
                switch(isaItem) {
                    case 1:
                        loadState();
                        setState(11);
                        break;
                    case 2:
                        if (model.stats[0] > 6) {
                            if (inSubMenu) {
                                setState(6);
                                dropCount = 2;
                                lockCount = 1;
                            } else {
                                resetProgress();
                                setState(11);
                            }
                        }
                        break;
                    case 3:
                        model.names[0] = "Pocket Sushi";
                        setState(6);
                        break;
                    case 4:
                        String str = model.readString(model.base + model.offset + 2, "", false);
                        model.stats = parseInts(splitCsv(str));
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
        initialized = false;
        try {
            String output1 = "", output4;
            String[] columns = new String[model.grid.length];
            String output5 = "";
            int i;

            output4 = output1 + level;
            for (i = 1; i < counters.length; ++i) {
                output4 += "," + counters[i];
            }
            for (i = 0; i < bannerSizes.length; ++i) {
                output4 += "," + cooldowns[i];
            }
            output4 += "," + counts[0] + "," + counts[1];

            output1 = hintCount + "," + bonusSize
                    + "," + bonusSlots[0] + "," + bonusSlots[1] + "," + bonusSlots[2]
                    + "," + bonusType + "," + bonusCounts[0] + "," + bonusCounts[1] + "," + bonusCounts[2] + "," + bonusCounts[3];

            for (i = 0; i < bonusTable2.length; ++i) {
                output1 += "," + bonusTable2[i];
            }

            output1 += "," + focusIndex2 + "," + bonusCap;

            columns[0] = "" + rowBuffer[0];
            columns[1] = "" + slotLevels[0];
            columns[2] = "" + hitCount[0];
            columns[3] = "" + xPos[0];
            columns[4] = "" + heights[0];
            
            for (i = 1; i < model.grid[0].length; ++i) {
                if (i < slotCount) {
                    columns[0] += "," + rowBuffer[i];
                    columns[1] += "," + slotLevels[i];
                    columns[2] += "," + hitCount[i];
                    columns[3] += "," + xPos[i];
                    columns[4] += "," + heights[i];
                } else {
                    columns[0] += ",-1";
                    columns[1] += ",-1";
                    columns[2] += ",-1";
                    columns[3] += ",-1";
                    columns[4] += ",-1";
                }
            }

            String output3 = "" + menu.getSeconds();

            for (i = 0; i < levelTable[6][0]; ++i) {
                if (i < slotCount) {
                    output3 += "," + (pauseTimes[i] == 0L ? 0L : (System.currentTimeMillis() - pauseTimes[i]) / 1000L);
                } else {
                    output3 += ",-1";
                }
            }

            for (i = 0; i < levelTable[6][0]; ++i) {
                if (i < slotCount) {
                    output3 += "," + (durationLimits[i] - (startTimes[i] == 0L ? 0L : (System.currentTimeMillis() - startTimes[i]) / 1000L));
                } else {
                    output3 += ",-1";
                }
            }

                output3 += "," + (freezeEnd == 0L ? 0L : (System.currentTimeMillis() - freezeEnd) / 1000L);
                output3 += "," + (effectStart == 0L ? 0L : (System.currentTimeMillis() - effectStart) / 1000L);
                output3 += "," + (doublePlaceStart == 0L ? 0L : (System.currentTimeMillis() - doublePlaceStart) / 1000L);

            for (i = 0; i < flags.length; i++) {
                output5 += flags[i] + ",";
            }
            String  output6 = output5 + effectOn + "," + boostActive + "," + doublePlaceActive;

            model.writeString(model.offset + model.base + 2, output4, false);
            model.writeString(model.offset + model.base + 3, output1, false);
            model.writeString(model.offset + model.base + 4, columns[0], false);
            model.writeString(model.offset + model.base + 5, columns[1], false);
            model.writeString(model.offset + model.base + 6, columns[2], false);
            model.writeString(model.offset + model.base + 7, columns[3], false);
            model.writeString(model.offset + model.base + 8, columns[4], false);
            model.writeString(model.offset + model.base + 9, output3, false);
            model.writeString(model.offset + model.base + 10, output6, false);
            initialized = true;
        } catch (Exception e) {
            System.out.println("Save err:" + e.toString());
        }
    }

}
