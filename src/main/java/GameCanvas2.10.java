final class GameCanvas2 extends GameCanvas implements Runnable {

    private static int screenState2 = 0;
    private static int idleTicks2 = 0;
    private boolean loadingImages = true;
    private String[] levelNames = null;
    public boolean messageVisible = false;
    private MessageBox msgBox = null;
    private int messageId = 0;
    private int[] panelOffsets;
    private boolean tempGameRunning = false;
    private boolean skipRestart = false;
    private int panelY = 0;
    private int restartStage = 0;
    private int actionTimer = 0;
    private int tickTimer = 0;
    private boolean panelUp = false;
    private long keypadTimer;
    private int elapsedTicks = 0;
    private int selectedAction = 0;
    private boolean bonusTaken = false;
    private int subMenu = 0;
    private int reachedCount = 0;
    private int selectedValue = 0;
    private boolean flagB = false;
    private int finished = 0;
    private int bonusScore = 0;
    private boolean dialogOpen = false;
    private int bonusLevel = 0;
    private int storingToRms = 0;
    private boolean[] optionFlags = {false, false, false, false, false, false, false, false, false, false, false};
    private boolean newGame = false;
    private int frameCount = 0;
    private int cursorColumn = 0;
    private int cursorRow = 0;
    private int extraScore = 0;
    private int[] keyValues = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
    private int[] counterValues = new int[6];
    private int pendingAction = 0;


    private void setState(int state) {
        this.loading = false;
        try {
            this.loadingImages = false;
            Thread.sleep(frameDelay);
            this.imagePool.clear();
            System.gc();
            this.loadImages(bgmLabels[state]);
            idleTicks2 = 0;
            int bx;
            int by;
            switch (state) {
                case 1:
                    this.setMessage(0);
                    this.panelOffsets = new int[]{(this.getWidth() - panelSizes[0]) / 2, (this.getHeight() - panelSizes[1]) / 2};
                    break;
                case 2:
                    this.levelNames = this.loadStrings("//MSG");
                    this.getHeight();
                    this.getImageHeight("btn");
                    model.recordValues = parseInts(splitCsv(model.readRecord(model.baseIndex + model.stride + 2, "", false)));
                    if (!keypadMode && commandsShown) {
                        removeLeftCommand();
                        removeRightCommand();
                        commandsShown = false;
                    }
                    break;
                case 5:
                case 7:
                    this.elapsedTicks = 0;
                    this.frameCount = 0;
                    this.tickTimer = 0;
                    idleTicks2 = 0;
                    this.extraScore = 0;
                    this.cursorColumn = 2;
                    this.cursorRow = 3;
                    this.keypadTimer = System.currentTimeMillis();
                    break;
                case 6:
                    if (skipRestart) {
                        restartStage = 0;
                        actionTimer = 1;
                    } else if (restartStage == 0) {
                        if (model.firstRun) {
                            restartStage = 3;
                            this.resetToStart();
                            this.setState(7);
                        } else {
                            this.resetToStart();
                            this.setState(7);
                        }
                    } else {
                        this.resetToStart();
                        restartStage = 1;
                    }
                    break;
                case 8:
                    if (screenState2 == 11) {
                        selectedAction = 0;
                        if (this.counterValues[1] >= this.counterValues[0]) {
                            this.counterValues[5] = this.counterValues[1] + this.counterValues[4] + this.counterValues[5];
                            this.setMessage(10);
                        } else {
                            this.setMessage(9);
                        }
                    } else {
                        selectedAction = 2;
                        this.flagB = false;
                        switch (selectedValue) {
                            case 0:
                                if (this.counterValues[2] - this.counterValues[3] < 3 && this.finished == 0) {
                                    this.flagB = true;
                                }
                                break;
                            case 1:
                                if (this.counterValues[2] == this.counterValues[3]) {
                                    this.flagB = true;
                                }
                                break;
                            case 2:
                                if (this.counterValues[2] == this.counterValues[3] && this.bonusScore == this.counterValues[2]) {
                                    this.flagB = true;
                                }
                                break;
                        }
                        if (this.flagB) {
                            this.setMessage(10);
                            if (bonusLevel < 7) {
                                this.counterValues[5] += bonusAwards[selectedValue][1];
                                bx = Integer.parseInt(model.texts[selectedValue + 1]);
                                ++bx;
                                model.setText(selectedValue + 1, "" + bx);
                            } else {
                                this.counterValues[5] += bonusAwards[selectedValue][1];
                                bx = Integer.parseInt(model.texts[selectedValue + 6]);
                                ++bx;
                                model.setText(selectedValue + 6, "" + bx);
                            }
                        } else {
                            this.setMessage(9);
                        }
                    }
                    this.newGame = true;
                    break;
                case 9:
                    if (bonusLevel == 7 && !this.bonusTaken && this.tempGameRunning) {
                        subMenu = 4;
                        idleTicks2 = 0;
                    } else {
                        subMenu = 0;
                    }
                    break;
                case 10:
                    this.panelUp = false;
                    if (bonusLevel != 4) {
                        this.panelY = 0;
                        idleTicks2 = 0;
                    } else {
                        this.panelY = 1;
                        for (by = 0; by < slots.length; ++by) {
                            this.keyValues[by] = this.optionFlags[2] ? 10 : 5;
                        }
                    }
                    break;
                case 11:
                    this.storingToRms = 1;
                    this.newGame = true;
                    this.dialogOpen = false;
                    this.setMessage(2);
                    if (!keypadMode) {
                        commandsShown = true;
                        this.setLeftCommand("Menu");
                        this.setRightCommand("Save");
                    }
                    this.loading = false;
                    this.pendingAction = 0;
                    break;
                case 12:
                    this.newGame = true;
                    this.dialogOpen = false;
                    this.finished = 0;
                    this.bonusScore = 0;
                    this.reachedCount = 0;
                    this.pendingAction = 0;
                    break;
            }
            this.loadingImages = true;
            screenState2 = state;
        } catch (Exception e) {
            System.out.println("setState:" + e.toString());
        }
    }


    private void showMessage(int index) {
        try {
            this.messageId = index;
            MessageBox box = this.msgBox;
            int i = selectedIndex;
            // two paddings plus the box's top and bottom margins
            int boxHeight = (MessageBox.paddings[i == selectedIndex ? 0 : 1] << 1) + box.margins[1] + box.margins[3];
            int boxWidth = this.getWidth() - 10;
            this.msgBox.setBox(this.levelNames[this.messageId],
                    this.panelOffsets[0] + imageAnchors[0][0],
                    this.panelOffsets[1] + imageAnchors[0][1],
                    boxWidth,
                    boxHeight,
                    selectedIndex);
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

    public final void computeNearestIndexes() {
        if (storeForm != null) {
            StoreNameForm storeNameForm;
            model.texts[0] = (storeNameForm = storeForm).storeName;
            model.setText(0, model.texts[0]);
            storeForm = null;
        }
    }
}
