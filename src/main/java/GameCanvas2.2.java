final class GameCanvas2 extends GameCanvas implements Runnable {
    private static int screenState2 = 0;
    private boolean locked = false;
    public boolean pendingInput = false;
    private MessageBox board = null;
    private int[] menuOrigin;
    private boolean dropPending = false;
    private int[] menuItems = null;
    private int[] menuItemsB = null;
    private int[] altMenuItems = null;
    private int speed = 1;
    private boolean inSubMenu = false;
    private int comboCount = 0;
    private boolean exitRequested = false;
    private boolean downPressed = false;
    private int dropCount = 0;
    private int lockCount = 0;
    private int holdCount = 0;
    private int elapsed = 0;
    private int hintCount = 0;
    private int level = 0;
    private boolean finished = false;
    private boolean bonusTime = false;
    private int[] counters = new int[6];

    public final void renderFrame() {
        try {
            locked = true;
            setRgbColor(12808192);
            graphics.fillRect(0, 0, getWidth(), getHeight());
            switch (screenState2) {
                case 0: {
                    GameCanvas2 canvas = this;
                    if (imageCache.get("0logo.png") != null) {
                        int[] logoPos = new int[2];
                        logoPos[0] = (canvas.getWidth() - canvas.getImageWidth("0logo")) / 2;
                        int logoX = logoPos[0];

                        logoPos[1] = canvas.model.askSound ? 50 : (canvas.getHeight() - canvas.getImageHeight("0logo")) / 2;
                        int logoY = logoPos[1];
                        int[] soundPos = new int[2];
                        soundPos[0] = logoX + (canvas.getImageWidth("0logo") - canvas.getImageWidth("0sound")) / 2;
                        soundPos[1] = logoY + canvas.getImageHeight("0logo") + 30;
                        canvas.drawImage("0logo", logoX, logoY);
                        if (canvas.model.askSound) {
                            canvas.drawImage("0sound", soundPos[0], soundPos[1]);
                            canvas.setRgbColor(65535);
                            canvas.graphics.drawRect(soundPos[0] + titleOffsets[0] + (canvas.model.soundSettings[0] + 1) % 2 * 55, soundPos[1] + titleOffsets[1], menuSizes[0], menuSizes[1]);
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
                        canvas.dropPending = true;
                    }
                    break;
                }
                case 2: {
                    GameCanvas2 canvas = this;
                    menuPos[0] = (canvas.getWidth() - canvas.getImageWidth("menu")) / 2;
                    menuPos[1] = (canvas.getHeight() - canvas.getImageHeight("menu")) / 2;
                    canvas.setRgbColor(12808192);
                    canvas.graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
                    if (canvas.inSubMenu) {
                        canvas.drawCentered("menu");
                        if (canvas.model.progress[0] < 7) {
                            for (int i = 0; i < canvas.menuItems.length; i++)
                                if (i == canvas.speed)
                                    canvas.drawImage("arr", menuPos[0], menuPos[1] + i * 20);

                            canvas.drawImage("menu_open", menuPos[0] + menuOpenOffset[0], menuPos[1] + menuOpenOffset[1]);
                        } else {
                            for (int i = 0; i < canvas.altMenuItems.length; i++)
                                if (i == canvas.speed)
                                    canvas.drawImage("arr", menuPos[0], menuPos[1] + i * 20);

                        }
                    } else {
                        for (int i = 1; i < 8; i++)
                            canvas.drawFrame("menu", (canvas.getWidth() - canvas.getFrameWidth("menu")) / 2, (canvas.getHeight() - canvas.getImageHeight("menu")) / 2 + i * canvas.getFrameHeight("menu"), i);

                        if (canvas.model.progress[0] == 28) {
                            for (int i = 0; i < canvas.menuItemsB.length; i++)
                                if (i == canvas.speed)
                                    canvas.drawImage("arr", menuPos[0], menuPos[1] + (i + 1) * 20);

                        } else {
                            for (int i = 1; i < canvas.menuItems.length; i++)
                                if (i == canvas.speed)
                                    canvas.drawImage("arr", menuPos[0], menuPos[1] + i * 20);

                            canvas.drawImage("menu_open", menuPos[0] + menuOpenOffset[0], menuPos[1] + menuOpenOffset[1]);
                        }
                    }
                    if (canvas.model.soundSettings[0] == 0)
                        canvas.drawImage("off", menuPos[0] + offIconOffset[0], menuPos[1] + offIconOffset[1]);
                    break;
                }
                case 3: {
                    GameCanvas2 canvas = this;
                    int[] scores = new int[3];
                    canvas.setRgbColor(12808192);
                    canvas.graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
                    canvas.drawImage("rank_t", rankTitlePos[0], rankTitlePos[1]);
                    if (canvas.comboCount == 0) {
                        canvas.drawImage("rank2", rankPos[0], rankPos[2]);
                        for (int i = 0; i < 7; i++)
                            if (canvas.model.progress[0] > i)
                                canvas.drawImage("arr3", rankMarkOffsets[0] + i % 7 * rankMarkSpacing[0], rankPos[1] + rankMarkOffsets[1] + i / 7 * rankMarkSpacing[1]);

                        if (!canvas.model.records[canvas.comboCount == 0 ? 4 : 9].equals("001")) {
                            canvas.drawTextAligned(canvas.model.records[canvas.comboCount == 0 ? 4 : 9], (canvas.getWidth() - canvas.font.stringWidth(canvas.model.records[canvas.comboCount == 0 ? 4 : 9])) / 2, rankPos[2] + rankTextOffsets[1][1], textAttrs[0], textAttrs[4]);
                            canvas.drawTextAligned("$" + canvas.model.records[canvas.comboCount == 0 ? 5 : 10], (canvas.getWidth() - canvas.font.stringWidth("$" + canvas.model.records[canvas.comboCount == 0 ? 5 : 10])) / 2, rankPos[2] + rankTextOffsets[1][1] + canvas.font.getHeight(), textAttrs[0], textAttrs[4]);
                        } else {
                            canvas.drawTextAligned("E M P T Y", (canvas.getWidth() - canvas.font.stringWidth("E M P T Y")) / 2, rankPos[2] + rankTextOffsets[1][1], textAttrs[0], 0xffffff);
                        }
                        canvas.drawFrame("arr2", rankPos[0] + rankArrowOffsets[0][0] + ((canvas.exitRequested) ? -1 : 0), rankPos[2] + rankArrowOffsets[0][1], 0);
                        canvas.drawFrame("arr2", rankPos[0] + rankArrowOffsets[1][0] + (canvas.downPressed ? 1 : 0), rankPos[2] + rankArrowOffsets[1][1], 1);
                        for (int i = 0; i < 1; i++) {
                            scores[0] = Integer.parseInt(canvas.model.records[canvas.comboCount == 0 ? 1 : 6]);
                            if (scores[0] > 0)
                                canvas.drawFrame("game", rankPos[0] + rankGameOffset[0] + 26, rankPos[1] + rankGameOffset[1], 0);

                        }

                    } else {
                        canvas.drawImage("rank1", rankPos[0], rankPos[1]);
                        for (int i = 0; i < 21; i++)
                            if (canvas.model.progress[0] > i + 7)
                                canvas.drawImage("arr3", rankMarkOffsets[0] + i % 7 * rankMarkSpacing[0], rankPos[1] + rankMarkOffsets[2] + i / 7 * rankMarkSpacing[1]);

                        if (!canvas.model.records[canvas.comboCount == 0 ? 4 : 9].equals("001")) {
                            canvas.drawTextAligned(canvas.model.records[canvas.comboCount == 0 ? 4 : 9], (canvas.getWidth() - canvas.font.stringWidth(canvas.model.records[canvas.comboCount == 0 ? 4 : 9])) / 2, rankPos[1] + rankTextOffsets[0][1], textAttrs[0], textAttrs[4]);
                            canvas.drawTextAligned("$" + canvas.model.records[canvas.comboCount == 0 ? 5 : 10], (canvas.getWidth() - canvas.font.stringWidth("$" + canvas.model.records[canvas.comboCount == 0 ? 5 : 10])) / 2, rankPos[1] + rankTextOffsets[0][1] + canvas.font.getHeight(), textAttrs[0], textAttrs[4]);
                        } else {
                            canvas.drawTextAligned("E M P T Y", (canvas.getWidth() - canvas.font.stringWidth("E M P T Y")) / 2, rankPos[1] + rankTextOffsets[0][1], textAttrs[0], 0xffffff);
                        }
                        canvas.drawFrame("arr2", rankPos[0] + rankArrowOffsets[0][0] + ((canvas.exitRequested) ? -1 : 0), rankPos[1] + rankArrowOffsets[0][1], 0);
                        canvas.drawFrame("arr2", rankPos[0] + rankArrowOffsets[1][0] + (canvas.downPressed ? 1 : 0), rankPos[1] + rankArrowOffsets[1][1], 1);
                        for (int i = 0; i < 3; i++) {
                            scores[i] = Integer.parseInt(canvas.model.records[(canvas.comboCount == 0 ? 1 : 6) + i]);
                            if (scores[i] > 0)
                                canvas.drawFrame("game", rankPos[0] + rankGameOffset[0] + i * 26, rankPos[2] + rankGameOffset[2], i);

                        }

                    }
                    canvas.exitRequested = false;
                    canvas.downPressed = false;
                    break;
                }
                case 4: {
                    GameCanvas2 canvas = this;
                    if (screenSize[0] == 240)
                        canvas.drawImage("menu_logo", canvas.menuOrigin[0] + logoOffset[0], canvas.menuOrigin[1] + logoOffset[1]);
                    canvas.exitRequested = false;
                    canvas.downPressed = false;
                    break;
                }
                case 7:
                case 5: {
                    GameCanvas2 canvas = this;
                    canvas.drawImage("help_176", 0, canvas.getHeight() - canvas.getImageHeight("help_176"));
                    if (screenState2 == 5) {
                        canvas.setRgbColor(16770048);
                        canvas.graphics.fillRect(canvas.getWidth() - canvas.font.stringWidth("Menu"), canvas.getHeight() - canvas.font.getHeight(), canvas.font.stringWidth("Menu"), canvas.font.getHeight());
                        canvas.drawTextAligned("Menu", canvas.getWidth() - canvas.font.stringWidth("Menu"), canvas.getHeight() - canvas.font.getHeight(), textAttrs[0], 0xffffff);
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
                    switch (canvas.dropCount) {
                        case 1:
                            canvas.drawImage("board2", (canvas.getWidth() - canvas.getImageWidth("board2")) / 2, (canvas.getHeight() - canvas.getImageHeight("board2")) / 2);
                            canvas.drawImage("open_w_2", canvas.menuOrigin[0] + arrowOffsets[0][0] + (canvas.getImageWidth("bg1") - canvas.getImageWidth("open_w_2")) / 2, canvas.menuOrigin[1] + arrowOffsets[0][1] + cardOffsets[3][1]);
                            canvas.drawImage("cin_01", canvas.menuOrigin[0] + arrowOffsets[0][0] + (canvas.getImageWidth("bg1") - canvas.getImageWidth("cin_01")) / 2, canvas.menuOrigin[1] + arrowOffsets[0][1] + cardOffsets[4][1]);
                            if (!canvas.model.records[0].equals("") && !canvas.model.records[0].equals("null")) {
                                canvas.setRgbColor(textAttrs[0]);
                                canvas.drawText(canvas.model.records[0], (canvas.getWidth() - canvas.font.stringWidth(canvas.model.records[0])) / 2, canvas.menuOrigin[1] + arrowOffsets[0][1] + cardOffsets[4][1] + (canvas.getImageHeight("cin_01") - canvas.font.getHeight()) / 2);
                            }
                            canvas.drawImage("menu_bt_ok", canvas.menuOrigin[0] + arrowOffsets[0][0] + (canvas.getImageWidth("bg1") - canvas.getImageWidth("menu_bt_ok")) / 2, canvas.menuOrigin[1] + arrowOffsets[0][1] + cardOffsets[5][1]);
                            canvas.setRgbColor(textAttrs[1]);
                            if (canvas.lockCount == 0) {
                                canvas.graphics.drawRect(canvas.menuOrigin[0] + arrowOffsets[0][0] + (canvas.getImageWidth("bg1") - canvas.getImageWidth("cin_01")) / 2, canvas.menuOrigin[1] + arrowOffsets[0][1] + cardOffsets[4][1], canvas.getImageWidth("cin_01"), canvas.getImageHeight("cin_01"));
                                canvas.graphics.drawRect((canvas.menuOrigin[0] + arrowOffsets[0][0] + (canvas.getImageWidth("bg1") - canvas.getImageWidth("cin_01")) / 2) - 1, (canvas.menuOrigin[1] + arrowOffsets[0][1] + cardOffsets[4][1]) - 1, canvas.getImageWidth("cin_01") + 2, canvas.getImageHeight("cin_01") + 2);
                            } else {
                                canvas.graphics.drawRect(canvas.menuOrigin[0] + arrowOffsets[0][0] + (canvas.getImageWidth("bg1") - canvas.getImageWidth("menu_bt_ok")) / 2, canvas.menuOrigin[1] + arrowOffsets[0][1] + cardOffsets[5][1], canvas.getImageWidth("menu_bt_ok"), canvas.getImageHeight("menu_bt_ok"));
                                canvas.graphics.drawRect((canvas.menuOrigin[0] + arrowOffsets[0][0] + (canvas.getImageWidth("bg1") - canvas.getImageWidth("menu_bt_ok")) / 2) - 1, (canvas.menuOrigin[1] + arrowOffsets[0][1] + cardOffsets[5][1]) - 1, canvas.getImageWidth("menu_bt_ok") + 2, canvas.getImageHeight("menu_bt_ok") + 2);
                            }
                            break;

                        case 0:
                        case 2:
                            canvas.drawImage("board2", (canvas.getWidth() - canvas.getImageWidth("board2")) / 2, (canvas.getHeight() - canvas.getImageHeight("board2")) / 2);
                            canvas.drawImage("check", (canvas.getWidth() - canvas.getImageWidth("board2")) / 2, (canvas.getHeight() - canvas.getImageHeight("board2")) / 2);
                            canvas.drawImage("arr1", (canvas.getWidth() - canvas.getImageWidth("board2")) / 2 + flagOffsets[canvas.lockCount][0], (canvas.getHeight() - canvas.getImageHeight("board2")) / 2 + flagOffsets[canvas.lockCount][1]);
                            break;

                        case 3:
                            if (canvas.holdCount == 0) {
                                canvas.drawTextAligned("One day,the old master", scoreLayout[0] + 5, scoreLayout[1] + 2, textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("ask Hero to work as", scoreLayout[0] + 5, scoreLayout[1] + 2 + canvas.font.getHeight(), textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("assistant manger for a", scoreLayout[0] + 5, scoreLayout[1] + 2 + (canvas.font.getHeight() << 1), textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("week. If Heropass the", scoreLayout[0] + 5, scoreLayout[1] + 2 + canvas.font.getHeight() * 3, textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("this task, master will", scoreLayout[0] + 5, scoreLayout[1] + 2 + (canvas.font.getHeight() << 2), textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("support him to open a", scoreLayout[0] + 5, scoreLayout[1] + 2 + canvas.font.getHeight() * 5, textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("new store.", scoreLayout[0] + 5, scoreLayout[1] + 2 + canvas.font.getHeight() * 6, textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("Press down key.", (canvas.getWidth() - canvas.font.stringWidth("Press down key.")) / 2, canvas.getHeight() - canvas.font.getHeight(), textAttrs[0], 0xffffff);
                            }
                            if (canvas.holdCount == 1) {
                                canvas.drawTextAligned("Senior manager advises:", scoreLayout[0] + 5, scoreLayout[1] + 2, textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("There is a competition", scoreLayout[0] + 5, scoreLayout[1] + 2 + canvas.font.getHeight(), textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("on Wednesday, you ", scoreLayout[0] + 5, scoreLayout[1] + 2 + (canvas.font.getHeight() << 1), textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("should enter to win", scoreLayout[0] + 5, scoreLayout[1] + 2 + canvas.font.getHeight() * 3, textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("more money for the", scoreLayout[0] + 5, scoreLayout[1] + 2 + (canvas.font.getHeight() << 2), textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("new store.", scoreLayout[0] + 5, scoreLayout[1] + 2 + canvas.font.getHeight() * 5, textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("Press confirm key.", (canvas.getWidth() - canvas.font.stringWidth("Press confirm key.")) / 2, canvas.getHeight() - canvas.font.getHeight(), textAttrs[0], 0xffffff);
                            }
                            break;

                        case 4:
                            canvas.drawImage("board1", scoreLayout[0], scoreLayout[1]);
                            if (canvas.holdCount == 0) {
                                canvas.drawTextAligned("\u75de\u5b50\u7d42\u65bc\u6709\u4e86\u81ea\u5df1\u7684\u5e97", scoreLayout[0] + 5, scoreLayout[1] + 2, textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("\u958b\u5e97\u524d\u5e7e\u9031\u662f\u95dc\u9375,", scoreLayout[0] + 5, scoreLayout[1] + 2 + canvas.font.getHeight(), textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("\u6c7a\u5b9a\u662f\u5426\u80fd\u7e7c\u7e8c\u4e0b\u53bb", scoreLayout[0] + 5, scoreLayout[1] + 2 + (canvas.font.getHeight() << 1), textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("Press down key.", (canvas.getWidth() - canvas.font.stringWidth("Press down key.")) / 2, canvas.getHeight() - canvas.font.getHeight(), textAttrs[0], 0xffffff);
                            }
                            if (canvas.holdCount == 1) {
                                canvas.drawTextAligned("\u524d\u8f29\u6307\u5c0e:", scoreLayout[0] + 5, scoreLayout[1] + 2, textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("\u65e5\u66dc\u65e5/\u571f\u66dc\u65e5\u53ef\u4ee5", scoreLayout[0] + 5, scoreLayout[1] + 2 + canvas.font.getHeight(), textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("\u8acb\u6253\u5de5\u4ed4\u4f86\u5e6b\u5fd9", scoreLayout[0] + 5, scoreLayout[1] + 2 + (canvas.font.getHeight() << 1), textAttrs[0], 0xffe400);
                                canvas.drawTextAligned("Press confirm key.", (canvas.getWidth() - canvas.font.stringWidth("Press confirm key.")) / 2, canvas.getHeight() - canvas.font.getHeight(), textAttrs[0], 0xffffff);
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
                    paintPhase();
                    break;

                case 9:
                    paintTools();
                    paintSlots();
                    paintStage();
                    break;

                case 10:
                    paintTools();
                    paintSlots();
                    drawScreen();
                    break;

                case 11:
                case 12: {
                    paintTools();
                    paintSlots();
                    drawFrame2();
                    GameCanvas2 canvas = this;
                    try {
                        if (screenState2 != 12 || !canvas.finished) {
                            if (canvas.hintCount == 5 || canvas.elapsed == 7) {
                                canvas.drawTextAligned("Shopping", (canvas.getWidth() - canvas.font.stringWidth("Shopping")) / 2, shopTitlePos[1], textAttrs[0], 0xffffff);
                            }
                            // Time bar: the pointer moves along the bar as the elapsed seconds approach the limit
                            if (screenState2 == 11) {
                                canvas.setRgbColor(0xff0000);
                                canvas.graphics.fillRect(0, 0, canvas.getWidth(), 26);
                                canvas.drawTextAligned("Time", 0, 4, textAttrs[0], 0xffffff);
                                canvas.setRgbColor(0xffffff);
                                canvas.graphics.fillRect(33, 10, 70, 10);
                                canvas.drawImage("point", hookOffsets[0][0] + ((hookOffsets[1][0] - hookOffsets[0][0]) * (int) canvas.menu.getSeconds()) / (ringLayout[canvas.level / 7] + (canvas.bonusTime ? 20 : 0)), hookOffsets[0][1]);
                            } else {
                                canvas.setRgbColor(0xff0000);
                                canvas.graphics.fillRect(0, 0, canvas.getWidth(), 26);
                                canvas.drawTextAligned("Time", 0, 4, textAttrs[0], 0xffffff);
                                canvas.setRgbColor(0xffffff);
                                canvas.graphics.fillRect(33, 10, 70, 10);
                                canvas.drawImage("point", hookOffsets[0][0] + ((hookOffsets[1][0] - hookOffsets[0][0]) * (int) canvas.menu.getSeconds()) / (ringLayout[2] + (canvas.bonusTime ? 20 : 0)), hookOffsets[0][1]);
                            }
                            if (screenState2 != 12)
                                canvas.drawCounters(canvas.counters[1], canvas.counters[0], anchorSizes[0], anchorSizes[1]);
                        }
                        canvas.exitRequested = false;
                        canvas.downPressed = false;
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
            if (pendingInput)
                board.draw();
            locked = false;
        } catch (Exception exception) {
            System.out.println("paint Err:" + exception.toString() + " " + screenState2);
        }
    }
}
