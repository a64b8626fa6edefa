final class GameCanvas2 extends BaseCanvas implements Runnable {
    private static int gameState = 0;
    private static int slideStep = 0;
    private int[] origin;
    private long blinkStartTime;
    private int weekendPage = 0;
    private boolean paused = false;
    private long[] pauseTimes;
    private int testIndex = 0;
    private String itemImageName = "";
    private int toolMode = 0;
    private int day = 0;
    private int orderCount = 0;
    private boolean[] flags = {false, false, false, false, false, false, false, false, false, false, false};
    private int patience = 0;
    private boolean dayIntro = false;
    private boolean scrolling = true;
    private int[] orderTypes = null;
    private int[] orderX = null;
    private int[] orderOffsets = null;
    private int[] orderY = null;
    private int orderOffsetY = 0;
    private int selection = 0;
    private int selectedOrder = 0;
    private int servedOrder = -1;
    private int listCursor = 0;
    private int[] baseItems = new int[3];
    private int[] toppings = new int[5];
    private int currentOrder = 0;
    private int baseItemCount = 0;
    private int toppingCount = 0;
    private long[] serveTimes;
    private int[] waitSeconds;
    private long[] orderTimes;
    private boolean[] orderLeft;
    private boolean serving = false;
    private int[] moodFrames;
    private int[] penalties = new int[2];
    private boolean[] listUsed = new boolean[4];
    private boolean warning = false;
    private int[] goals = new int[6];
    private static boolean[] debugFlags = new boolean[4];

    private void paintScene() {
        if (!paused) {
            GameCanvas2 canvas = this;
            try {
                for (int i1 = 0; i1 < canvas.orderCount; i1++) {
                    if (canvas.orderTypes[i1] != 0 && !canvas.dayIntro) {
                        canvas.setColor(16711680);
                        // waiting time in half-second steps; the order shakes once patience runs low
                        long l = (System.currentTimeMillis() - canvas.orderTimes[i1]) / 500L;
                        if (canvas.toolMode == 4) {
                            if (canvas.scrolling && canvas.orderX[i1] >= canvas.origin[0] + orderArea[0][0]) {
                                if (l / 2L < canvas.patience * 3 - 5) {
                                    canvas.drawFrame("order", canvas.orderX[i1], canvas.orderY[i1], canvas.orderTypes[i1] - 1);
                                    if (canvas.orderOffsets[canvas.selectedOrder] != 0 && i1 == canvas.selectedOrder) {
                                        canvas.graphics.drawRect(canvas.orderX[i1] - canvas.orderOffsets[canvas.selectedOrder] / 4, canvas.orderY[i1] - canvas.orderOffsets[canvas.selectedOrder],
                                                canvas.frameWidth("order"), canvas.frameHeight("order"));
                                    }
                                } else if (l / 2L >= canvas.patience * 3 - 5 && l % 2L == 0L) {
                                    if (l % 2L == 0L) {
                                        canvas.drawFrame("order", canvas.orderX[i1] - 2, canvas.orderY[i1], canvas.orderTypes[i1] - 1);
                                    } else {
                                        canvas.drawFrame("order", canvas.orderX[i1] + 2, canvas.orderY[i1], canvas.orderTypes[i1] - 1);
                                    }
                                } else if (l / 2L >= canvas.patience * 3 - 5 && l % 2L == 1L) {
                                    if (l % 2L == 0L) {
                                        canvas.drawFrame("order", canvas.orderX[i1] - 2, canvas.orderY[i1], canvas.orderTypes[i1] - 1);
                                    } else {
                                        canvas.drawFrame("order", canvas.orderX[i1] + 2, canvas.orderY[i1], canvas.orderTypes[i1] - 1);
                                    }
                                }
                                canvas.drawFrame("order_ht", canvas.orderX[i1], canvas.orderY[i1], canvas.moodFrames[i1] - 1);
                                if (canvas.orderX[canvas.selectedOrder] != 0 && i1 == canvas.selectedOrder) {
                                    canvas.graphics.drawRect(canvas.orderX[canvas.selectedOrder], canvas.orderY[i1], canvas.frameWidth("order"), canvas.frameHeight("order"));
                                    canvas.graphics.drawRect(canvas.orderX[canvas.selectedOrder] - 1, canvas.orderY[i1] - 1, canvas.frameWidth("order") + 2, canvas.frameHeight("order") + 2);
                                }
                                canvas.drawFrame("no1", canvas.orderX[i1], canvas.orderY[i1], i1);
                            } else {
                                if (l / 2L < canvas.patience * 3 - 5) {
                                    canvas.drawFrame("order", canvas.orderX[i1], canvas.orderY[i1], canvas.orderTypes[i1] - 1);
                                    if (canvas.orderX[canvas.selectedOrder] != 0 && i1 == canvas.selectedOrder) {
                                        canvas.graphics.drawRect(canvas.orderX[canvas.selectedOrder], canvas.orderY[i1], canvas.frameWidth("order"), canvas.frameHeight("order"));
                                        canvas.graphics.drawRect(canvas.orderX[canvas.selectedOrder] - 1, canvas.orderY[i1] - 1, canvas.frameWidth("order") + 2,
                                                canvas.frameHeight("order") + 2);
                                    }
                                } else if (l / 2L >= canvas.patience * 3 - 5) {
                                    long l1 = l % 2L;
                                    int i2 = l1 < 0L ? -1 : l1 == 0L ? 0 : 1;
                                    canvas.drawFrame("order", canvas.orderX[i1], canvas.orderY[i1], canvas.orderTypes[i1] - 1);
                                }
                                canvas.drawFrame("order_ht", canvas.orderX[i1], canvas.orderY[i1], canvas.moodFrames[i1] - 1);
                                if (canvas.orderX[canvas.selectedOrder] != 0 && i1 == canvas.selectedOrder) {
                                    canvas.graphics.drawRect(canvas.orderX[canvas.selectedOrder], canvas.orderY[i1], canvas.frameWidth("order"), canvas.frameHeight("order"));
                                }
                                canvas.drawFrame("no1", canvas.orderX[i1], canvas.orderY[i1], i1);
                            }
                        } else if (canvas.scrolling && canvas.orderX[i1] >= canvas.origin[0] + orderArea[0][0]) {
                            if (l / 2L < canvas.patience * 3 - 5) {
                                canvas.drawFrame("order", canvas.orderX[i1], canvas.orderY[i1], canvas.orderTypes[i1] - 1);
                            } else if (l / 2L >= canvas.patience * 3 - 5) {
                                if (l % 2L == 0L) {
                                    canvas.drawFrame("order", canvas.orderX[i1] - 2, canvas.orderY[i1], canvas.orderTypes[i1] - 1);
                                } else {
                                    canvas.drawFrame("order", canvas.orderX[i1] + 2, canvas.orderY[i1], canvas.orderTypes[i1] - 1);
                                }
                            }
                            canvas.drawFrame("order_ht", canvas.orderX[i1], canvas.orderY[i1], canvas.moodFrames[i1] - 1);
                        } else {
                            if (l / 2L < canvas.patience * 3 - 5) {
                                canvas.drawFrame("order", canvas.orderX[i1], canvas.orderY[i1], canvas.orderTypes[i1] - 1);
                            } else if (l / 2L >= canvas.patience * 3 - 5) {
                                if (l % 2L == 0L) {
                                    canvas.drawFrame("order", canvas.orderX[i1] - 2, canvas.orderY[i1], canvas.orderTypes[i1] - 1);
                                } else {
                                    canvas.drawFrame("order", canvas.orderX[i1] + 2, canvas.orderY[i1], canvas.orderTypes[i1] - 1);
                                }
                            }
                            canvas.drawFrame("order_ht", canvas.orderX[i1], canvas.orderY[i1], canvas.moodFrames[i1] - 1);
                        }
                    } else if (!canvas.dayIntro) {
                        if (canvas.orderLeft[i1]) {
                            if (canvas.scrolling && canvas.orderX[i1] >= canvas.origin[0] + orderArea[0][0]) {
                                canvas.drawScore(-10, canvas.orderX[i1] + 49,
                                        canvas.orderY[i1] - (int) (System.currentTimeMillis() - canvas.orderTimes[i1] - canvas.patience * 3000) / 70);
                            } else {
                                canvas.drawScore(-10, canvas.orderX[i1] + 49,
                                        canvas.orderY[i1] - (int) (System.currentTimeMillis() - canvas.orderTimes[i1] - canvas.patience * 3000) / 70);
                            }
                        } else if (canvas.serving) {
                            if (canvas.scrolling && canvas.orderX[canvas.servedOrder] >= canvas.origin[0] + orderArea[0][0]) {
                                if (canvas.currentOrder != 5) {
                                    int i2 = rewardTable[canvas.currentOrder][0];
                                    boolean z1 = canvas.flags[1];
                                    canvas.drawScore(i2, canvas.orderX[canvas.servedOrder] + 49,
                                            canvas.orderY[canvas.servedOrder] - (int) (System.currentTimeMillis() - canvas.serveTimes[canvas.servedOrder]) / 60);
                                } else {
                                    int i2 = canvas.data.values[canvas.currentOrder == 5 ? 10 : 20];
                                    boolean z1 = canvas.flags[1];
                                    canvas.drawScore(i2, canvas.orderX[canvas.servedOrder] + 49,
                                            canvas.orderY[canvas.servedOrder] - (int) (System.currentTimeMillis() - canvas.serveTimes[canvas.servedOrder]) / 60);
                                }
                            } else if (canvas.currentOrder != 5) {
                                int i2 = rewardTable[canvas.currentOrder][0];
                                boolean z1 = canvas.flags[1];
                                canvas.drawScore(i2, canvas.orderX[canvas.servedOrder] + 49,
                                        canvas.orderY[i1] - (int) (System.currentTimeMillis() - canvas.serveTimes[canvas.servedOrder]) / 60);
                            } else {
                                int i2 = canvas.data.values[canvas.currentOrder == 5 ? 9 : 19];
                                boolean z1 = canvas.flags[1];
                                canvas.drawScore(i2, canvas.orderX[i1] + 49,
                                        canvas.orderY[i1] - (int) (System.currentTimeMillis() - canvas.serveTimes[canvas.servedOrder]) / 60);
                            }
                        }
                    }
                    // debug overlay with the order timers in seconds
                    if (debugFlags[0]) {
                        canvas.setColor(16777215);
                        if (canvas.scrolling && canvas.orderX[i1] >= orderArea[0][0]) {
                            if (canvas.orderTimes[i1] != 0L) {
                                canvas.drawDebugText(new StringBuffer().append("")
                                        .append((System.currentTimeMillis() - canvas.orderTimes[i1]) / 1000L).toString(), orderArea[0][0],
                                        canvas.origin[1] + orderArea[0][1] - canvas.orderOffsets[i1] + 40);
                            }
                            if (!canvas.dayIntro) {
                                canvas.drawDebugText(new StringBuffer().append("")
                                        .append(canvas.serveTimes[i1] == 0L ? 0L
                                        : (System.currentTimeMillis() - canvas.serveTimes[i1] - canvas.waitSeconds[i1] * 1000) / 1000L)
                                        .toString(), orderArea[0][0], canvas.origin[1] + orderArea[0][1] - canvas.orderOffsets[i1] + 55);
                            }
                            if (canvas.paused) {
                                canvas.drawDebugText(new StringBuffer().append("")
                                        .append((System.currentTimeMillis() - canvas.pauseTimes[i1]) / 1000L).toString(), orderArea[0][0],
                                        canvas.origin[1] + orderArea[0][1] - canvas.orderOffsets[i1] + 65);
                            }
                        } else {
                            if (canvas.orderTimes[i1] != 0L) {
                                canvas.drawDebugText(new StringBuffer().append("")
                                        .append((System.currentTimeMillis() - canvas.orderTimes[i1]) / 1000L).toString(), canvas.orderX[i1],
                                        canvas.origin[1] + orderArea[0][1] + 40);
                            }
                            if (!canvas.dayIntro) {
                                canvas.drawDebugText(new StringBuffer().append("")
                                        .append(canvas.serveTimes[i1] == 0L ? 0L
                                        : (System.currentTimeMillis() - canvas.serveTimes[i1] - canvas.waitSeconds[i1] * 1000) / 1000L)
                                        .toString(), canvas.orderX[i1], canvas.origin[1] + orderArea[0][1] + 55);
                            }
                            if (canvas.paused) {
                                canvas.drawDebugText(new StringBuffer().append("")
                                        .append((System.currentTimeMillis() - canvas.pauseTimes[i1]) / 1000L).toString(), canvas.orderX[i1],
                                        canvas.origin[1] + orderArea[0][1] + 65);
                            }
                        }
                    }
                }
            } catch (Exception e1) {
                System.out.println(new StringBuffer().append("3.").append(e1.toString()).toString());
            }
        }
        if (dayIntro) {
            if (gameState != 12) {
                // intro panel slides in before the day's goal is shown
                if (-imageHeight("people1") + slideStep * slideStep * slideStep / 4 < origin[1] + introOffset[0][1]) {
                    setColor(26367);
                    this.graphics.fillRect(0, -151 + slideStep * slideStep * slideStep / 4, 176, 151);
                    return;
                }
                setColor(26367);
                this.graphics.fillRect(0, (getHeight() - 151) / 2, 176, 151);
                drawText(data.texts[0], (getWidth() - font.stringWidth(data.texts[0])) / 2,
                        origin[1] + introOffset[0][1] + titleOffset[1] + (20 - font.getHeight()) / 2 + 30, textStyles[0], 16777215);
                switch ((day + 1) % 7) {
                    case 0:
                        drawText(" ", (getWidth() - 240) / 2 + dayLabelOffset[0], (getWidth() - 240) / 2 + dayLabelOffset[0] + 20, textStyles[0], 16777215);
                        break;
                    case 1:
                        drawText(" ", (getWidth() - 240) / 2 + dayLabelOffset[0], (getWidth() - 240) / 2 + dayLabelOffset[0] + 20, textStyles[0], 16777215);
                        break;
                    case 2:
                        drawText(" ", (getWidth() - 240) / 2 + dayLabelOffset[0], (getWidth() - 240) / 2 + dayLabelOffset[0] + 20, textStyles[0], 16777215);
                        break;
                    case 3:
                        drawText(" ", (getWidth() - 240) / 2 + dayLabelOffset[0], (getWidth() - 240) / 2 + dayLabelOffset[0] + 20, textStyles[0], 16777215);
                        break;
                    case 4:
                        drawText(" ", (getWidth() - 240) / 2 + dayLabelOffset[0], (getWidth() - 240) / 2 + dayLabelOffset[0] + 20, textStyles[0], 16777215);
                        break;
                    case 5:
                        drawText(" ", (getWidth() - 240) / 2 + dayLabelOffset[0], (getWidth() - 240) / 2 + dayLabelOffset[0] + 20, textStyles[0], 16777215);
                        break;
                    case 6:
                        drawText(" ", (getWidth() - 240) / 2 + dayLabelOffset[0], (getWidth() - 240) / 2 + dayLabelOffset[0] + 20, textStyles[0], 16777215);
                        break;
                    default:
                        break;
                }
                drawText("Today's Goal:", 110 - font.stringWidth("Today's Goal:"), origin[1] + introOffset[0][1] + goalOffsets[2][1] + imageHeight("word") - 2,
                        textStyles[0], 16777215);
                if (day < 7) {
                    drawGoal(day % 21 + 1, goals[0]);
                    return;
                }
                drawGoal((day - 7) % 21 + 1, goals[0]);
                return;
            }
            setColor(12808192);
            this.graphics.fillRect(0, 0, getWidth(), getHeight());
            drawCentered("board3");
            if (weekendPage == 0) {
                drawImage("weekend", (getWidth() - imageWidth("board3")) / 2 + weekendOffset[0], (getHeight() - imageHeight("board3")) / 2 + weekendOffset[1]);
                drawImage(new StringBuffer().append("test").append(testIndex + 1).toString(), (getWidth() - imageWidth("board3")) / 2 + testOffset[0],
                        (getHeight() - imageHeight("board3")) / 2 + testOffset[1]);
                drawText("Press confirm key.", (getWidth() - font.stringWidth("Press confirm key.")) / 2,
                        getHeight() - font.getHeight(), textStyles[0], 16777215);
                return;
            }
        } else {
            if (paused && !warning) {
                drawText("Paused", (getWidth() - font.stringWidth("Paused")) / 2, (getHeight() - font.getHeight()) / 2, textStyles[0],
                        16777215);
                return;
            }
            switch (toolMode) {
                case 1:
                    drawImage("item3", toolPos[0], toolPos[1]);
                    if (day > 1 && day < 7 || day > 9) {
                        drawImage("item7", toolPos[0] + item7Offset[0], toolPos[0] + item7Offset[1]);
                    }
                    if (day > 4 && day < 7) {
                        drawImage("item4", toolPos[0] + item4Offset[0], toolPos[0] + item4Offset[1]);
                    }
                    setColor(65535);
                    switch (selection) {
                        case 0:
                            this.graphics.drawRect(toolSlots[0][0], toolSlots[0][1], imageHeight("item4"), imageHeight("item4"));
                            this.graphics.drawRect(toolSlots[0][0] - 1, toolSlots[0][1] - 1, imageHeight("item4") + 2, imageHeight("item4") + 2);
                            break;
                        case 1:
                            this.graphics.drawRect(toolSlots[1][0], toolSlots[1][1], imageHeight("item4"), imageHeight("item4"));
                            this.graphics.drawRect(toolSlots[1][0] - 1, toolSlots[1][1] - 1, imageHeight("item4") + 2, imageHeight("item4") + 2);
                            break;
                        case 2:
                            this.graphics.drawRect(toolSlots[2][0], toolSlots[2][1], imageHeight("item4"), imageHeight("item4"));
                            this.graphics.drawRect(toolSlots[2][0] - 1, toolSlots[2][1] - 1, imageHeight("item4") + 2, imageHeight("item4") + 2);
                            break;
                        case 3:
                            this.graphics.drawRect(toolPos[0] + item4Offset[0], toolPos[0] + item4Offset[1] + 2, imageHeight("item4"), imageHeight("item4"));
                            this.graphics.drawRect(toolPos[0] + item4Offset[0] - 1, toolPos[0] + item4Offset[1] - 1 + 2, imageHeight("item4") + 2, imageHeight("item4") + 2);
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:
                    setColor(15447593);
                    this.graphics.fillRect(cupPos[0], cupPos[1], 91, 71);
                    drawFrame("cup", cupPos[0] + cupOffset[0], cupPos[1] + cupOffset[1], selection);
                    switch (selection) {
                        case 0:
                        case 1:
                            itemImageName = "itembig2";
                            for (int i1 = 0; i1 < baseItemCount; i1++) {
                                if (selection == 2 && baseItems[i1] >= 10) {
                                    drawFrame(itemImageName, cupPos[0] + smallCupSlots[0][0], cupPos[1] + smallCupSlots[0][1], baseItems[i1] - 1 - 3);
                                } else {
                                    drawFrame(itemImageName, cupPos[0] + smallCupSlots[0][0], cupPos[1] + smallCupSlots[0][1], baseItems[i1] - 1);
                                }
                            }
                            for (int i1 = 0; i1 < toppingCount; i1++) {
                                switch (toppings[i1]) {
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                        drawFrame(itemImageName, cupPos[0] + smallCupSlots[i1][0], cupPos[1] + smallCupSlots[i1][1], toppings[i1] - 1);
                                        break;
                                    case 8:
                                    case 9:
                                        drawFrame(itemImageName, cupPos[0] + smallCupSlots[i1][0], cupPos[1] + smallCupSlots[i1][1], toppings[i1] - 1);
                                        break;
                                    case 10:
                                    case 11:
                                    case 12:
                                        drawFrame(itemImageName, cupPos[0] + smallCupSlots[i1][0], cupPos[1] + smallCupSlots[i1][1], toppings[i1] - 1 - 3);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 2:
                            itemImageName = "itembig1";
                            for (int i1 = 0; i1 < baseItemCount; i1++) {
                                if (selection == 2 && baseItems[i1] >= 10) {
                                    drawFrame(itemImageName, cupPos[0] + bigCupOffset[0], cupPos[1] + bigCupOffset[1], baseItems[i1] - 1 - 3);
                                } else {
                                    drawFrame(itemImageName, cupPos[0] + bigCupOffset[0], cupPos[1] + bigCupOffset[1], baseItems[i1] - 1);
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
                                        drawFrame(itemImageName, cupPos[0] + bigCupOffset[0], cupPos[1] + bigCupOffset[1] - (i2 - 1) * 5, toppings[i1] - 1);
                                        break;
                                    case 8:
                                    case 9:
                                        drawFrame(itemImageName, cupPos[0] + bigCupOffset[0], cupPos[1] + bigCupOffset[1] - (i2 - 1) * 5, toppings[i1] - 1);
                                        break;
                                    case 10:
                                    case 11:
                                    case 12:
                                        drawFrame(itemImageName, cupPos[0] + bigCupOffset[0], cupPos[1] + bigCupOffset[1] - (i2 - 1) * 5, toppings[i1] - 1 - 3);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        case 3:
                            itemImageName = "itembig3";
                            for (int i1 = 0; i1 < baseItemCount; i1++) {
                                if (selection == 2 && baseItems[i1] >= 10) {
                                    drawFrame(itemImageName, cupPos[0] + tallCupSlots[0][0], cupPos[1] + tallCupSlots[0][1], baseItems[i1] - 1 - 3);
                                } else {
                                    drawFrame(itemImageName, cupPos[0] + tallCupSlots[0][0], cupPos[1] + tallCupSlots[0][1], baseItems[i1] - 1);
                                }
                            }
                            for (int i1 = 0; i1 < toppingCount; i1++) {
                                switch (toppings[i1]) {
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                        drawFrame(itemImageName, cupPos[0] + tallCupSlots[i1 + 1][0], cupPos[1] + tallCupSlots[i1 + 1][1], toppings[i1] - 1);
                                        break;
                                    case 8:
                                    case 9:
                                        drawFrame(itemImageName, cupPos[0] + tallCupSlots[i1 + 1][0], cupPos[1] + tallCupSlots[i1 + 1][1], toppings[i1] - 1);
                                        break;
                                    case 10:
                                    case 11:
                                    case 12:
                                        drawFrame(itemImageName, cupPos[0] + tallCupSlots[i1 + 1][0], cupPos[1] + tallCupSlots[i1 + 1][1], toppings[i1] - 1 - 3);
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
                    setColor(15447593);
                    this.graphics.fillRect(cupPos[0], cupPos[1], 91, 71);
                    drawFrame("cup", cupPos[0] + cupOffset[0], cupPos[1] + cupOffset[1], selection);
                    switch (selection) {
                        case 0:
                            drawImage("itembig4", lidPos1[0] + lidOffset[0] + 10, lidPos2[1]);
                            break;
                        case 1:
                            drawImage("itembig4", lidPos1[0] + lidOffset[0] + 10, lidPos1[1]);
                            break;
                        case 2:
                            drawImage("itembig4", lidPos2[0] + lidOffset[0] + 10, lidPos1[1] - 5);
                            break;
                        case 3:
                            drawImage("itembig4", lidPos2[0] + lidOffset[0] + 10, lidPos2[1]);
                            break;
                        default:
                            break;
                    }
                    break;
                case 4:
                    if (data.settings[1] == 0) {
                        this.graphics.setClip(0, 0, getWidth(), getHeight());
                        drawFrame("order", origin[0] + pendingOrderPos[0][0], origin[1] + pendingOrderPos[0][1] + orderOffsetY, currentOrder);
                        break;
                    }
                    this.graphics.setClip(0, 0, getWidth(), getHeight());
                    if (!warning) {
                        drawFrame("order", origin[0] + heldOrderPos[0][0], origin[1] + heldOrderPos[0][1], currentOrder);
                    }
                    break;
                case 6:
                    drawImage("list", origin[0], getHeight() - imageHeight("list"));
                    setColor(12808192);
                    this.graphics.fillRect(listCursorPos[0], getHeight() - imageHeight("list") + listCursorPos[1] + listCursor * 18 + 2, 7, 10);
                    for (int i1 = 0; i1 < 4; i1++) {
                        if (!listUsed[i1]) {
                            drawFrame("list_w", origin[0] + listItemPos[0], getHeight() - imageHeight("list") + listItemPos[1] + i1 * 18, i1);
                        }
                    }
                    if (day < 7) {
                        setColor(12808192);
                        this.graphics.fillRect(lockedLabelPos[0], getHeight() - imageHeight("list") + lockedLabelPos[1], 45, 14);
                        drawText("locked", lockedLabelPos[0], getHeight() - imageHeight("list") + lockedLabelPos[1] - 3, textStyles[0], 16777215);
                    }
                    break;
                case 7:
                    drawToolMenu();
                    break;
                default:
                    break;
            }
            // soft key labels
            if (toolMode != 7) {
                if (toolMode != 6) {
                    setColor(16770048);
                    this.graphics.fillRect(0, getHeight() - font.getHeight(), font.stringWidth("Menu"), font.getHeight());
                    drawText("Tool", 0, getHeight() - font.getHeight(), textStyles[0], 16777215);
                }
                if (gameState == 11) {
                    setColor(16770048);
                    this.graphics.fillRect(getWidth() - font.stringWidth("Menu"), getHeight() - font.getHeight(),
                            font.stringWidth("Menu"), font.getHeight());
                    drawText("Menu", getWidth() - font.stringWidth("Menu"), getHeight() - font.getHeight(), textStyles[0], 16777215);
                } else if (!paused) {
                    setColor(16770048);
                    this.graphics.fillRect(getWidth() - font.stringWidth("Menu"), getHeight() - font.getHeight(),
                            font.stringWidth("Menu"), font.getHeight());
                    drawText("Pause", getWidth() - font.stringWidth("Menu"), getHeight() - font.getHeight(), textStyles[0], 16777215);
                }
            }
            if (warning) {
                if ((int) ((System.currentTimeMillis() - blinkStartTime) / 500L) % 2 == 0) {
                    for (int i1 = 0; i1 < lifeIcons.length - (penalties[0] << 1); i1++) {
                        drawImage("item6", lifeIcons[i1][0], lifeIcons[i1][1]);
                    }
                    return;
                }
            } else if (listUsed[0] && penalties[0] > 0) {
                for (int i1 = 0; i1 < lifeIcons.length - (penalties[0] << 1); i1++) {
                    drawImage("item6", lifeIcons[i1][0], lifeIcons[i1][1]);
                }
            }
        }
    }
}
