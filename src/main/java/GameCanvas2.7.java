final class GameCanvas2 extends GameCanvas implements Runnable {
    private static int screenState2 = 0;
    private static int idleTicks2 = 0;
    private boolean initialized = true;
    private int centerButtonValue;
    public boolean pendingInput = false;
    private Board board = null;
    private int[] menuOrigin;
    private int speed = 1;
    private boolean bonusActive = false;
    private boolean bonusPending = false;
    private boolean levelActive = false;
    private int helpPage = 0;
    private boolean updateMenuWave = false;
    private boolean downPressed = false;
    private int dropCount = 0;
    private int lockCount = 0;
    private int holdCount = 0;
    private int elapsed = 0;
    private int mode = 0;
    private int arrowIndex = 0;
    private boolean cleared = false;
    private int animState = 0;
    private int menuCursor = 0;
    private int boardIndex = 0;
    private boolean needsInit = false;
    private int level = 0;
    private int bonusFlag = 0;
    private boolean[] g_flag = {false, false, false, false, false, false, false, false, false, false, false};
    private int g_hit = 0;
    private int counted = 0;
    private boolean g_showTm = false;
    private int cursorRow = 0;
    private int[] counts = new int[2];
    private boolean[] equipped = new boolean[4];
    private int[] counters = new int[6];
    private static int[] g_counts = new int[4];
    private static boolean[] g_toggles = new boolean[4];
    private int actionLock = 0;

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
            centerButtonValue = -1;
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

    private void drawLabels(int val, int colorHolder) {
        String color = "" + colorHolder;
        int colorlength = color.length();
        int labelOffsetX = menuOrigin[0] + arrowOffsets[0][0] + (getImageWidth("bg1") - 2 * getFrameWidth("word") - 3 * getFrameWidth("no")) / 2 - 40;
        int labelOffsetXAlign = menuOrigin[0] + arrowOffsets[0][0] + (getImageWidth("bg1") - 6 * getFrameWidth("word") - colorlength * getFrameWidth("no") - 10) / 2;
        drawSignedNumber("no2", val, labelOffsetX + getFrameWidth("word") + 25, menuOrigin[1] + arrowOffsets[0][1] + ladderOffsets[1][1] + getImageHeight("word") - getImageHeight("no2") + 10, 0, false, true);
        drawSignedNumber("no", colorHolder, labelOffsetXAlign + 6 * getFrameWidth("word") + 10, menuOrigin[1] + arrowOffsets[0][1] + ladderOffsets[2][1] + getImageHeight("word") - getImageHeight("no") + 10 + 5, 0, false, false);
    }

    protected final void keyReleased(int keyCode) {
        busy = false;
    }

    protected final synchronized void keyPressed(int keyCode) {
        try {
            int action1;
            if (testMode) {
                // Pressing key 57 six times in a row toggles the first test flag
                int index = -1;
                switch (keyCode) {
                    case 57:
                        index = 0;
                        break;
                    default:
                        g_counts[0] = 0;
                        break;
                }
                if (index != -1) {
                    g_counts[0]++;
                    if (g_counts[0] > 5) {
                        g_counts[0] = 0;
                        g_toggles[0] = !g_toggles[0];
                    }
                }
            }
            if (!initialized) {
                return;
            }
            if (debugMode) {
                return;
            }

            debugMode = true;

            if (!commandActive &&
                    Math.abs(keyCode) != softKeyRight &&
                    Math.abs(keyCode) != softKeyLeft) {
                frameIndex = keyCode;
                busy = true;
                stateIndex = idleTicks2;
            }

            if (pendingInput) {
                board.onKey(keyCode);
            } else {
                switch (screenState2) {
                    case 13:
                        setState(2);
                        break;
                    case 12:
                        handleKey(keyCode);
                        break;
                    case 11:
                        Thread.sleep(200L);
                        handleKey(keyCode);
                        break;
                    case 10:
                        handleGameKey(keyCode);
                        break;
                    case 9:
                        handleMenuAction(keyCode);
                        break;
                    case 8:
                        handleGameAction(keyCode);
                        break;
                    case 7:
                        handleExitKey(keyCode);
                        break;
                    case 6:
                        handleTitleAction(keyCode);
                        break;
                    case 5:
                        handleExitKey(keyCode);
                        break;
                    case 3:
                        if (Math.abs(keyCode) == softKeyLeft || Math.abs(keyCode) == softKeyRight) {
                            setState(2);
                        }
                        if ((action1 = getGameAction(keyCode)) == LEFT) {
                            updateMenuWave = true;
                            ++helpPage;
                            helpPage %= 2;
                        } else if (action1 == RIGHT) {
                            downPressed = true;
                            ++helpPage;
                            helpPage %= 2;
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

            debugMode = false;
        } catch (Exception ex) {
            System.out.println("keyPressed ERR: " + ex);
        }
    }

    private void handleTitleAction(int keyCode) {
        int action2;
        switch (action2 = getGameAction(keyCode)) {
            case UP:
            case LEFT:
            case RIGHT:
            case DOWN:
                if (dropCount > 2) {
                    if (holdCount == 0) {
                        holdCount = 1;
                        return;
                    }
                    if (holdCount == 1) {
                        holdCount = 0;
                        return;
                    }
                    break;
                }
                ++lockCount;
                lockCount %= 2;
                break;
            case FIRE:
                if (lockCount == 0) {
                    if (dropCount == 2) {
                        bonusActive = true;
                        dropCount--;
                    } else if (dropCount == 1) {

                        if (storeForm == null) {
                            storeForm = new StoreNameForm(game);
                            Game.display.setCurrent(storeForm);
                            busy = false;
                        }
                    } else if (dropCount == 0) {
                        dropCount = 3;

                    } else if (dropCount == 3 && holdCount == 1) {
                        resetToStart();
                        holdCount = 0;

                        if (!(model.texts[0].equals(""))) {
                            setState(7);
                        }
                    }
                    break;
                }
                if (dropCount == 4 && holdCount == 1) {
                    if (bonusActive) {
                        level = 7;
                        resetProgress();
                        setState(11);
                        bonusActive = false;
                    } else {
                        resetProgress();
                        setState(11);
                    }
                }
                if (dropCount == 2 || dropCount == 0) {
                    setState(2);
                } else {
                    if (!(model.texts[0].equals(""))) {
                        dropCount = 4;
                    }
                }
                break;
        }
    }

    private void handleMenuAction(int keyCode) {
        int action3 = getGameAction(keyCode);
        switch (animState) {
            case 0:
                switch (action3) {
                    case UP:
                        if (--menuCursor < 0) {
                            menuCursor = 3;
                        }
                        break;
                    case DOWN:
                        menuCursor++;
                        menuCursor %= 4;
                        break;
                    case FIRE:
                        if (menuCursor == 3) {
                            if (!cleared && actionLock == 0) {
                                actionLock++;
                                level++;
                                startLevel();
                            }
                            if (level == 2 || level == 9 || level == 10 || level == 14 || level == 20) {
                                g_showTm = true;
                            }
                            if (g_flag[5] && g_hit == 0 && g_flag[6] && counted == 0) {
                                animState = 5;
                                g_hit = 1;
                                idleTicks2 = 0;
                                return;
                            } else if (g_flag[5] && g_hit == 0) {
                                animState = 5;
                                g_hit = 1;
                                idleTicks2 = 0;
                                return;
                            } else if (g_flag[6] && counted == 0) {
                                animState = 6;
                                counted = 1;
                                idleTicks2 = 0;
                                return;
                            } else {
                                if (g_showTm) {
                                    if (level == 2 || level == 9 || level == 10 || level == 14 || level == 21) {
                                        switch (level) {
                                            case 2:
                                                animState = 7;
                                                break;
                                            case 9:
                                                animState = 8;
                                                break;
                                            case 10:
                                                animState = 7;
                                                break;
                                            case 14:
                                                animState = 9;
                                                break;
                                            case 21:
                                                animState = 10;
                                                break;
                                        }
                                        idleTicks2 = 0;
                                    }
                                    return;
                                }
                                setState(11);
                                return;
                            }
                        }
                        animState = menuCursor + 1;
                        menuCursor = 0;
                        break;
                }
                break;
            case 1:
                if (Math.abs(keyCode) == softKeyLeft) {
                    animState = 0;
                    menuCursor = 0;
                }
                if (Math.abs(keyCode) == softKeyRight) {
                    int menuIndex4 = 0;
                    if (animState == 1) {
                        menuIndex4 = menuCursor;

                    } else if (animState == 3) {
                        menuIndex4 = 7 + menuCursor;
                    }

                    if (counters[5] >= priceTable[menuIndex4] && !g_flag[menuIndex4]) {
                        g_flag[menuIndex4] = true;
                        counters[5] -= priceTable[menuIndex4];
                        this.handleEvent(6);
                    } else {
                        this.handleEvent(7);
                        return;
                    }
                }

                switch (action3) {
                    case LEFT:
                        updateMenuWave = true;
                    case UP:
                        if (--menuCursor < 0) {
                            menuCursor = 4;
                        }
                        break;
                    case RIGHT:
                        downPressed = true;
                    case DOWN:
                        menuCursor++;
                        menuCursor %= 5;
                        break;
                }
                break;
            case 2:
                if (Math.abs(keyCode) == softKeyLeft) {
                    animState = 0;
                    menuCursor = 0;
                }
                if (Math.abs(keyCode) == softKeyRight) {
                    int menuIndex3 = 5 + menuCursor;

                    if (counters[5] >= priceTable[menuIndex3] && !g_flag[menuIndex3]) {
                        g_flag[menuIndex3] = true;
                        counters[5] -= priceTable[menuIndex3];
                        this.handleEvent(6);
                    } else {
                        this.handleEvent(7);
                        return;
                    }
                }
                switch (action3) {
                    case LEFT:
                        updateMenuWave = true;
                    case UP:
                        if (--menuCursor < 0) {
                            menuCursor = 1;
                        }
                        break;
                    case RIGHT:
                        downPressed = true;
                    case DOWN:
                        menuCursor++;
                        menuCursor %= 2;
                        break;
                }
                break;
            case 3:
                if (Math.abs(keyCode) == softKeyLeft) {
                    animState = 0;
                    menuCursor = 0;
                }
                if (Math.abs(keyCode) == softKeyRight) {
                    int menuIndex5 = 0;

                    if (animState == 1) {
                        menuIndex5 = menuCursor;
                    } else if (animState == 3) {
                        menuIndex5 = 7 + menuCursor;
                    }
                    if (counters[5] >= priceTable[menuIndex5] && !g_flag[menuIndex5]) {
                        g_flag[menuIndex5] = true;
                        counters[5] -= priceTable[menuIndex5];
                        this.handleEvent(6);
                    } else {
                        this.handleEvent(7);
                        return;
                    }
                }

                switch (action3) {
                    case LEFT:
                        updateMenuWave = true;
                    case UP:
                        if (level < 7) {
                            if (--menuCursor < 0) {
                                menuCursor = 2;
                            }
                        } else if (--menuCursor < 0) {
                            menuCursor = 3;
                        }
                        break;
                    case RIGHT:
                        downPressed = true;
                    case DOWN:
                        menuCursor++;
                        if (level < 7) {
                            menuCursor %= 3;
                        } else {
                            menuCursor %= 4;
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
                        dropCount = 1;
                        lockCount = 0;
                        break;
                }

                break;
            case 5:
                switch (action3) {
                    case FIRE:
                        if (g_flag[6] && counted == 0) {
                            animState = 6;
                            counted = 1;
                            idleTicks2 = 0;
                            return;
                        } else if (g_showTm) {
                            if (level == 2 || level == 9 || level == 10 || level == 14 || level == 21) {
                                switch (level) {
                                    case 2:
                                        animState = 7;
                                        break;
                                    case 9:
                                        animState = 8;
                                        break;
                                    case 10:
                                        animState = 7;
                                        break;
                                    case 14:
                                        animState = 9;
                                        break;
                                    case 21:
                                        animState = 10;
                                        break;
                                }
                                idleTicks2 = 0;
                                return;
                            }
                            setState(11);
                            g_showTm = false;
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
                        if (g_showTm) {
                            if (level == 2 || level == 9 || level == 10 || level == 14 || level == 21) {
                                switch (level) {
                                    case 2:
                                        animState = 7;
                                        break;
                                    case 9:
                                        animState = 8;
                                        break;
                                    case 10:
                                        animState = 7;
                                        break;
                                    case 14:
                                        animState = 9;
                                        break;
                                    case 21:
                                        animState = 10;
                                        break;
                                }
                                idleTicks2 = 0;
                                return;
                            }
                            setState(11);
                            g_showTm = false;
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
                        g_showTm = false;
                        setState(11);
                        break;
                }
                break;
        }
    }

    private void handleExitKey(int keyCode) {
        if (Math.abs(keyCode) == softKeyRight) {

            if (screenState2 == 7) {
                setState(10);
            } else {
                setState(2);
            }
            cursorRow = 0;
            elapsed = 0;
        } else {

            if (screenState2 == 7) {
                setState(10);
            } else {
                setState(2);
            }
        }
    }

    private void handleGameAction(int keyCode) {
        if (idleTicks2 < 1000 / (int) frameInterval) {
            return;
        }
        int action = getGameAction(keyCode);

        switch (mode) {

            case 0:
                cleared = false;
                switch (action) {
                    case FIRE:
                        if (actionLock != 0) {
                            return;
                        }
                        ++actionLock;
                        if (counters[1] < counters[0]) {
                            mode = 1;
                        } else {
                            if (level == 6 && !bonusPending || level == 24) {
                                level++;
                                initialized = false;
                                levelActive = false;

                                model.updateRecord(level, counters[5]);
                                model.scores[0] = level;
                                String s = model.scores[0] + "";
                                for (int i = 1; i < model.scores.length; ++i) {
                                    s = s + "," + model.scores[i];
                                }
                                model.writeRecord(model.stride + model.baseIndex + 2, s, false);
                                model.setFlag(2, 0);
                                this.handleEvent(1);

                                initialized = true;
                                idleTicks2 = 0;
                                speed = 1;
                                if (level == 7) {
                                    bonusPending = true;
                                    setState(9);
                                } else {
                                    mode = 3;
                                }
                            } else {

                                switch (level) {
                                    case 2:
                                        boardIndex = 0;
                                        break;
                                    case 9:
                                        boardIndex = 0;
                                        break;
                                    case 16:
                                        boardIndex = 1;
                                        break;
                                    case 23:
                                        boardIndex = 2;
                                        break;
                                }

                                if (level == 0 || level == 1 || level == 3 || level == 4 || level == 5 || level == 9 || level == 11 ||
                                        level == 15 || level == 18 || level == 22) {
                                    if (level == 7) {
                                        bonusFlag = 1;
                                    }
                                    setState(10);
                                } else if (level == 2 || level == 9 || level == 16 || level == 23) {
                                    setState(12);
                                } else {
                                    actionLock = 0;
                                    setState(9);
                                }
                            }
                        }

                        idleTicks2 = 0;
                        needsInit = true;
                        if (counts[0] > 0 && equipped[0]) {
                            counts[0] = 0;
                            equipped[0] = false;
                            g_flag[7] = false;
                        }

                }

                for (int i = 7; i < 11; ++i) {
                    if (g_flag[i] && !equipped[i - 7]) {
                        g_flag[i] = false;
                    }
                }

                break;

            case 1:
                switch (action) {
                    case LEFT:
                    case RIGHT:
                        arrowIndex++;
                        arrowIndex %= 2;
                        break;

                    case FIRE:
                        startLevel();
                        if (arrowIndex == 0) {
                            cleared = true;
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
                        needsInit = true;
                        setState(9);
                }
                break;

        }

        if (g_flag[5]) {
            g_flag[5] = false;
            g_hit = 0;
        }
        if (g_flag[6]) {
            g_flag[6] = false;
            counted = 0;
        }

    }
}
